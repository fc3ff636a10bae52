/*
 * Lists stored car-cleaning records of one clean type and lets the user add, edit, delete and
 * upload them, acting as the view side of the shared inspection presenter. onCreate reads the type
 * extra, sets up the toolbar, creates the database helper and presenter, then asks the presenter
 * to load, which calls back into getDatas and getAdapter. Menu items go to the presenter, and
 * list-item actions go to confirmation dialogs. Edits and uploads run in other activities started
 * for result with request codes 200 and 100, and onActivityResult passes their outcome back to the
 * presenter.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.clean_inside_car.adapter.CleanInsideCarAdapter;
import com.qh.sj_books.clean_manage.clean_inside_car.model.CarCleanInfo;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_MASTER;
import com.qh.sj_books.datebase.presenter.DBCleanInsideCar;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.presenter.IInspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.presenter.InspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.view.IInspectionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车内保洁/折返保洁
 */
public class CleanInsideCarActivity extends FActivity implements IInspectionView{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_inspection)
    SwipeListView lvInspection;
    @Bind(R.id.btn_insepection_check)
    Button btnInsepectionCheck;
    @Bind(R.id.btn_insepection_upload)
    Button btnInsepectionUpload;
    @Bind(R.id.ll_bottom_view)
    LinearLayout llBottomView;

    /**
     * 定义接口对象
     */
    private IInspectionPresenterCompl iInspectionPresenterCompl = null;
    /**
     * Holds the list that getDatas last read. getAdapter builds its adapter on this list, so the
     * adapter gets null if getDatas has not stored one.
     */
    private List<Object> dbDatas = null;
    private DBCleanInsideCar db = null;
    /**
     * Set when the edit screen is opened and read when it returns. True means a new record came
     * back to be added; false means an existing record was changed.
     */
    private boolean isAdd = false;
    /**
     * 0 gives the in-car cleaning title, and any other value gives the turnaround title. The value
     * also selects which records are read from the database and is passed to the edit screen as
     * "type".
     */
    private int cleanType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_inspection);

        // Read before initView because the title depends on it; it defaults to 0 when the intent
        // has no type extra.
        cleanType = getIntent().getIntExtra("type", 0);

        initView();
        // init must run before load, because load uses the presenter that init creates.
        init();
        load();
    }

    @Override
    public void init() {
        super.init();

        db = new DBCleanInsideCar();
        iInspectionPresenterCompl = new InspectionPresenterCompl(this);

        // Adds the update action to the inherited actions list; onReceive reacts to broadcasts
        // with this action.
        actions.add("sj_update_action");
    }

    @Override
    public void initView() {
        super.initView();
        if(cleanType == 0){
            toolbar.setTitle("车内保洁");
        }else{
            toolbar.setTitle("折返保洁");
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void load() {
        super.load();

        iInspectionPresenterCompl.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void onBack() {
        super.onBack();
        // finish closes this screen, and leftRight then plays the closing transition.
        finish();
        leftRight();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_inspection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Add and edit are handed to the presenter, and any other item goes to the base class. The
        // method returns true for the two handled items.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                iInspectionPresenterCompl.onClickAdd();
                break;
            case R.id.menu_edit:
                iInspectionPresenterCompl.onClickEdit();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public SwipeListView getListView() {
        return lvInspection;
    }

    @Override
    public AdpaterMain getAdapter() {
        // Creates a new adapter on each call, bound to the list in dbDatas.
        CleanInsideCarAdapter carAdapter = new CleanInsideCarAdapter(this,dbDatas,R.layout.listview_clean_inside_car_item,lvInspection);
        return carAdapter;
    }

    @Override
    public Button getBootomCheckButton() {
        return btnInsepectionCheck;
    }

    @Override
    public Button getBootomUploadButton() {
        return btnInsepectionUpload;
    }

    @Override
    public Button getBootomSynchronizeButton() {
        // No synchronize button exists on this screen, matching the empty toSynchronize.
        return null;
    }

    @Override
    public LinearLayout getBottomView() {
        return llBottomView;
    }

    @Override
    public void toUpload(List<Object> datas) {
        // When nothing is selected, the screen leaves edit mode and shows a toast instead of
        // starting the upload activity.
        if(datas == null || datas.size() == 0){
            iInspectionPresenterCompl.exitEditView();
            showToast("请选择上传数据.");
            return;
        }

        Intent intent = new Intent();
        Bundle b = new Bundle();
        // The whole list is stored under "CarCleanInfo". Request code 100 is what onActivityResult
        // uses to recognise the upload's return.
        b.putSerializable("CarCleanInfo",(Serializable) datas);
        intent.putExtras(b);
        intent.setClass(CleanInsideCarActivity.this,UploadCleanInsideCarLoading.class);
        startActivityForResult(intent,100);
    }

    @Override
    public void toSynchronize(List<Object> datas) {
    }

    @Override
    public List<Object> getDatas() {
        Object obj = db.getByDataType(cleanType);
        // A null result from the database means no records, and null is returned to the presenter.
        if(obj == null){
            return null;
        }

        dbDatas = (List<Object>) db.getByDataType(cleanType);
        return dbDatas;
    }

    @Override
    public void updateUploadStatusToDb(List<Object> objs) {
        if(objs == null || objs.size() == 0){
            return;
        }

        // Skips null entries and entries without a master row. Each remaining record is flagged as
        // uploaded and then written back as a whole through db.update.
        for(int i = 0; i < objs.size(); i++){
            CarCleanInfo info = (CarCleanInfo) objs.get(i);
            if(info == null){
                continue;
            }

            TB_CLN_CARCLEAN_MASTER master = info.getCarCleanMaster();
            if(master == null){
                continue;
            }
            master.setIS_UPLOAD(true);
            db.update(info);
        }
    }

    @Override
    public boolean delDataFromDb(Object obj) {
        return db.delete(obj);
    }

    @Override
    public void toEditActivity(Object obj) {
        // A null obj means adding: no record goes into the bundle and isAdd becomes true.
        // Otherwise the record travels under "CleanInsideCar" and isAdd becomes false. Request
        // code 200 matches the edit branch in onActivityResult.
        CarCleanInfo info = (CarCleanInfo) obj;

        Intent intent = new Intent();
        intent.putExtra("type",cleanType);
        if(info != null){
            Bundle b = new Bundle();
            b.putSerializable("CleanInsideCar",info);
            intent.putExtras(b);
            isAdd = false;
        }else{
            isAdd = true;
        }

        intent.setClass(this, CleanInsideCarEditActivity.class);
        startActivityForResult(intent,200);
        Rightleft();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onListViewItemClick(int type, int adapterPosition, Object obj) {
        final CarCleanInfo info = (CarCleanInfo) obj;
        // Null items are ignored, and type values other than 0 and 1 do nothing.
        if(info == null){
            return;
        }

        // 0: 删除, 1: 上传
        switch (type) {
            case 0:
                showDelDialog(adapterPosition,info);
                break;
            case 1:
                showUploadDialog(adapterPosition,info);
                break;
        }
    }

    /***
     * 删除弹出框
     * @param adapterPosition
     * @param info
     */
    private void showDelDialog(final int adapterPosition,final CarCleanInfo info) {
        // The prompt depends on the record's upload flag. Confirming asks the presenter to delete
        // the item at adapterPosition.
        String showInfo = "数据已上传,是否删除本地数据?";
        if (!info.getCarCleanMaster().getIS_UPLOAD()) {
            showInfo = "数据未上传,是否删除数据?";
        }

        AlertDialog.Builder dialog = CustomDialog.getCommonDialog(this, "信息", showInfo);
        dialog.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                iInspectionPresenterCompl.DelDataToRefreshView(adapterPosition);
            }
        });
        dialog.show();
    }

    /***
     * 上传弹出框
     * @param adapterPosition
     * @param info
     */
    private void showUploadDialog(final int adapterPosition,final CarCleanInfo info){
        // A record already marked as uploaded is refused with a toast, so it cannot be uploaded
        // again from this dialog.
        if(info.getCarCleanMaster().getIS_UPLOAD()){
            showToast("该数据已上传");
            return;
        }

        AlertDialog.Builder dialog = CustomDialog.getCommonDialog(this, "信息", "是否上传该数据 ?");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.setPositiveButton("上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Wraps the single record in a one-element list so it goes through the same
                // toUpload path as a batch. The presenter's pre-upload status is set first.
                List<Object> temps = new ArrayList<>();
                temps.add(info);

                iInspectionPresenterCompl.setBeforeUploadStatus(adapterPosition);
                toUpload(temps);
            }
        });
        dialog.show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Reloads only when the broadcast's "Type" extra equals Menu.CarCleaning; other types are
        // ignored.
        if(intent.getAction().equals("sj_update_action")){
            String type = intent.getStringExtra("Type");
            if(type.equals(com.qh.sj_books.main.model.Menu.CarCleaning)){
                iInspectionPresenterCompl.loadView();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For an upload, result code 1 counts as success and any other code counts as failure.
        // Edit mode is left in both cases.
        if(requestCode == 100){
            boolean result = false;
            if(resultCode == 1){
                result = true;
            }

            iInspectionPresenterCompl.uploadCompleteToUpdateView(result);
            iInspectionPresenterCompl.exitEditView();
        }else if(requestCode == 200){
            if(resultCode == 1){
                if(data == null){
                    return;
                }

                if(data.getExtras() == null){
                    return;
                }

                CarCleanInfo info = (CarCleanInfo) data.getExtras().getSerializable("CarCleanInfo");
                if(info != null && isAdd){
                    iInspectionPresenterCompl.AddDataToRefreshView(info);
                }else if(info != null && !isAdd){
                    iInspectionPresenterCompl.UpdateDataToRefreshView(info);
                }
            }
        }
    }

}
