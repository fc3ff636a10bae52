/*
 * Shows the boiler inspection records as a list screen and serves as the view for
 * InspectionPresenterCompl, which calls back here for the list, the bottom buttons, the data and
 * the navigation. Records come from DBBoiler. Adding or editing opens BoilerEditActivity with
 * request code 200, uploading opens UploadBoilerLoading with request code 100, and
 * onActivityResult hands both outcomes back to the presenter. A "sj_update_action" broadcast whose
 * Type is the boiler menu reloads the list.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.activity;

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
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_MASTER;
import com.qh.sj_books.datebase.presenter.DBBoiler;
import com.qh.sj_books.safe_inspection.boiler_inspection.adpater.BoilerInspectionAdapter;
import com.qh.sj_books.safe_inspection.boiler_inspection.model.WSBoilerInfo;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.presenter.IInspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.presenter.InspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.view.IInspectionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoilerActivity extends FActivity implements IInspectionView{
    private IInspectionPresenterCompl iInspectionPresenterCompl = null;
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
     * Holds the last list loaded by getDatas; the adapter is built over it.
     */
    private List<Object> dbDatas = null;
    /**
     * Remembers whether the open edit screen was started for a new record, so the result at
     * request 200 is added rather than updated.
     */
    private boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first, and init must come before load because load calls the presenter
        // that init creates.
        setContentView(R.layout.activity_common_inspection);
        initView();
        init();
        load();
    }

    @Override
    public void init() {
        super.init();
        iInspectionPresenterCompl = new InspectionPresenterCompl(this);
        // Adds the update action to the inherited action list; onReceive below handles that same
        // action.
        actions.add("sj_update_action");
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("锅炉巡检");
        setSupportActionBar(toolbar);

        //设置返回键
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
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                iInspectionPresenterCompl.onClickAdd();
                break;
            case R.id.menu_edit:
                iInspectionPresenterCompl.onClickEdit();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public SwipeListView getListView() {
        return lvInspection;
    }

    @Override
    public AdpaterMain getAdapter() {
        //设置适配器
        BoilerInspectionAdapter mAdapter = new BoilerInspectionAdapter(this, dbDatas, R.layout.listview_bolier_item, lvInspection);
        return mAdapter;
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
        // This screen has no synchronize button, which matches the empty toSynchronize below.
        return null;
    }

    @Override
    public LinearLayout getBottomView() {
        return llBottomView;
    }

    @Override
    public void toUpload(List<Object> datas) {
        // A null or empty selection leaves edit mode and asks the user to choose data instead of
        // opening the upload screen.
        if (datas != null && datas.size() != 0) {
            Intent intent = new Intent();
            Bundle mBundle = new Bundle();
            // The list travels as one Serializable extra, so its implementation must be
            // serializable; the ArrayList built in showUploadDialog is.
            mBundle.putSerializable("WSBoilerInfo", (Serializable) datas);
            intent.putExtras(mBundle);
            intent.setClass(BoilerActivity.this, UploadBoilerLoading.class);
            startActivityForResult(intent, 100);
        } else {
            iInspectionPresenterCompl.exitEditView();
            showToast("请选择上传数据.");
        }
    }

    @Override
    public void toSynchronize(List<Object> datas) {
    }

    @Override
    public List<Object> getDatas() {
        // A null result from DBBoiler.get is passed on as null and leaves dbDatas unchanged.
        if (DBBoiler.get() == null) {
            return null;
        }
        dbDatas = (List<Object>) DBBoiler.get();
        return dbDatas;
    }

    @Override
    public void updateUploadStatusToDb(List<Object> objects) {
        if (objects != null && objects.size() != 0) {
            for (int i = 0; i < objects.size(); i++) {
                WSBoilerInfo boiler = (WSBoilerInfo) objects.get(i);
                // Null entries are skipped. For each record the upload flag is set and the count
                // raised by one, with a null count taken as 0 (null becomes 1, 2 becomes 3),
                // before the record is written back.
                if (boiler != null) {
                    boiler.getBoilerMaster().setIS_UPLOAD(true);
                    Integer count = boiler.getBoilerMaster().getUPLOAD_COUNT();
                    count = (count == null ? 0 : count);
                    count += 1;
                    boiler.getBoilerMaster().setUPLOAD_COUNT(count);
                    DBBoiler.update(boiler);
                }
            }
        }
    }

    @Override
    public boolean delDataFromDb(Object object) {
        return DBBoiler.delete(object);
    }

    @Override
    public void toEditActivity(Object obj) {
        // A null record means a new one: no extra is sent and isAdd is set, so the returned record
        // is added to the list rather than replacing an entry.
        WSBoilerInfo boiler = (WSBoilerInfo) obj;
        Intent intent = new Intent();
        if (boiler != null) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("boiler", boiler);
            intent.putExtras(mBundle);
            isAdd = false;
        } else {
            isAdd = true;
        }
        intent.setClass(BoilerActivity.this, BoilerEditActivity.class);
        startActivityForResult(intent, 200);
        Rightleft();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * 列表项点击接口
     * @param type     0:删除  1:上传
     * @param position 被点击列表项
     * @param item     数据
     */
    @Override
    public void onListViewItemClick(int type, int position, Object item) {
        WSBoilerInfo result = (WSBoilerInfo) item;
        // Clicks on rows without a record do nothing.
        if (result == null) {
            return;
        }
        switch (type) {
            case 0:
                showDelDialog(position, result);
                break;
            case 1:
                showUploadDialog(position, result);
                break;
            default:
                break;
        }
    }

    private void showDelDialog(final int position, final WSBoilerInfo info) {
        String showInfo = "";
        // A null upload flag counts as not uploaded. The flag changes only the wording of the
        // warning; the delete itself goes through the presenter by list position.
        if (info.getBoilerMaster().getIS_UPLOAD() != null && info.getBoilerMaster().getIS_UPLOAD() == true) {
            showInfo = "数据已上传,是否删除本地数据?";
        } else {
            showInfo = "数据未上传,是否删除数据?";
        }
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(BoilerActivity.this, "信息", showInfo);
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                iInspectionPresenterCompl.DelDataToRefreshView(position);
            }
        });
        builder.show();
    }

    private void showUploadDialog(final int position, final WSBoilerInfo info) {
        // An uploaded record is only reported. Otherwise the single record is wrapped in a list,
        // and the presenter gets its position before the upload screen opens.
        if (info.getBoilerMaster().getIS_UPLOAD() != null && info.getBoilerMaster().getIS_UPLOAD() == true) {
            showToast("该数据已上传");
        } else {
            String showInfo = "是否上传该数据 ?";
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(BoilerActivity.this, "信息", showInfo);
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setPositiveButton("上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<Object> arg = new ArrayList<>();
                    arg.add(info);
                    iInspectionPresenterCompl.setBeforeUploadStatus(position);
                    toUpload(arg);
                }
            });
            builder.show();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The Type extra must be present for this action; any type other than the boiler menu
        // leaves the list as it is.
        if (intent.getAction().equals("sj_update_action")) {
            String type = intent.getStringExtra("Type");
            if (type.equals(com.qh.sj_books.main.model.Menu.Boilers)) {
                iInspectionPresenterCompl.loadView();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the upload screen, result code 1 means success, and any other code, a cancel
        // included, counts as failure. Edit mode is left in both cases.
        if (requestCode == 100) {
            boolean isUpload = false;
            if (resultCode == 1) {
                isUpload = true;
            }
            iInspectionPresenterCompl.uploadCompleteToUpdateView(isUpload);
            iInspectionPresenterCompl.exitEditView();
        } else if (requestCode == 200) {
            // Only result code 1 with a "boiler" extra changes the list; isAdd, set when the edit
            // screen was opened, chooses adding over updating.
            if (resultCode == 1) {
                if (data == null || data.getExtras() == null) {
                    return;
                }
                WSBoilerInfo result = (WSBoilerInfo) data.getExtras().getSerializable("boiler");
                if (result != null && isAdd == true) {
                    iInspectionPresenterCompl.AddDataToRefreshView(result);
                } else if (result != null && isAdd == false) {
                    iInspectionPresenterCompl.UpdateDataToRefreshView(result);
                }
            }
        }
    }
}
