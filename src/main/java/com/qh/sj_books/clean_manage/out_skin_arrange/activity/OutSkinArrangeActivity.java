/*
 * Shows the list of exterior-preparation records (OutSideInfo) read from DBOutSideArrange, and
 * supports adding, editing, deleting and uploading them. As an IInspectionView, it lets the shared
 * InspectionPresenterCompl drive the list. The presenter asks this activity for data, adapter,
 * buttons and list view, and calls back to open the editor, start an upload, or delete and update
 * database rows. Uploads open UploadOutSkinArrangeLoading with request code 100 and edits open
 * OutSkinArrangeEditActivity with 200. onActivityResult passes both outcomes back to the
 * presenter, and an sj_update_action broadcast reloads the list.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.activity;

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
import com.qh.sj_books.clean_manage.out_skin_arrange.adapter.OutSkinArrangeAdapter;
import com.qh.sj_books.clean_manage.out_skin_arrange.model.OutSideInfo;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_MASTER;
import com.qh.sj_books.datebase.presenter.DBOutSideArrange;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.presenter.IInspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.presenter.InspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.view.IInspectionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * des:外皮整备
 */
public class OutSkinArrangeActivity extends FActivity implements IInspectionView {
    /**
     * These view fields are assigned directly by the generated OutSkinArrangeActivity$$ViewBinder,
     * so they must not be private.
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
    private IInspectionPresenterCompl iInspectionPresenterCompl = null;
    /**
     * Holds the list most recently read by getDatas; getAdapter hands this same list to each new
     * adapter.
     */
    private List<Object> dbDatas = null;
    private DBOutSideArrange db = null;
    /**
     * Set by toEditActivity and read when request 200 returns, to choose between adding and
     * updating the returned record.
     */
    private boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_inspection);
        initView();
        // load calls iInspectionPresenterCompl, which init creates, so init has to run before
        // load.
        init();
        load();
    }

    @Override
    public void init() {
        super.init();
        db = new DBOutSideArrange();
        iInspectionPresenterCompl = new InspectionPresenterCompl(this);
        // Adds the update action to the inherited actions list; onReceive below reacts to
        // broadcasts with this action.
        actions.add("sj_update_action");
    }


    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("外皮整备");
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
        this.iInspectionPresenterCompl.loadView();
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
        // Handle action bar item clicks here.
        boolean flag = true;
        // flag stays true for the two menu items handled here, and any other item takes the result
        // of the base class.
        int id = item.getItemId();
        //新增事件
        switch (id) {
            case R.id.menu_add:
                this.iInspectionPresenterCompl.onClickAdd();
                break;
            case R.id.menu_edit:
                //编辑事件
                this.iInspectionPresenterCompl.onClickEdit();
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }

        return flag;
    }


    @Override
    public SwipeListView getListView() {
        return this.lvInspection;
    }

    @Override
    public AdpaterMain getAdapter() {
        // A new adapter is built on every call. Because dbDatas is only set by getDatas, the
        // adapter gets null if getDatas has not run yet.
        OutSkinArrangeAdapter outSkinArrangeAdapter = new OutSkinArrangeAdapter(this, dbDatas, R.layout.listview_out_skin_arrange_item, lvInspection);
        return outSkinArrangeAdapter;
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
        // No synchronize button is bound on this screen, so null is returned, and toSynchronize
        // below does nothing.
        return null;
    }

    @Override
    public LinearLayout getBottomView() {
        return llBottomView;
    }

    @Override
    public void toUpload(List<Object> lstDatas) {
        // A null or empty selection opens no upload screen; it leaves edit mode and shows a prompt
        // to choose data instead.
        if (null != lstDatas && lstDatas.size() != 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The whole list goes into one extra under the key OutSideInfo, and request code 100
            // routes the result to the upload branch of onActivityResult.
            bundle.putSerializable("OutSideInfo", (Serializable) lstDatas);
            intent.putExtras(bundle);
            intent.setClass(this, UploadOutSkinArrangeLoading.class);
            startActivityForResult(intent, 100);
        } else {
            iInspectionPresenterCompl.exitEditView();
            showToast("请选择上传数据.");
        }
    }

    @Override
    public void toSynchronize(List<Object> lstDatas) {

    }

    @Override
    public List<Object> getDatas() {
        // Calls db.get() twice, first to test for null and then to store the list in dbDatas. When
        // it returns null, this returns null and dbDatas keeps its earlier value.
        return db.get() == null ? null : (dbDatas = (List<Object>) db.get());
    }

    @Override
    public void updateUploadStatusToDb(List<Object> lstDatas) {
        // Each record that has a master row is marked uploaded, and the whole OutSideInfo is
        // written back. Null entries and records without a master are skipped.
        if (null != lstDatas && lstDatas.size() != 0) {
            for (int i = 0; i < lstDatas.size(); i++) {
                OutSideInfo outSideInfo = (OutSideInfo)lstDatas.get(i);
                if (outSideInfo != null) {
                    TB_CLN_OUTSIDE_MASTER tb_cln_outside_master = outSideInfo.getOutSideMaster();
                    if (tb_cln_outside_master != null) {
                        tb_cln_outside_master.setIS_UPLOAD(true);
                        db.update(outSideInfo);
                    }
                }
            }
        }
    }

    @Override
    public boolean delDataFromDb(Object object) {
        // Returns the database layer's delete result, so the presenter can tell whether the row
        // was removed.
        return this.db.delete(object);
    }

    @Override
    public void toEditActivity(Object object) {
        // A null object means a new record. No extra is attached and isAdd becomes true, so the
        // returned record is added to the list rather than updated.
        OutSideInfo outSideInfo = (OutSideInfo)object;
        Intent intent = new Intent();
        if (outSideInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("OutSideInfo", outSideInfo);
            intent.putExtras(bundle);
            isAdd = false;
        } else {
            isAdd = true;
        }
        intent.setClass(this, OutSkinArrangeEditActivity.class);
        startActivityForResult(intent, 200);
        Rightleft();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    @Override
    public void onListViewItemClick(final int type, final int position, Object object) {
        // Type 0 asks for delete and type 1 for upload; null records and any other type do
        // nothing.
        final OutSideInfo outSideInfo = (OutSideInfo)object;
        if (outSideInfo != null) {
            switch (type) {
                case 0:
                    showDelDialog(position, outSideInfo);
                    break;
                case 1:
                    showUploadDialog(position, outSideInfo);
                    break;
            }

        }
    }

    private void showDelDialog(final int position, OutSideInfo outSideInfo) {
        String showInfo = "";
        // Only the prompt text depends on the upload flag. In both cases, confirming deletes
        // through the presenter by list position.
        if (outSideInfo.getOutSideMaster().getIS_UPLOAD()) {
            showInfo = "数据已上传,是否删除本地数据?";
        } else {
            showInfo = "数据未上传,是否删除数据?";
        }
        AlertDialog.Builder build = CustomDialog.getCommonDialog(OutSkinArrangeActivity.this, "信息", showInfo);
        build.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        build.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                iInspectionPresenterCompl.DelDataToRefreshView(position);
            }
        });
        build.show();
    }

    private void showUploadDialog(final int position, final OutSideInfo outSideInfo) {
        // A record already marked uploaded only gets a toast. Otherwise, confirming wraps this
        // single record in a list and sends it through toUpload like a batch.
        if (outSideInfo.getOutSideMaster().getIS_UPLOAD()) {
            showToast("该数据已上传");
        } else {
            String showInfo = "是否上传该数据 ?";
            AlertDialog.Builder build = CustomDialog.getCommonDialog(OutSkinArrangeActivity.this, "信息", showInfo);
            build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            build.setPositiveButton("上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<Object> lstDatas = new ArrayList<Object>();
                    lstDatas.add(outSideInfo);
                    // The presenter is told the position first, then toUpload opens the loading
                    // screen for the one-item list.
                    iInspectionPresenterCompl.setBeforeUploadStatus(position);
                    toUpload(lstDatas);
                }
            });
            build.show();
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action.equals("sj_update_action")){//更新列表
            String code = intent.getStringExtra("Type");
            // Only updates whose Type extra equals Menu.OutsideTidy reload the list; updates for
            // other menu types are ignored.
            if (code.equals(com.qh.sj_books.main.model.Menu.OutsideTidy)) {
                iInspectionPresenterCompl.loadView();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the upload screen counts as success and any other code as failure.
        // Edit mode is left in both cases.
        if (requestCode == 100) {
            boolean isSuccess = false;
            if (resultCode == 1) {
                isSuccess = true;
            }
            iInspectionPresenterCompl.uploadCompleteToUpdateView(isSuccess);
            iInspectionPresenterCompl.exitEditView();
        } else if (requestCode == 200) {
            // From the editor, only result code 1 with a non-null OutSideInfo extra changes the
            // list. Then isAdd picks add or update, for example true after opening the editor with
            // a null object.
            if (resultCode == 1) {
                if (data != null && data.getExtras() != null) {
                    OutSideInfo outSideInfo = (OutSideInfo)data.getExtras().getSerializable("OutSideInfo");
                    if (outSideInfo != null && isAdd == true) {
                        iInspectionPresenterCompl.AddDataToRefreshView(outSideInfo);
                    } else if (outSideInfo != null && isAdd == false) {
                        iInspectionPresenterCompl.UpdateDataToRefreshView(outSideInfo);
                    }
                }
            }
        }
    }
}
