/*
 * Screen for editing a train inspection, holding a master record passed in as a WSTrainInfo under
 * "train" and a swipeable list of slave records. The presenter fills both lists and saves, and
 * talks back through the ITrainEditView methods here. Three request codes tie the flows together:
 * 1001 asks for the camera permission, whose grant launches the QR scanner under 200, and 300
 * opens TrainCheckEditActivity for one slave record. In onActivityResult the isAdd flag set at
 * launch decides whether a returned slave is added or updated.
 */
package com.qh.sj_books.safe_inspection.train_inspection.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.controls.zxing.activity.CaptureActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;
import com.qh.sj_books.safe_inspection.common.model.QRScanModel;
import com.qh.sj_books.safe_inspection.train_inspection.model.WSTrainInfo;
import com.qh.sj_books.safe_inspection.train_inspection.presenter.ITrainEditPresenter;
import com.qh.sj_books.safe_inspection.train_inspection.presenter.TrainEditPresenter;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

/**
 * 看车巡检(主表从表)
 */
public class TrainEditActivity extends FActivity implements ITrainEditView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_check_edit)
    SwipeListView lvCheckEdit;
    @Bind(R.id.lv_edit)
    ListView lvEdit;
    /**
     * Null when the intent has no extras; getDatas returns it as is.
     */
    private WSTrainInfo info = null;
    private ITrainEditPresenter iPresenter = null;

    //判断看车巡检点击添加还是出现的更新show
    private boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_edit);

        initView();
        init();
        load();
    }

    @Override
    public void init() {
        super.init();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            info = (WSTrainInfo) bundle.getSerializable("train");
        }

        // Built after the extras are read and before load, which calls into it.
        iPresenter = new TrainEditPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();

        toolbar.setTitle("看车巡检");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
    }

    @Override
    public void load() {
        super.load();

        iPresenter.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();


    }

    @Override
    protected void onBack() {
        super.onBack();

        setResult(RESULT_CANCELED);
        finish();
        leftRight();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inspection_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ifStop = true;

        switch (item.getItemId()) {
            case R.id.menu_save:
                // Saving is left to the presenter; this screen only finishes from saveOnSuccess.
                iPresenter.saveToDB();
                break;
            case R.id.menu_scanning:
                // 1001 must match the @PermissionGrant and @PermissionDenied values below, which
                // route the answer to requestCameraSuccess or requestCameraFail.
                requestPermission(1001, "android.permission.CAMERA");
                break;

            default:
                ifStop = super.onOptionsItemSelected(item);
                break;
        }

        return ifStop;
    }


    //请求相机权限成功
    @PermissionGrant(1001)
    public void requestCameraSuccess() {
        scanningOfQRCode();
    }

    //请求相机权限被拒绝
    @PermissionDenied(1001)
    public void requestCameraFail() {
        showToast("无法扫描二维码,请开启相机权限");
    }


    //开始扫描二维码
    private void scanningOfQRCode() {
        Intent intent = new Intent(TrainEditActivity.this, CaptureActivity.class);
        // Request code 200 is what onActivityResult uses to read the scan result.
        startActivityForResult(intent, 200);
        Rightleft();
    }

    /* -------------- 实现ITrainEditView接口 -------------- */

    /**
     * 显示消息
     *
     * @param msg
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onListViewItemClick(int type, int position, Object obj) {
        // The cast throws ClassCastException if anything but a slave record is handed over; a null
        // object is ignored.
        TB_RSI_TRAIN_SLAVE slv = (TB_RSI_TRAIN_SLAVE) obj;
        if (slv != null) {
            switch (type) {
                // Type 0 is the only action handled and opens the delete confirmation; other types
                // do nothing.
                case 0:
                    showDelDialog(position, slv);
                    break;
            }
        }

    }

    /**
     * 显示删除弹框
     *
     * @param position
     * @param cf
     */
    private void showDelDialog(final int position, final TB_RSI_TRAIN_SLAVE cf) {
        String InfoContent = "是否删除数据?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this,
                "信息", InfoContent);

        // The negative button has no action of its own, so choosing it only closes the dialog.
        builder.setNegativeButton("放弃",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        builder.setPositiveButton("删除",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion is passed to the presenter by list position only.
                        iPresenter.DelDataToRefreshView(position);
                    }
                });
        builder.show();
    }

    /**
     * 获取看车巡检listview
     */
    @Override
    public ListView getListView() {
        return lvEdit;
    }

    /**
     * 从表 checklistview
     *
     * @return
     */
    @Override
    public SwipeListView getSlaveListView() {
        return lvCheckEdit;
    }

    @Override
    public void saveOnSuccess() {
        showToast("保存成功.");

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The master record goes back under the same "train" key it arrived with, and result code
        // 1 marks success.
        bundle.putSerializable("train", iPresenter.getInfo());
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
        leftRight();
    }

    /**
     * 切换到看车巡检从表编辑页面
     *
     * @param masterID
     * @param info
     */
    @Override
    public void toEditView(String masterID, TB_RSI_TRAIN_SLAVE info) {
        Intent intent = new Intent();
        intent.putExtra("masterid", masterID);
        // A null record means a new slave: no "slave" extra is sent and isAdd is set so the result
        // is added rather than updated. Example: toEditView(id, null) sets isAdd true;
        // toEditView(id, slave) sets it false.
        if (info != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("slave", info);
            intent.putExtras(bundle);
            isAdd = false;
        } else {
            isAdd = true;
        }
        intent.setClass(this, TrainCheckEditActivity.class);
        startActivityForResult(intent, 300);
        Rightleft();
    }

    @Override
    public void saveOnFail(String s) {
        showToast(s);
    }

    @Override
    public WSTrainInfo getDatas() {
        return info;
    }

    /**
     * 回调处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with extras counts; a canceled edit screen returns RESULT_CANCELED
        // and changes nothing here.
        if (requestCode == 300 && resultCode == 1 && data != null && data.getExtras() != null) {
            {
                TB_RSI_TRAIN_SLAVE info = (TB_RSI_TRAIN_SLAVE) (data.getExtras()
                        .getSerializable("slave"));
                // With isAdd true the record is added and the method returns; otherwise the same
                // record updates an existing entry.
                if (info != null && isAdd) {
                    iPresenter.AddDataToRefreshView(info);
                    return;
                }
                if (info != null && !isAdd) {
                    iPresenter.UpdateDataToRefreshView(info);
                }

            }
        }

        // For scans the outcome is read from "result_type" in the returned bundle rather than from
        // resultCode.
        if (requestCode == 200 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Type 1 carries the scanned text as JSON under "result_string", parsed into a
                // QRScanModel, and a null parse result is dropped; type 2 reports failure; any
                // other type is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String jsonString = bundle.getString("result_string");
                    QRScanModel QR = (QRScanModel) AppTools.jsonToObject(jsonString, QRScanModel.class);

                    if (QR != null) {
                        iPresenter.setValueForQRIsSuccess(QR);
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    showToast("处理二维码失败");
                }
            }

        }
    }

}
