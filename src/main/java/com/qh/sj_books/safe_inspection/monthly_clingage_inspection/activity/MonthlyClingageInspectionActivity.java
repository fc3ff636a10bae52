/*
 * Lists the locally stored monthly clingage inspection records and lets the user add, edit, delete
 * and upload them. It implements IInspectionView, so a shared InspectionPresenterCompl drives the
 * list, the bottom buttons and edit mode, and calls back here for data, the adapter, database
 * writes and navigation. Uploads go to UploadMonthlyClingageInspectionLoading under request code
 * 100, and adds and edits go to MonthlyClingageInspectionEditActivity under request code 200.
 * onActivityResult treats result code 1 as success for both. The isAdd flag ties toEditActivity to
 * the later result, so a returned record is either added to the list or used to update it.
 */
package com.qh.sj_books.safe_inspection.monthly_clingage_inspection.activity;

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
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MONTH;
import com.qh.sj_books.datebase.presenter.DBMonthlyClingageInsoection;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.presenter.IInspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.presenter.InspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.view.IInspectionView;
import com.qh.sj_books.safe_inspection.monthly_clingage_inspection.adapter.MonthlyClingageInspectionAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonthlyClingageInspectionActivity extends FActivity implements IInspectionView {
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
     * Holds the records from the latest getDatas call and stays null until then. getAdapter hands
     * whatever it holds to the adapter.
     */
    private List<Object> dbDatas = null;
    private DBMonthlyClingageInsoection db = null;
    /**
     * Set by toEditActivity and read in onActivityResult to tell a new record from an edited one.
     * It is a plain field and is not written to any saved state here.
     */
    private boolean isAdd = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_inspection);
        initView();
        // load calls the presenter that init creates, so init must run before load.
        init();
        load();
    }

    @Override
    public void init() {
        super.init();
        db = new DBMonthlyClingageInsoection();
        // Passing this gives the presenter access to the IInspectionView methods below.
        iInspectionPresenterCompl = new InspectionPresenterCompl(this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("月度油垢清理");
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
    protected void onBack() {
        super.onBack();
        finish();
        leftRight();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inspection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menu_add and menu_edit are passed to the presenter and reported as handled. Any other
        // item goes to the base class, which decides the return value.
        boolean b = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                iInspectionPresenterCompl.onClickAdd();
                break;
            case R.id.menu_edit:
                iInspectionPresenterCompl.onClickEdit();
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    @Override
    public SwipeListView getListView() {
        return lvInspection;
    }

    @Override
    public AdpaterMain getAdapter() {
        // A new adapter is built on every call over the current dbDatas list, using the monthly
        // clingage item layout.
        MonthlyClingageInspectionAdapter adapter = new MonthlyClingageInspectionAdapter(this, dbDatas, R.layout.listview_monthly_clingage_inspection_item, lvInspection);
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
        // No synchronize button is bound for this screen, so this returns null, and toSynchronize
        // is empty.
        return null;
    }

    @Override
    public LinearLayout getBottomView() {
        return llBottomView;
    }

    @Override
    public void toUpload(List<Object> objectList) {
        // A null or empty selection leaves edit mode and shows a hint. Otherwise the list is cast
        // to Serializable, which holds for an ArrayList like the one showUploadDialog builds, and
        // sent to the upload screen. Its answer comes back in onActivityResult under request code
        // 100.
        if (objectList == null || objectList.size() == 0) {
            iInspectionPresenterCompl.exitEditView();
            showToast("请选择上传数据");
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("MonthlyClingageInspectionInfo", (Serializable) objectList);
            intent.putExtras(bundle);
            intent.setClass(this, UploadMonthlyClingageInspectionLoading.class);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void toSynchronize(List<Object> objectList) {

    }

    @Override
    public List<Object> getDatas() {
        // Returns null when the database gives nothing. Otherwise the result is copied into a new
        // list that is also stored in dbDatas, so later changes to dbDatas do not touch the list
        // db.get returned.
        if (db.get() == null) {
            return null;
        } else {
            dbDatas = new ArrayList<Object>((List<Object>) db.get());
            return dbDatas;
        }
    }

    @Override
    public void updateUploadStatusToDb(List<Object> objectList) {
        // Marks each non-null record as uploaded and writes it back one at a time, while null or
        // empty input does nothing. Every element must be a TB_RSI_CLINGAGE_MONTH, or the cast
        // throws.
        if (objectList != null && objectList.size() != 0) {
            for (int i = 0; i < objectList.size(); i++) {
                TB_RSI_CLINGAGE_MONTH clingage = (TB_RSI_CLINGAGE_MONTH) objectList.get(i);
                if (clingage != null) {
                    clingage.setIS_UPLOAD(true);
                    db.update(clingage);
                }
            }
        }
    }

    @Override
    public boolean delDataFromDb(Object object) {
        return db.delete(object);
    }

    @Override
    public void toEditActivity(Object object) {
        // A null object means a new record: isAdd becomes true and no extra is sent. Otherwise the
        // record is sent under the MonthlyClingageInspectionInfo key and isAdd is false. The edit
        // screen answers under request code 200.
        TB_RSI_CLINGAGE_MONTH clingage = (TB_RSI_CLINGAGE_MONTH) object;
        Intent intent = new Intent();
        if (clingage != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MonthlyClingageInspectionInfo", clingage);
            intent.putExtras(bundle);
            isAdd = false;
        } else {
            isAdd = true;
        }
        intent.setClass(this, MonthlyClingageInspectionEditActivity.class);
        startActivityForResult(intent, 200);
        Rightleft();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onListViewItemClick(int type, int position, Object object) {
        TB_RSI_CLINGAGE_MONTH clingage = (TB_RSI_CLINGAGE_MONTH) object;
        // Null records are ignored. Type 0 opens the delete dialog, type 1 opens the upload
        // dialog, and any other type does nothing.
        if (clingage == null) {
            return;
        }
        switch (type) {
            case 0:
                showDelDialog(position, clingage);
                break;
            case 1:
                showUploadDialog(position, clingage);
                break;
        }

    }

    private void showUploadDialog(final int position, final TB_RSI_CLINGAGE_MONTH object) {
        // A record already marked as uploaded only gets a hint. On confirm, the single record is
        // wrapped in a list and the presenter is given its position through setBeforeUploadStatus
        // before toUpload starts the upload.
        if (object.getIS_UPLOAD()) {
            showToast("该数据已上传");
        } else {
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否上传该数据 ?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            builder.setPositiveButton("上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    List<Object> list = new ArrayList<Object>();
                    list.add(object);
                    iInspectionPresenterCompl.setBeforeUploadStatus(position);
                    toUpload(list);
                }
            });
            builder.show();
        }
    }

    private void showDelDialog(final int position, TB_RSI_CLINGAGE_MONTH clingage) {
        String showInfo = "";
        // Only the wording depends on the upload flag. Either way, confirming asks the presenter
        // to delete the row at position and refresh the list.
        if (clingage.getIS_UPLOAD()) {
            showInfo = "数据已上传,是否删除本地数据?";
        } else {
            showInfo = "数据未上传,是否删除数据?";
        }

        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from the upload screen: result code 1 means success, any other code
        // means failure, and edit mode is left in both cases. Request 200 comes from the edit
        // screen: with result 1 and a returned record, isAdd chooses between adding and updating.
        // Any other result changes nothing.
        if (requestCode == 100) {
            boolean isSuccess = false;
            if (resultCode == 1) {
                isSuccess = true;
            }
            iInspectionPresenterCompl.uploadCompleteToUpdateView(isSuccess);
            iInspectionPresenterCompl.exitEditView();
        } else if (requestCode == 200) {
            if (resultCode == 1) {
                if (data != null && data.getExtras() != null) {
                    TB_RSI_CLINGAGE_MONTH clingage = (TB_RSI_CLINGAGE_MONTH) data.getExtras().getSerializable("MonthlyClingageInspectionInfo");
                    if (clingage != null && isAdd) {
                        iInspectionPresenterCompl.AddDataToRefreshView(clingage);
                    } else if (clingage != null && !isAdd) {
                        iInspectionPresenterCompl.UpdateDataToRefreshView(clingage);
                    }
                }
            }
        }
    }
}
