/*
 * Edits one fire inspection record, either passed in by the list screen under the key
 * "fireInspection" or absent for a new record, and acts as the view for
 * FireInspectionEditPresenter, which fills the list and saves. Field edits go through
 * CommonEditDetailActivity with request code 100, and a QR scan that needs camera permission goes
 * through CaptureActivity with code 200. onActivityResult feeds both results back into the
 * presenter's setValue. A successful save returns the presenter's record with result code 1, while
 * leaving by the back arrow returns code 0.
 */
package com.qh.sj_books.safe_inspection.fire_inspection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.zxing.activity.CaptureActivity;
import com.qh.sj_books.common.controls.zxing.activity.ZXingLibrary;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.common.model.QRScanModel;
import com.qh.sj_books.safe_inspection.fire_inspection.presenter.FireInspectionEditPresenter;
import com.qh.sj_books.safe_inspection.fire_inspection.presenter.IFireInspectionEditPresenter;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class FireInspectionEditActivity extends FActivity implements IFireInspectionEditView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_fire_inspection_edit)
    ListView lvFireInspectionEdit;

    private IFireInspectionEditPresenter iFireInspectionEditPresenter = null;
    private FireInspection fireInspection = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before load, because load calls the presenter that init creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_edit);
        initView();
        init();
        load();
    }

    @Override
    public void init() {
        super.init();

        ZXingLibrary.initDisplayOpinion(this);
        // There is no bundle when the list screen opens this activity for a new record, so
        // fireInspection stays null and getDatas returns null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fireInspection = (FireInspection) bundle.getSerializable("fireInspection");
        }
        iFireInspectionEditPresenter = new FireInspectionEditPresenter(this, this);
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
        iFireInspectionEditPresenter.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void onBack() {
        super.onBack();
        // Result 0 tells FireInspectionActivity that nothing was saved, because it acts only on
        // result 1.
        setResult(0);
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
        boolean b = true;
        switch (item.getItemId()) {
            case R.id.menu_scanning:
               // Request code 1001 matches the PermissionGrant and PermissionDenied handlers
               // below, which FireInspectionEditActivity$$PermissionProxy calls.
               requestPermission(1001, "android.permission.CAMERA");
               break;
            // The default label can sit before menu_save because a switch matches cases by value,
            // so menu_save still reaches its own case.
            default:
                b = super.onOptionsItemSelected(item);
                break;
            case R.id.menu_save:
                iFireInspectionEditPresenter.saveToDB();
                break;
        }
        return b;
    }

    @PermissionGrant(1001)
    public void requestCameraSuccess() {
        scanningOfQRCode();
    }

    @PermissionDenied(1001)
    public void requestCameraFail() {
        showToast("无法扫描二维码,请开启相机权限");
    }

    /**
     * 二维码扫描事件
     */
    private void scanningOfQRCode() {
        // An uploaded record cannot be changed by scanning, so the scanner is not opened.
        if (iFireInspectionEditPresenter.getIsUpload()) {
            showToast("数据已上传,无法扫描二维码.");
            return;
        }
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 200);
        Rightleft();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public ListView getListView() {
        return lvFireInspectionEdit;
    }

    @Override
    public void toEditView(int position, String info) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("info", info);
        intent.setClass(this, CommonEditDetailActivity.class);
        startActivityForResult(intent, 100);
        Rightleft();
    }

    @Override
    public void saveOnSuccess() {
        showToast("保存成功.");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Returns the presenter's record rather than the fireInspection field, under the key
        // FireInspectionActivity reads for request code 200 and result 1.
        bundle.putSerializable("fireInspection", iFireInspectionEditPresenter.getFireInspection());
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
        leftRight();
    }

    @Override
    public void saveOnFail(String msg) {
        showToast(msg);
    }

    @Override
    public FireInspection getDatas() {
        return fireInspection;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 1) {
                if (data != null) {
                    String info = data.getStringExtra("info");
                    // A missing position arrives as -1 and is passed to the presenter unchanged.
                    int position = data.getIntExtra("position", -1);
                    iFireInspectionEditPresenter.setValue(position, info);
                }
            }
        } else if (requestCode == 200) {
            // The result code is not checked for scans; only the bundle's result_type decides what
            // happens.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // 1: 扫描成功, 2: 解析失败
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        // The scanned text is parsed as JSON into a QRScanModel, and if parsing
                        // gives null the "巡检部位" field is left unchanged.
                        QRScanModel model = (QRScanModel) AppTools.jsonToObject(result, QRScanModel.class);
                        if (model != null) {
                            iFireInspectionEditPresenter.setValue("巡检部位", model.getFun());
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        showToast("解析二维码失败");
                    }
                }
            }
        }
    }



}
