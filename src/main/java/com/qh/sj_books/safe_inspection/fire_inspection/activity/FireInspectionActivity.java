/*
 * Lists fire inspection records from DBFireInspection and acts as the view for
 * InspectionPresenterCompl, which drives loading, editing and the bottom buttons through the
 * IInspectionView methods. Row clicks open delete or upload confirmation dialogs, and confirmed
 * actions go back to the presenter. Uploads launch UploadFirespectionLoading with request code 100
 * and edits launch FireInspectionEditActivity with code 200, and onActivityResult turns each
 * outcome into a presenter call. The isAdd field carries across that round trip whether the edit
 * screen was opened for a new record, and an sj_update_action intent of the PreventFire type
 * reloads the list.
 */
package com.qh.sj_books.safe_inspection.fire_inspection.activity;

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
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.datebase.presenter.DBFireInspection;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.presenter.IInspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.presenter.InspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.view.IInspectionView;
import com.qh.sj_books.safe_inspection.fire_inspection.adpater.FireInspectionAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 防火巡查
 *
 */
public class FireInspectionActivity extends FActivity implements IInspectionView {

    /**
     * These fields are filled by FireInspectionActivity$$ViewBinder from the layout ids in the
     * annotations, and they are null before binding and after unbind.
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
     * Created in init; load and every menu, dialog and result handler call through it, so init
     * must run before any of them.
     */
    private IInspectionPresenterCompl iInspectionPresenterCompl = null;
    /**
     * The last list copied from the database by getDatas; getAdapter hands this same list to a new
     * adapter, so it stays null until getDatas has returned data.
     */
    private List<Object> dbDatas = null;
    private DBFireInspection db = null;
    /**
     * Set by toEditActivity and read in onActivityResult for request 200: true means the edit
     * screen was opened without a record, so a saved result is added rather than updated.
     */
    private boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, which uses the toolbar from this layout, and
        // init must come before load, because load calls the presenter that init creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_inspection);
        initView();
        init();
        load();
    }

    @Override
    public void init() {
        super.init();
        db = new DBFireInspection();
        iInspectionPresenterCompl = new InspectionPresenterCompl(this);
        // Adds the action name to the inherited actions list; onReceive below reacts only to
        // intents carrying this action.
        actions.add("sj_update_action");
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("防火巡检");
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
        // Closes this screen without returning a result.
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
        boolean b = true;
        // Add and edit go straight to the presenter; any other item, such as the home button,
        // falls to the superclass and its return value is passed back.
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
        // Each call builds a new adapter over dbDatas, so getDatas must have filled that list
        // first or the adapter receives null.
        FireInspectionAdapter adapter = new FireInspectionAdapter(this, dbDatas, R.layout.listview_fireinspection_item, lvInspection);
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
        // This screen has no synchronize button, so callers receive null.
        return null;
    }

    @Override
    public LinearLayout getBottomView() {
        return llBottomView;
    }

    @Override
    public void toUpload(List<Object> objects) {
        // A null or empty selection leaves edit mode and tells the user to pick records instead of
        // opening the upload screen.
        if (objects == null || objects.size() == 0) {
            iInspectionPresenterCompl.exitEditView();
            showToast("请选择上传数据.");
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The list goes in under the key "FireInspection"; the cast works only if the list's
            // runtime class is Serializable, as the ArrayList built in showUploadDialog is.
            bundle.putSerializable("FireInspection", (Serializable) objects);
            intent.putExtras(bundle);
            intent.setClass(this, UploadFirespectionLoading.class);
            // The outcome comes back to onActivityResult under request code 100, where result code
            // 1 means success.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void toSynchronize(List<Object> objects) {

    }

    @Override
    public List<Object> getDatas() {
        // A null result from the database returns null and leaves dbDatas holding whatever list it
        // had before.
        Object o = db.get();
        if (o == null) {
            return null;
        } else {
            // Copies the stored rows into a new ArrayList, so adding or removing items in dbDatas
            // does not change the list returned by the database.
            dbDatas = new ArrayList<Object>((List<Object>) db.get());
            return dbDatas;
        }
    }

    @Override
    public void updateUploadStatusToDb(List<Object> objects) {
        // Nothing is written for a null or empty list.
        if (objects == null || objects.size() == 0) {
            return;
        } else {
            for (int i = 0; i < objects.size(); i++) {
                // Every item must be a FireInspection, or this cast throws; null items are
                // skipped.
                FireInspection FireInspection = (FireInspection) objects.get(i);
                if (FireInspection == null) {
                    continue;
                }
                // Each record is marked uploaded in memory and then written back one by one, so a
                // list of three records makes three update calls.
                FireInspection.setIS_UPLOAD(true);
                db.update(FireInspection);
            }
        }
    }

    @Override
    public boolean delDataFromDb(Object object) {
        // Returns whatever the database reports for the delete, which the caller uses as the
        // success flag.
        return db.delete(object);
    }

    @Override
    public void toEditActivity(Object object) {
        FireInspection fireInspection = (FireInspection) object;
        Intent intent = new Intent();
        // A null record opens the edit screen with no extras, which it treats as a new record; the
        // key "fireInspection" must match the one FireInspectionEditActivity reads in init.
        if (fireInspection != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("fireInspection", fireInspection);
            intent.putExtras(bundle);
            isAdd = false;
        } else {
            isAdd = true;
        }
        intent.setClass(this, FireInspectionEditActivity.class);
        // The saved record comes back under request code 200 and is handled in onActivityResult.
        startActivityForResult(intent, 200);
        Rightleft();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onListViewItemClick(final int flag, final int position, Object object) {
        final FireInspection fireInspection = (FireInspection) object;
        if (fireInspection == null) {
            return;
        }
        // Flag 0 asks to delete and flag 1 asks to upload; any other flag, or a null record above,
        // does nothing.
        switch (flag) {
            case 0://删除数据
                showDelDialog(position, fireInspection);
                break;
            case 1://上传数据
                showUploadDialog(position, fireInspection);
                break;
        }
    }

    /**
     * 显示删除对话框
     * @param position
     * @param fireInspection
     */
    private void showDelDialog(final int position, final FireInspection fireInspection) {
        String showInfo = "";
        // The wording depends on whether the record was already uploaded, so the user knows if
        // deleting loses data that exists only on this device.
        if (fireInspection.getIS_UPLOAD()) {
            showInfo = "数据已上传,是否删除本地数据?";
        } else {
            showInfo = "数据未上传,是否删除数据?";
        }
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the row position goes to the presenter, which removes the record and
                // refreshes the list; the record itself is used only for the message.
                iInspectionPresenterCompl.DelDataToRefreshView(position);
            }
        });
        builder.show();
    }

    /**
     * 弹出上传对话框
     * @param position
     * @param fireInspection
     */
    private void showUploadDialog(final int position, final FireInspection fireInspection) {
        // An uploaded record is refused with a toast and no dialog is shown.
        if (fireInspection.getIS_UPLOAD()) {
            showToast("该数据已上传");
            return;
        }
        String showInfo  = "是否上传该数据 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<Object> list = new ArrayList<Object>();
                list.add(fireInspection);
                // The presenter is told which row is about to be uploaded before the upload screen
                // is launched with a one-item list.
                iInspectionPresenterCompl.setBeforeUploadStatus(position);
                toUpload(list);
            }
        });
        builder.show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("sj_update_action")) {
            String type = intent.getStringExtra("Type");
            // Reloads the list only when the Type extra equals the PreventFire menu type; intents
            // with other types are ignored.
            if(type.equals(com.qh.sj_books.main.model.Menu.PreventFire)) {
                iInspectionPresenterCompl.loadView();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Upload result: only result code 1 counts as success; the view is updated first and edit
        // mode is left afterwards, whatever the outcome.
        if (requestCode == 100) {
            boolean isSuccess = false;
            if (resultCode == 1) {
                isSuccess = true;
            }
            iInspectionPresenterCompl.uploadCompleteToUpdateView(isSuccess);
            iInspectionPresenterCompl.exitEditView();
        } else if (requestCode == 200) {
            // Edit result: only result code 1 from a save carries a record, and isAdd chooses
            // between adding a new row and updating the existing one; result 0 from the back arrow
            // changes nothing.
            if (resultCode == 1) {
                if (data != null && data.getExtras() != null) {
                    FireInspection fireInspection = (FireInspection) data.getExtras().getSerializable("fireInspection");
                    if (fireInspection != null && isAdd) {
                        iInspectionPresenterCompl.AddDataToRefreshView(fireInspection);
                    } else if (fireInspection != null && !isAdd) {
                        iInspectionPresenterCompl.UpdateDataToRefreshView(fireInspection);
                    }
                }
            }
        }
    }
}
