/*
 * Lists train inspection records from the local DBTrainInspection store and lets the user add,
 * edit, delete and upload them. An InspectionPresenterCompl drives the screen and calls back into
 * this activity through IInspectionView for the list, adapter, buttons and data. Edits open
 * TrainEditActivity with request code 200 and uploads open UploadTrainLoading with request code
 * 100; onActivityResult feeds both results back to the presenter, and a sj_update_action broadcast
 * of the GuardTrain type reloads the list.
 */
package com.qh.sj_books.safe_inspection.train_inspection.activity;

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
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_MASTER;
import com.qh.sj_books.datebase.presenter.DBTrainInspection;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.presenter.IInspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.presenter.InspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.view.IInspectionView;
import com.qh.sj_books.safe_inspection.train_inspection.adpater.TrainInspectionAdapter;
import com.qh.sj_books.safe_inspection.train_inspection.model.WSTrainInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：看车巡检页面
 */
public class TrainActivity extends FActivity implements IInspectionView {
    /**
     * Filled by TrainActivity$$ViewBinder, which looks up each R.id in the bound source; initView
     * dereferences toolbar, so binding must already have run.
     */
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
     * Created in init and used by load, the menu, the dialogs, broadcasts and activity results, so
     * init has to run before any of them.
     */
    private IInspectionPresenterCompl iInspectionPresenterCompl = null;
    private List<Object> datas = null;

    /**
     * Cache of the list last returned by getDatas; getAdapter builds its adapter over this field,
     * so getDatas must be called first for the adapter to see rows.
     */
    private List<Object> dbDatas = null;

