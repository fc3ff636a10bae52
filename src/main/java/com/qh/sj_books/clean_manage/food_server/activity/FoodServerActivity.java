/*
 * Lists locally stored dining-car cleaning records and serves as the view for the shared
 * inspection presenter, which drives loading, edit mode, deletion and upload status. The presenter
 * calls back here for the list view, adapter, bottom buttons and for database reads and writes
 * through DBFoodServer. Uploads open UploadFoodServerLoading with request code 100 and edits open
 * FoodServerEditActivity with request code 200. onActivityResult treats result code 1 as success
 * for both and passes the outcome back to the presenter. The isAdd flag, set when the edit screen
 * opens, decides whether a returned record is added or replaces an existing row.
 */
package com.qh.sj_books.clean_manage.food_server.activity;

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
import com.qh.sj_books.clean_manage.food_server.adapter.FoodServerAdapter;
import com.qh.sj_books.clean_manage.food_server.model.FoodServerInfo;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_MASTER;
import com.qh.sj_books.datebase.presenter.DBFoodServer;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.presenter.IInspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.presenter.InspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.view.IInspectionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
餐车保洁主页面
*/
public class FoodServerActivity extends FActivity implements IInspectionView {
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
     * Last list read by getDatas; getAdapter hands this field to the adapter, so it is null until
     * getDatas has run.
     */
    private List<Object> dbDatas = null;
    private DBFoodServer db = null;
    /**
     * True when the edit screen was opened for a new record; read for request code 200 in
     * onActivityResult.
     */
    private boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_inspection);
        // initView only touches the toolbar, init creates the presenter, and load needs that
        // presenter, so the calls must stay in this order.
        initView();
        init();
        load();
    }

    @Override
    public void init() {
        super.init();
        db = new DBFoodServer();
        iInspectionPresenterCompl = new InspectionPresenterCompl(this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("餐车保洁");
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
        // A new adapter is built on each call, over whatever dbDatas holds at that moment.
        AdpaterMain adapt = new FoodServerAdapter(this, dbDatas, R.layout.listview_food_server_item, lvInspection);
        return adapt;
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
        // does nothing.
        return null;
    }

    @Override
    public LinearLayout getBottomView() {
        return llBottomView;
    }

    @Override
    public void toUpload(List<Object> datas) {
        // An empty or null selection leaves edit mode and shows a notice instead of opening the
        // upload screen.
        if (datas == null || datas.size() == 0) {
            iInspectionPresenterCompl.exitEditView();
            showToast("请选择上传数据");
            return;
        }
        Intent intent = new Intent();
        Bundle b = new Bundle();
        // The cast needs a Serializable list implementation; the ArrayList built in
        // showUploadDialog is one.
        b.putSerializable("FoodServerInfo", (Serializable) datas);
        intent.putExtras(b);
        intent.setClass(FoodServerActivity.this, UploadFoodServerLoading.class);
        // Request code 100 is matched in onActivityResult to report the upload outcome to the
        // presenter.
        startActivityForResult(intent, 100);
    }

    @Override
    public void toSynchronize(List<Object> datas) {

    }

    //加载数据
    @Override
    public List<Object> getDatas() {
        // When the database returns no list, null is returned and dbDatas keeps its previous
        // value.
        if ((List<Object>) db.get() == null) {
            return null;
        }
        dbDatas = (List<Object>) db.get();
        return dbDatas;
    }

    @Override
    public void updateUploadStatusToDb(List<Object> list) {
        if (list == null || list.size() == 0)
            return;
        // Each record that has a master row gets its upload flag set to true and is written back;
        // null entries and records without a master row are skipped.
        for (int i = 0; i < list.size(); i++) {
            FoodServerInfo info = (FoodServerInfo) list.get(i);
            if (info != null) {
                TB_CLN_MEAL_MASTER master = info.getMealMaster();
                if (master != null) {
                    master.setIS_UPLOAD(true);
                    db.update(info);
                }
            }
        }
    }

    @Override
    public boolean delDataFromDb(Object object) {
        return db.delete(object);
    }

    /**
     * 跳转编辑页面
     */
    @Override
    public void toEditActivity(Object obj) {
        // A null obj means a new record: no extras are sent, and isAdd makes the returned record
        // be added instead of updated.
        FoodServerInfo info = (FoodServerInfo) obj;
        Intent intent = new Intent();
        if (info != null) {
            Bundle b = new Bundle();
            b.putSerializable("FoodServer", info);
            intent.putExtras(b);
            isAdd = false;
        } else {
            isAdd = true;
        }
        intent.setClass(FoodServerActivity.this, FoodServerEditActivity.class);
        // Request code 200 routes the edit screen's result to the add or update branch of
        // onActivityResult.
        startActivityForResult(intent, 200);
        Rightleft();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onListViewItemClick(int what, int position, Object obj) {
        final FoodServerInfo info = (FoodServerInfo) obj;
        if (info == null)
            return;
        // 0: 删除, 1: 上传
        switch (what) {
            case 0:
                showDelDialog(position, info);
                break;
            case 1:
                showUploadDialog(position, info);
                break;
        }
    }

    /**
     * 上传数据 dialog
     */
    private void showUploadDialog(final int position, final FoodServerInfo info) {
        // Records already flagged as uploaded stop here with a notice, so only pending records are
        // offered for upload.
        if (info.getMealMaster().getIS_UPLOAD()) {
            showToast("该数据已上传");
            return;

        }
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(FoodServerActivity.this, "信息", "是否上传该数据 ?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        builder.setPositiveButton("上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<Object> datas = new ArrayList<>();
                datas.add(info);
                // The presenter records the row's pre-upload state before toUpload opens the
                // upload screen for this single record.
                iInspectionPresenterCompl.setBeforeUploadStatus(position);
                toUpload(datas);
            }
        });
        builder.show();
    }

    /**
     * 删除数据 dialog
     */
    private void showDelDialog(final int position, FoodServerInfo info) {
        String msg = "";
        // Only the prompt depends on the upload flag; confirming deletes the record in both cases.
        if (info.getMealMaster().getIS_UPLOAD())
            msg = "数据已上传,是否删除本地数据?";
        else
            msg = "数据未上传,是否删除数据?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(FoodServerActivity.this, "信息", msg);
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletion goes through the presenter by list position, not through the record
                // passed in.
                iInspectionPresenterCompl.DelDataToRefreshView(position);
            }
        });
        builder.show();
    }

    /**
     * 重写返回函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Upload screen result: code 1 means success, and any other code, including a cancel,
        // counts as failure; edit mode is left in both cases.
        if (requestCode == 100) {
            boolean isUploadSuccess = false;
            if (resultCode == 1)
                isUploadSuccess = true;
            iInspectionPresenterCompl.uploadCompleteToUpdateView(isUploadSuccess);
            iInspectionPresenterCompl.exitEditView();
        } else if (requestCode == 200) {
            // Edit screen result: only result code 1 with extras changes the list, and anything
            // else is ignored.
            if (resultCode != 1 || data == null || data.getExtras() == null) {
                return;
            }
            FoodServerInfo info = (FoodServerInfo) data.getExtras().getSerializable("FoodServerInfo");
            // isAdd, set in toEditActivity, chooses between adding a new row and updating the
            // existing one; a null record does neither.
            if (info != null && isAdd) {
                iInspectionPresenterCompl.AddDataToRefreshView(info);
            } else if (info != null && !isAdd) {
                iInspectionPresenterCompl.UpdateDataToRefreshView(info);
            }
        }
    }
}
