/*
 * Lists stored TB_CLN_QUALITY records and lets the user add, edit, delete and upload them. The
 * shared InspectionPresenterCompl drives list and edit-mode logic, calling back into this activity
 * through IInspectionView for views, data and database writes. Adding or editing opens
 * MobileManageEditActivity with request code 200, and uploads open UploadMobileManageLoading with
 * code 100. onActivityResult hands each outcome back to the presenter. An "sj_update_action"
 * broadcast of type Menu.CRHHygienic reloads the list.
 */
package com.qh.sj_books.clean_manage.mobile_manage.activity;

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
import com.qh.sj_books.clean_manage.mobile_manage.adapter.MobileManageAdapter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;
import com.qh.sj_books.datebase.presenter.DBMobileManage;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.presenter.IInspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.presenter.InspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.view.IInspectionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileManageActivity extends FActivity implements IInspectionView {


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
     * Created in init and used by load, menu actions, dialogs and results, so init must run before
     * any of them.
     */
    private IInspectionPresenterCompl iInspectionPresenterCompl = null;

    /**
     * Rows from the most recent getDatas call; getAdapter hands this same list to the adapter.
     */
    private List<Object> dbDatas = null;

    private DBMobileManage db = null;

    /**
     * Set by toEditActivity and read when the code-200 result returns, deciding whether the
     * returned record is added or updated.
     */
    private boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_inspection);
        initView();
        // init builds the presenter that load calls next, so this order must be kept.
        init();
        load();
    }

    @Override
    public void init() {
        super.init();
        db = new DBMobileManage();
        iInspectionPresenterCompl = new InspectionPresenterCompl(this);
        // Adds the action name that onReceive checks for to the inherited actions list.
        actions.add("sj_update_action");
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("动卫管理");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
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
        finish();
        leftRight();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inspection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean back = true;
        int id = item.getItemId();

        // Add and edit go to the presenter and always report the item as handled; any other item,
        // such as the toolbar's home item, falls through to the superclass.
        switch (id) {
            case R.id.menu_add:
                iInspectionPresenterCompl.onClickAdd();
                back = true;
                break;
            case R.id.menu_edit:
                iInspectionPresenterCompl.onClickEdit();
                back = true;
                break;
            default:
                back = super.onOptionsItemSelected(item);
                break;
        }

        return back;
    }

    @Override
    public SwipeListView getListView() {
        return lvInspection;
    }

    /**
     * Builds a new adapter on every call over dbDatas, so it shows whatever getDatas last loaded.
     */
    @Override
    public AdpaterMain getAdapter() {
        MobileManageAdapter adapter = new MobileManageAdapter(this, dbDatas,
                R.layout.listview_cleanmanage_item, lvInspection);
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

    /**
     * No synchronize button is bound in this layout, so null is returned.
     */
    @Override
    public Button getBootomSynchronizeButton() {
        return null;
    }

    @Override
    public LinearLayout getBottomView() {
        return llBottomView;
    }

    @Override
    public void toUpload(List<Object> datas) {
        // A null or empty selection leaves edit mode and prompts the user to choose data instead
        // of opening the upload screen.
        if (datas == null || datas.size() == 0) {
            iInspectionPresenterCompl.exitEditView();
            showToast("请选择上传数据.");
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The whole list goes into the bundle as one Serializable value under "MobileManage", so
        // the list object itself must be serializable, as the ArrayList from showUploadDialog is.
        bundle.putSerializable("MobileManage", (Serializable) datas);
        intent.putExtras(bundle);
        intent.setClass(this, UploadMobileManageLoading.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void toSynchronize(List<Object> datas) {

    }

    /**
     * Returns null when the table read yields null; otherwise a new ArrayList, kept in dbDatas.
     */
    @Override
    public List<Object> getDatas() {
        // db.get() is called again below; only the second result is kept in dbDatas, copied
        // because the query gives an empty table as a list that takes no additions.
        if (db.get() == null) {
            return null;
        }
        dbDatas = new ArrayList<Object>((List<Object>) db.get());
        return dbDatas;
    }

    @Override
    public void updateUploadStatusToDb(List<Object> ids) {
        if (ids == null || ids.size() == 0) {
            return;
        }
        for (int i = 0; i < ids.size(); i++) {
            // Each element is cast to a TB_CLN_QUALITY record, marked uploaded and written back
            // one at a time; null elements are skipped.
            TB_CLN_QUALITY mealInfo = (TB_CLN_QUALITY) ids.get(i);
            if (mealInfo == null) {
                continue;
            }
            mealInfo.setIS_UPLOAD(true);
            db.update(mealInfo);
        }
    }

    @Override
    public boolean delDataFromDb(Object obj) {
        return db.delete(obj);
    }

    /**
     * 跳转到操作视图
     *
     * @param obj
     */
    @Override
    public void toEditActivity(Object obj) {
        TB_CLN_QUALITY mobileManage = (TB_CLN_QUALITY) obj;

        // A null argument means a new record: isAdd becomes true and no extras are sent. Otherwise
        // the record travels under "MobileManage" and isAdd becomes false.
        Intent intent = new Intent();
        if (mobileManage != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MobileManage", mobileManage);
            intent.putExtras(bundle);
            isAdd = false;
        } else {
            isAdd = true;
        }
        intent.setClass(this, MobileManageEditActivity.class);
        startActivityForResult(intent, 200);
        Rightleft();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onListViewItemClick(final int which, final int position, Object data) {
        final TB_CLN_QUALITY mealInfo = (TB_CLN_QUALITY) data;
        if (mealInfo == null) {
            return;
        }
        // which 0 asks to delete the row and 1 asks to upload it; other values, like null data, do
        // nothing.
        switch (which) {
            case 0:
                showDelDialog(position, mealInfo);
                break;
            case 1:
                showUploadDialog(position, mealInfo);
                break;
        }
    }

    /**
     * 删除数据
     *
     * @param position
     */
    private void showDelDialog(final int position, final TB_CLN_QUALITY mealInfo) {

        String showInfo = "";
        // The prompt warns that only the local copy goes when the record is already uploaded;
        // either way, confirming deletes by list position through the presenter.
        if (mealInfo.getIS_UPLOAD()) {
            showInfo = "数据已上传,是否删除本地数据?";
        } else {
            showInfo = "数据未上传,是否删除数据?";
        }

        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);

        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });

        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                iInspectionPresenterCompl.DelDataToRefreshView(position);
            }
        });

        builder.show();
    }

    private void showUploadDialog(final int position, final TB_CLN_QUALITY mealInfo) {

        // Already uploaded records stop here with a toast, so no dialog appears.
        if (mealInfo.getIS_UPLOAD()) {
            showToast("该数据已上传");
            return;
        }
        String showInfo = "是否上传该数据 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });

        builder.setPositiveButton("上传", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                List<Object> datas = new ArrayList<Object>();
                datas.add(mealInfo);
                // The presenter is given the row position first; the upload's outcome later
                // reaches it through onActivityResult with request code 100.
                iInspectionPresenterCompl.setBeforeUploadStatus(position);
                toUpload(datas);

            }
        });

        builder.show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Only the update broadcast whose "Type" extra equals Menu.CRHHygienic reloads the list;
        // other types are ignored.
        if (intent.getAction().equals("sj_update_action")) {
            String type = intent.getStringExtra("Type");
            if (type.equals(com.qh.sj_books.main.model.Menu.CRHHygienic)) {
                iInspectionPresenterCompl.loadView();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 返回结果
        if (requestCode == 100) { // 上传回传数据
            // Only result code 1 counts as success. Any other code, such as 0 when the upload
            // screen is left without a result, is reported as failure before edit mode is exited.
            boolean isOk = false;
            if (resultCode == 1) {
                isOk = true;
            }
            // 改变上传状态
            iInspectionPresenterCompl.uploadCompleteToUpdateView(isOk);
            // 退出编辑模式
            iInspectionPresenterCompl.exitEditView();

        } else if (requestCode == 200) { // 添加，更新数据
            // The edited record returns under "MobileManage". A missing bundle or a null record
            // changes nothing. Otherwise isAdd from toEditActivity chooses between adding a row
            // and updating the existing one.
            if (resultCode == 1) {
                if (data == null || data.getExtras() == null) {
                    return;
                }
                Bundle bundle = data.getExtras();

                TB_CLN_QUALITY mobileManage = (TB_CLN_QUALITY) bundle
                        .getSerializable("MobileManage");

                if (mobileManage != null && isAdd) {
                    iInspectionPresenterCompl.AddDataToRefreshView(mobileManage);
                } else if (mobileManage != null && !isAdd) {
                    iInspectionPresenterCompl
                            .UpdateDataToRefreshView(mobileManage);
                }
            }
        }

    }

}
