/*
 * Shows the locally stored grease cleanup records in a list and runs them through an
 * InspectionPresenterCompl, which calls back into this activity through the IInspectionView
 * methods for the list, the bottom buttons, the data and the database updates. onCreate must call
 * initView, init and load in that order, because load uses the presenter that init creates. Adding
 * or editing opens ClingageEditActivity with request code 200, and uploading opens
 * UploadClingageLoading with request code 100. onActivityResult passes both outcomes back to the
 * presenter. An sj_update_action broadcast whose Type is the grease stain menu entry reloads the
 * list.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.activity;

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
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MASTER;
import com.qh.sj_books.datebase.presenter.DBClingage;
import com.qh.sj_books.safe_inspection.clingage_inspection.adpater.ClingageInspectionAdapter;
import com.qh.sj_books.safe_inspection.clingage_inspection.model.WSClingageInfo;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.presenter.IInspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.presenter.InspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.view.IInspectionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 油垢清理列表view
 */
public class ClingageActivity extends FActivity implements IInspectionView {
    //region---------------------控件-----------------------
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
    //endregion---------------------控件-----------------------

    private IInspectionPresenterCompl iInspectionPresenterCompl = null;
    private List<Object> datas = null;
    /**
     * Holds the records last read by getDatas, and getAdapter hands this same list to the adapter,
     * so it stays null until getDatas has found data in the database.
     */
    private List<Object> dbDatas = null;
    /**
     * toEditActivity sets this just before it opens the edit screen, and onActivityResult reads it
     * to decide whether a returned record is added as new or passed on as an update.
     */
    private boolean isAdd = false;

