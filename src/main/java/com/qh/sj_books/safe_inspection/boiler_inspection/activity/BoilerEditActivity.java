/*
 * Screen for entering one boiler inspection record, received as a serializable WSBoilerInfo extra
 * under "boiler". onCreate runs initView, then init, then load, and that order matters because
 * load uses the presenter that init creates. The presenter fills the two lists and saves. This
 * activity opens the detail editor (request 300) and, once camera permission 1001 is granted, the
 * QR scanner (request 200), then passes their results back to the presenter. A successful save
 * returns the presenter's info with result code 1; going back returns RESULT_CANCELED.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.activity;

import android.Manifest;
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
import com.qh.sj_books.common.controls.zxing.activity.ZXingLibrary;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;
import com.qh.sj_books.safe_inspection.boiler_inspection.model.WSBoilerInfo;
import com.qh.sj_books.safe_inspection.boiler_inspection.presenter.BoilerEditPresenter;
import com.qh.sj_books.safe_inspection.boiler_inspection.presenter.IBoilerEditPresenter;
import com.qh.sj_books.safe_inspection.common.model.QRScanModel;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

/**
 * 锅炉巡检录入
 */
public class BoilerEditActivity extends FActivity  implements  IBoilerEditView{
    private static final int REQUECT_CODE_SDCARD = 2;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_check_edit)
    SwipeListView lvCheckEdit;
    @Bind(R.id.lv_edit)
    ListView lvEdit;
    private WSBoilerInfo info = null;
    private IBoilerEditPresenter iPresenter = null;
    /**
     * Set by toEditView just before the detail editor opens and read when its result comes back,
     * so it decides whether the returned slave is added or updated.
     */
    private boolean isAdd = false;//是否是增加,否则是固定设备
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boiler_edit);
        initView();
        init();
        load();
    }


    @Override
    public void init() {
        super.init();
        //初始化zxing配置
        ZXingLibrary.initDisplayOpinion(this);
        //取主列表绑定的应该明细列表
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, info stays null and getDatas hands null to the presenter.
        if (bundle != null) {
            info = (WSBoilerInfo) bundle.getSerializable("boiler");
        }
        iPresenter = new BoilerEditPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();

        //---------------------------------------------------V7标题

        toolbar.setTitle("锅炉巡检");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        // The toolbar back arrow takes the same cancel path as onBack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        //----------------------------------------------------------------------------------------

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
        // RESULT_CANCELED tells the caller nothing was saved; saveOnSuccess uses result code 1
        // instead.
        this.setResult(RESULT_CANCELED);
        finish();
        leftRight();
    }
    //----------------------------------------标题栏

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        getMenuInflater().inflate(R.menu.menu_inspection_edit, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // Scanning first asks for the camera permission under code 1001; the permission proxy
            // then calls requestCameraSuccess or requestCameraFail.
            case R.id.menu_scanning : {
                //摄像头权限
                requestPermission(1001, Manifest.permission.CAMERA);
            }
                // After the request, the scan item falls through to the default menu handling, and
                // that return value is used.
                result = super.onOptionsItemSelected(item);
                break;
            case R.id.menu_save : {
                // Saving is handed to the presenter; this view offers saveOnSuccess and saveOnFail
                // for the outcome.
                iPresenter.saveToDB();
            }
            break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Called through the permission proxy when code 1001 is granted.
     */
    @PermissionGrant(1001)
    public void requestCameraSuccess()
    {
        scanningOfQRCode();

    }
    @PermissionDenied(1001)
    public void requestCameraFail()
    {
        showToast("无法扫描二维码,请开启相机权限");

    }

    private void scanningOfQRCode(){
        Intent openCameraIntent = new Intent(this,
                CaptureActivity.class);
        // Request code 200 sends the scanner's reply to the QR branch of onActivityResult.
        startActivityForResult(openCameraIntent, 200);
        Rightleft();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onListViewItemClick(int type, int position, Object object) {
        // The cast is unchecked, so object must be a TB_RSI_BOILER_SLAVE or null; null is ignored.
        TB_RSI_BOILER_SLAVE slave  = (TB_RSI_BOILER_SLAVE) object;
        if(slave != null){
            switch (type){
                // Type 0 is the only handled type and asks for confirmation before deleting; other
                // types do nothing.
                case 0:{
                    this.showDelDialog(position,slave);
                }
                break;
            }
        }
    }
    /*
    *
    * 删除
    * */

    private void showDelDialog(final int position, TB_RSI_BOILER_SLAVE slave) {
        String showInfo = "是否删除数据?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
        // The cancel button has no action, so the dialog just closes and the list is unchanged.
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the row position goes to the presenter; the slave argument is not used
                // here.
                iPresenter.DelDataToRefreshView(position);
            }
        });
        builder.show();
    }
    @Override
    public ListView getListView() {
        // lvEdit is the plain list; getSlaveListView returns the swipe list of detail rows.
        return lvEdit;
    }

    @Override
    public SwipeListView getSlaveListView() {
        return lvCheckEdit;
    }
    /**
     * 保存成功,返回前一页面
     * */
    @Override
    public void saveOnSuccess() {
        showToast("保存成功.");

        //保存成功后,返回主页面,同时返回数据;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The presenter's info, not the info field, is returned, so edits held by the presenter
        // reach the caller under the same "boiler" key the record arrived with.
        bundle.putSerializable("boiler", iPresenter.getInfo());
        intent.putExtras(bundle);
        // Result code 1 is the success signal to the caller, the counterpart of RESULT_CANCELED in
        // onBack.
        this.setResult(1, intent);
        finish();
        leftRight();
    }
    /**
     * 保存失败,原因
     * @param reason   -- 失败原因
     * */
    @Override
    public void saveOnFail(String reason) {
        showToast(reason);
    }
    //获取数据
    @Override
    public WSBoilerInfo getDatas() {
        return info;
    }
    /**
     * 跳转 锅炉内部检修录入 ,分为 新增加和固定设备;
     * */

    @Override
    public void toEditView(String masterid, TB_RSI_BOILER_SLAVE slave) {
        // masterid is always passed. A non-null slave is sent for editing and clears isAdd, while
        // null means a new entry and sets isAdd.
        Intent intent = new Intent();
        intent.putExtra("masterid", masterid);
        if (slave != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("slave", slave);
            intent.putExtras(bundle);
            isAdd = false;
        } else
            isAdd = true;
        intent.setClass(BoilerEditActivity.this,
                BoilerCheckEditActivity.class);
        startActivityForResult(intent, 300);
        Rightleft();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with a non-null "slave" extra changes the list; isAdd, set when the
        // editor was opened, chooses add or update.
        if (requestCode == 300 && resultCode == 1) {
            if (data != null && data.getExtras() != null) {
                TB_RSI_BOILER_SLAVE info = (TB_RSI_BOILER_SLAVE) data.getExtras().getSerializable("slave");
                //新增
                if (info != null && isAdd) {
                    iPresenter.AddDataToRefreshView(info);
                } else if (info != null && !isAdd) {//修改
                    iPresenter.UpdateDataToRefreshView(info);
                }
            }
        }
        // Scanner replies carry result_type: 1 holds a JSON string parsed into QRScanModel, 2
        // means decoding failed, and other values are ignored.
        if (requestCode == 200) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    QRScanModel info = (QRScanModel) AppTools.jsonToObject(result,QRScanModel.class);
                    // If the JSON does not parse into a model, nothing happens and no toast is
                    // shown.
                    if(info != null){
                        boolean isSuccess  = iPresenter.setValueForQRIsSuccess(info);
                        // A false result from the presenter is shown as a car number mismatch.
                        if (!isSuccess){
                            showToast("车厢号或车号信息不匹配..");
                        }
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    showToast("处理二维码失败");
                }
            }
        }
    }
}