    /**
     * Records whether the open TrainEditActivity was started for a new record (no model) or an
     * existing one; onActivityResult uses it to choose between adding and updating the list.
     */
    private boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView so the bound views exist; init then creates the
        // presenter that load depends on.
        setContentView(R.layout.activity_common_inspection);
        initView();
        init();
        load();
    }

    @Override
    public void init() {
        super.init();
        iInspectionPresenterCompl = new InspectionPresenterCompl(this);
        // Adds the action string that onReceive checks for to the inherited actions list.
        actions.add("sj_update_action");
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("看车巡检");
        this.setSupportActionBar(toolbar);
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
        // onReceive calls the same loadView to refresh after a GuardTrain update.
        iInspectionPresenterCompl.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void onBack() {
        super.onBack();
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
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        boolean result = true;
        // Add and edit items go to the presenter; any other item falls through to the superclass
        // and its result is returned.
        switch (item.getItemId()) {
            case R.id.menu_add:
               iInspectionPresenterCompl.onClickAdd();
                break;
            case R.id.menu_edit:
              iInspectionPresenterCompl.onClickEdit();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }


    @Override
    public SwipeListView getListView() {
        return lvInspection;
    }

    @Override
    public AdpaterMain getAdapter() {
        // A new adapter is created on every call, over dbDatas as last loaded by getDatas and
        // bound to lvInspection.
        TrainInspectionAdapter adapter = new TrainInspectionAdapter(TrainActivity.this,
                dbDatas, R.layout.listview_train_item, lvInspection
        );
        return adapter;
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
        return null;
    }

    @Override
    public LinearLayout getBottomView() {
        return llBottomView;
    }

    @Override
    public void toUpload(List<Object> objects) {
        // A null or empty selection leaves edit mode and shows a toast instead of opening the
        // upload screen.
        if (objects == null || objects.size() == 0) {
            iInspectionPresenterCompl.exitEditView();
            showToast("请选择上传数据.");
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast requires the list implementation to be Serializable, as the ArrayList built in
        // showUploadDialog is.
        bundle.putSerializable("WSTrainInfo", (Serializable) objects);
        intent.putExtras(bundle);
        intent.setClass(this, UploadTrainLoading.class);
        // Request code 100 routes the upload outcome back to onActivityResult, where resultCode 1
        // counts as success.
        startActivityForResult(intent, 100);
    }

    @Override
    public void toSynchronize(List<Object> objects) {

    }

    @Override
    public List<Object> getDatas() {
        List<Object> dbDatas = null;
        // A null from the store returns null without touching the cached dbDatas, so getAdapter
        // keeps the previous rows.
        Object object = DBTrainInspection.get();
        if (object == null) return dbDatas;
        // The unchecked cast expects the store to return a list; the field cache is refreshed so
        // getAdapter uses the same rows.
        dbDatas = (List<Object>) DBTrainInspection.get();
        this.dbDatas = dbDatas;
        return dbDatas;
    }

    @Override
    public void updateUploadStatusToDb(List<Object> success) {
        // Marks each uploaded record in the local store: null entries are skipped, IS_UPLOAD
        // becomes true and UPLOAD_COUNT grows by one, for example 2 becomes 3 and null becomes 1.
        if (success == null || success.size() == 0) return;
        for (int i = 0; i < success.size(); i++) {
            WSTrainInfo info = (WSTrainInfo) success.get(i);
            if (info == null) continue;
            info.getTrainMaster().setIS_UPLOAD(true);
            Integer uploadCount = info.getTrainMaster().getUPLOAD_COUNT();
            info.getTrainMaster().setUPLOAD_COUNT((uploadCount == null ? 0 : uploadCount) + 1);
            DBTrainInspection.update(info);
        }
    }

    @Override
    public boolean delDataFromDb(Object o) {
        // Returns the store's result so the caller can tell whether the row was removed.
        return DBTrainInspection.delete(o);
    }

    @Override
    public void toEditActivity(Object model) {
        // A null model means a new record: no extra is attached and isAdd is set, so the returned
        // record is added rather than updated.
        WSTrainInfo po = (WSTrainInfo) model;
        Intent intent = new Intent();
        if (po != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("train", po);
            intent.putExtras(bundle);
            isAdd = false;
        }else{
            isAdd = true;
        }
        intent.setClass(TrainActivity.this, TrainEditActivity.class);
        // Request code 200 brings the edited record back to onActivityResult as the train extra.
        startActivityForResult(intent, 200);
        Rightleft();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onListViewItemClick(int type, int position, Object object) {
        // Type 0 asks to delete and type 1 to upload; a null record or any other type does
        // nothing.
        WSTrainInfo po = (WSTrainInfo) object;
        if (po == null) return;
        switch (type) {
            case 0://删除
                showDelDialog(position, po);
                break;
            case 1://上传
                showUploadDialog(position, po);
                break;
        }
    }

    private void showDelDialog(final int position, final WSTrainInfo info) {
        String showInfo = "";
        // A null IS_UPLOAD counts as not uploaded; only the wording changes, and both paths end in
        // the same delete by list position.
        if (info.getTrainMaster().getIS_UPLOAD() == null || !info.getTrainMaster().getIS_UPLOAD()) {
            showInfo = "数据未上传,是否删除数据?";
        } else {
            showInfo = "数据已上传,是否删除本地数据?";
        }
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(TrainActivity.this, "信息", showInfo);
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                iInspectionPresenterCompl.DelDataToRefreshView(position);
            }
        });
        builder.show();
    }

    private void showUploadDialog(final int position, final WSTrainInfo info) {
        // Records already marked uploaded are refused with a toast before any dialog opens.
        if (info.getTrainMaster().getIS_UPLOAD() != null && info.getTrainMaster().getIS_UPLOAD()) {
            showToast("该数据已上传");
            return;
        }
        String showInfo = "是否上传该数据 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(TrainActivity.this, "信息", showInfo);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setPositiveButton("上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                List<Object> list = new ArrayList<>();
                list.add(info);
                // The row position is handed to the presenter before toUpload opens the upload
                // screen.
                iInspectionPresenterCompl.setBeforeUploadStatus(position);
                toUpload(list);
            }
        });
        builder.show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Only the GuardTrain type of sj_update_action triggers a reload; other types are ignored.
        if (intent.getAction().equals("sj_update_action")) {
            String type = intent.getStringExtra("Type");
            if (type.equals(com.qh.sj_books.main.model.Menu.GuardTrain)) {
                iInspectionPresenterCompl.loadView();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For uploads, any resultCode other than 1, such as a cancelled screen, counts as failure,
        // and edit mode is left in both cases.
        if (requestCode == 100) {
            boolean isSuccess = false;
            if (resultCode == 1) {
                isSuccess = true;
            }
            iInspectionPresenterCompl.uploadCompleteToUpdateView(isSuccess);
            iInspectionPresenterCompl.exitEditView();
        } else if (requestCode == 200 && resultCode == 1) {
            if (data == null || data.getExtras() == null) return;
            WSTrainInfo info = (WSTrainInfo) data.getExtras().getSerializable("train");
            if (info != null && isAdd) {
                iInspectionPresenterCompl.AddDataToRefreshView(info);
            }else if (info != null && !isAdd) {
                iInspectionPresenterCompl.UpdateDataToRefreshView(info);
            }
        }
    }
}