    //region---------------------控件事件-----------------------
    public ClingageActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_inspection);

        initView();
        init();
        // load must come after init, because it calls the presenter that init creates.
        load();
    }
    //endregion---------------------控件事件-----------------------


    //region---------------------FActivity-----------------------
    @Override
    public void init() {
        super.init();
        iInspectionPresenterCompl = new InspectionPresenterCompl(this);

        // Adds the action that onReceive checks for to the inherited list of actions.
        this.actions.add("sj_update_action");
    }

    @Override
    public void initView() {
        super.initView();
        this.toolbar.setTitle("油垢清理");
        setSupportActionBar(toolbar);
        this.toolbar.setNavigationIcon(R.mipmap.common_back);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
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
    //endregion---------------------FActivity-----------------------


    /**
     * 返回上一层
     **/
    @Override
    protected void onBack() {
        super.onBack();
        this.finish(); //销毁此activity
        this.leftRight();
    }

    //创建整个actionbar中的缺省选项工具条
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inspection, menu);
        return true;
    }

    //当选中了actionbar中的一项之后，该函数会捕捉到
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_add://添加
                iInspectionPresenterCompl.onClickAdd();
                break;
            case R.id.menu_edit://编辑
                iInspectionPresenterCompl.onClickEdit();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    //region---------------------IInspectionView-----------------------
    @Override
    public SwipeListView getListView() {
        return lvInspection;
    }

    @Override
    public AdpaterMain getAdapter() {
        ClingageInspectionAdapter adapter = new ClingageInspectionAdapter(this, dbDatas, R.layout.listview_clingage_item, lvInspection);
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
        // When nothing is selected, the screen leaves edit mode and asks the user to pick records,
        // and the upload screen is not opened.
        if (objects == null || objects.size() == 0) {
            iInspectionPresenterCompl.exitEditView();
            showToast("请选择上传数据.");
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The cast needs the list to be Serializable, as the ArrayList built in
            // showUploadDialog is.
            bundle.putSerializable("WSClingageInfo", (Serializable) objects);
            intent.putExtras(bundle);
            intent.setClass(this, UploadClingageLoading.class);
            // Request code 100 sends the result to the upload branch of onActivityResult.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void toSynchronize(List<Object> objects) {
    }

    @Override
    public List<Object> getDatas() {
        // Returns null when the database holds no grease cleanup data and leaves dbDatas as it
        // was. Otherwise the result is also kept in dbDatas for getAdapter.
        Object o = DBClingage.get();
        List<Object> list;
        if (o == null) {
            list = null;
        } else {
            dbDatas = (List<Object>) DBClingage.get();
            list = dbDatas;
        }
        return list;
    }

    @Override
    public void updateUploadStatusToDb(List<Object> objects) {
        if (objects == null || objects.size() == 0) {
            return;
        }
        // Null entries are skipped. Every other record is marked as uploaded, gets its upload
        // count raised by one and is written back with DBClingage.update.
        for (int i = 0; i < objects.size(); i++) {
            WSClingageInfo model = (WSClingageInfo) objects.get(i);
            if (model == null) {
                continue;
            }
            model.getClingageMaster().setIS_UPLOAD(true);
            Integer uploadCount = model.getClingageMaster().getUPLOAD_COUNT();
            // A missing count is taken as zero, so null becomes 1 and 2 becomes 3.
            model.getClingageMaster().setUPLOAD_COUNT((uploadCount == null ? 0 : uploadCount) + 1);
            DBClingage.update(model);
        }
    }

    @Override
    public boolean delDataFromDb(Object o) {
        return DBClingage.delete(o);
    }

    //endregion---------------------IInspectionView-----------------------

    //region---------------------IInspectionPresenterCompl-----------------------
    @Override
    public void toEditActivity(Object model) {
        // A null model means a new record: no bundle is attached and isAdd is set. An existing
        // record is sent under the key clingage, the same key that onActivityResult reads from the
        // returned Intent.
        WSClingageInfo info = (WSClingageInfo) model;
        Intent intent = new Intent();
        if (info != null) {//编辑
            Bundle bundle = new Bundle();
            bundle.putSerializable("clingage", info);
            intent.putExtras(bundle);
            isAdd = false;
        } else {
            isAdd = true;
        }
        intent.setClass(this, ClingageEditActivity.class);
        // Request code 200 sends the result to the edit branch of onActivityResult.
        startActivityForResult(intent, 200);
        Rightleft();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    //endregion---------------------IInspectionPresenterCompl-----------------------

    @Override
    public void onListViewItemClick(int type, int position, Object object) {
        // Type 0 asks to delete the row and type 1 asks to upload it. Any other type, or a null
        // object, does nothing.
        WSClingageInfo info = (WSClingageInfo) object;
        if (info == null) {
            return;
        }
        switch (type) {
            case 0://删除
                showDelDialog(position, info);
                break;
            case 1://上传
                showUploadDialog(position, info);
                break;
        }
    }

    /**
     * Picks the prompt from IS_UPLOAD, with a null flag treated as not uploaded. Only 删除 acts: it
     * removes the row at position through the presenter, while 放弃 just closes the dialog.
     */
    private void showDelDialog(final int position, final WSClingageInfo info) {
        String showInfo = "";
        if (info.getClingageMaster().getIS_UPLOAD() != null && info.getClingageMaster().getIS_UPLOAD() == true) {
            showInfo = "数据已上传,是否删除本地数据?";
        } else {
            showInfo = "数据未上传,是否删除数据?";
        }
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
        builder.setNegativeButton(
                "放弃",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.setPositiveButton(
                "删除",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        iInspectionPresenterCompl.DelDataToRefreshView(position);
                    }
                });
        builder.show();
    }

    /**
     * A record already marked as uploaded only gets a toast, so it can't be sent again from here.
     * Otherwise, confirming lets the presenter set the row's pre-upload status before toUpload
     * opens the upload screen with just this record.
     */
    private void showUploadDialog(final int position, final WSClingageInfo info) {
        if (info.getClingageMaster().getIS_UPLOAD() != null && info.getClingageMaster().getIS_UPLOAD() == true) {
            showToast("该数据已上传");
        } else {
            String showInfo = "是否上传该数据 ?";

            AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);

            builder.setNegativeButton(
                    "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            builder.setPositiveButton(
                    "上传",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A one-item ArrayList sends a single record down the same path as a
                            // batch and meets the Serializable cast in toUpload.
                            List<Object> list = new ArrayList<Object>();
                            list.add(info);
                            iInspectionPresenterCompl.setBeforeUploadStatus(position);
                            toUpload(list);
                        }
                    });
            builder.show();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action.equals("sj_update_action")) {
            String type = intent.getStringExtra("Type");
            // Only updates whose Type is the grease stain menu entry reload the list; updates for
            // other menus are ignored.
            if (type.equals(com.qh.sj_books.main.model.Menu.GreaseStain)) {
                iInspectionPresenterCompl.loadView();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //上传
        if (requestCode == 100) {
            // Only result code 1 counts as success. Any other code, including RESULT_CANCELED (0),
            // is reported as a failed upload, and the screen leaves edit mode in both cases.
            boolean isSuccess = false;
            if (resultCode == 1) {
                isSuccess = true;
            }
            iInspectionPresenterCompl.uploadCompleteToUpdateView(isSuccess);
            iInspectionPresenterCompl.exitEditView();
        } else if (requestCode == 200) {//编辑页面返回
            // The edit screen must return result code 1 with a clingage extra. The isAdd value
            // saved when it was opened decides whether the record is added or sent down the update
            // path.
            if (resultCode == 1 && data != null && data.getExtras() != null) {
                WSClingageInfo info = (WSClingageInfo) data.getExtras().getSerializable("clingage");
                if (info != null && isAdd) {
                    iInspectionPresenterCompl.AddDataToRefreshView(info);
                } else if (info != null && !isAdd) {
                    iInspectionPresenterCompl.UpdateDataToRefreshView(info);
                }
            }
        }
    }
}
