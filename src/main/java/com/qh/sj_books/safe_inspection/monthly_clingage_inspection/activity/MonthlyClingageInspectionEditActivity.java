/*
 * Screen for editing one monthly oil-stain cleaning record, shown as a list, with building rows,
 * setting values and saving handed to the presenter. onCreate sets the layout, binds the toolbar,
 * reads the record from the intent extra "MonthlyClingageInspectionInfo", creates the presenter,
 * and then asks it to load the list. The presenter reads the record through getDatas and the list
 * through getListView. Menu items either save to the database or, once camera permission is
 * granted, open a QR scanner whose result the presenter checks against the record. After the
 * presenter reports the record as uploaded, the menu is hidden, scanning is refused, and back
 * closes without asking.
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
import android.widget.DatePicker;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.CustomDatePicker.DatePickerDialog;
import com.qh.sj_books.common.controls.zxing.activity.CaptureActivity;
import com.qh.sj_books.common.controls.zxing.activity.ZXingLibrary;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MONTH;
import com.qh.sj_books.safe_inspection.common.model.QRScanModel;
import com.qh.sj_books.safe_inspection.monthly_clingage_inspection.presenter.IMonthlyClingageInspectionEditPresenter;
import com.qh.sj_books.safe_inspection.monthly_clingage_inspection.presenter.MonthlyClingageInspectionEditPresenter;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.Calendar;

/**
 * 月度油污清理编辑
 */
public class MonthlyClingageInspectionEditActivity extends FActivity implements IMonthlyClingageInspectionEditView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_fire_inspection_edit)
    ListView lvFireInspectionEdit;

    /**
     * Record received through the intent, and null when the intent has no extras; the presenter
     * reaches it through getDatas.
     */
    private TB_RSI_CLINGAGE_MONTH tb_rsi_clingage_month = null;
    private IMonthlyClingageInspectionEditPresenter iMonthlyClingageInspectionEditPresenter = null;

    DatePickerDialog.OnDateSetListener mDateSetListner =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_edit);
        initView();
        // init must run before load, because load and the options menu both call the presenter
        // that init creates.
        init();
        load();
    }

    @Override
    public void init() {
        super.init();
        ZXingLibrary.initDisplayOpinion(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tb_rsi_clingage_month = (TB_RSI_CLINGAGE_MONTH) bundle.getSerializable("MonthlyClingageInspectionInfo");
        }
        // Created after the record is read, so getDatas already returns it when load runs.
        iMonthlyClingageInspectionEditPresenter = new MonthlyClingageInspectionEditPresenter(this, this);
    }


    @Override
    public void initView() {
        super.initView();

        toolbar.setTitle("月度油污清理编辑");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow takes the same path as back, so it shows the same exit dialog.
                onBack();
            }
        });
    }

    @Override
    protected void onBack() {
        super.onBack();
        showExitDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        switch (item.getItemId()) {
            case R.id.menu_save:
                // The outcome comes back through saveOnSuccess or saveOnFail.
                iMonthlyClingageInspectionEditPresenter.saveToDB();
                b = true;
                break;
            case R.id.menu_scanning:
                // Scanning only starts in requestCameraSuccess, which the generated proxy calls
                // for code 1001. The item itself still falls through to the superclass handler.
                requestPermission(1001, android.Manifest.permission.CAMERA);
                b = super.onOptionsItemSelected(item);
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    /**
     * This code must match the 1001 passed to requestPermission, or the proxy never calls this
     * method.
     */
    @PermissionGrant(1001)
    public void requestCameraSuccess() {
        scanningOfQRCode();
    }

    @PermissionDenied(1001)
    public void requestCameraFail() {
        showToast("无法扫描二维码,请开启相机权限");
    }

    /**
     * 扫描二维码
     */
    private void scanningOfQRCode() {
        // An uploaded record can no longer change, so no scan is started for it.
        if (iMonthlyClingageInspectionEditPresenter.getIsUnEnable()) {
            showToast("数据已上传,无法扫描二维码.");
            return;
        }
        Intent openCameraIntent = new Intent(this, CaptureActivity.class);
        // Request code 200 is the one onActivityResult checks for the scan result.
        startActivityForResult(openCameraIntent, 200);
        Rightleft();
    }

    /**
     * 退出提示
     */
    private void showExitDialog() {
        boolean IsUnEnable = iMonthlyClingageInspectionEditPresenter.getIsUnEnable();
        // An uploaded record has nothing to save, so the screen closes without a dialog or a
        // result.
        if (IsUnEnable) {
            finish();
        } else {
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(MonthlyClingageInspectionEditActivity.this,
                    "信息", "是否保存 ?");

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Result code 0 tells the caller nothing was saved, compared with 1 from
                    // saveOnSuccess.
                    setResult(0);
                    finish();
                    leftRight();
                }
            });
            builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The screen closes only when saveOnSuccess is called, so a failed save leaves
                    // it open with its message shown.
                    iMonthlyClingageInspectionEditPresenter.saveToDB();
                }
            });
            builder.show();
        }
    }

    @Override
    public void load() {
        super.load();
        iMonthlyClingageInspectionEditPresenter.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public ListView getListView() {
        return lvFireInspectionEdit;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Save and scan items are added only while the record is still editable.
        if (!iMonthlyClingageInspectionEditPresenter.getIsUnEnable()) {
            getMenuInflater().inflate(R.menu.menu_inspection_edit, menu);
        }
        return true;
    }

    @Override
    public void saveOnSuccess() {
        showToast("保存成功.");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Returns the presenter's copy of the record, so the caller gets the edited values.
        bundle.putSerializable("MonthlyClingageInspectionInfo", iMonthlyClingageInspectionEditPresenter.getTbRsiClingageMonth());
        intent.putExtras(bundle);
        this.setResult(1, intent);
        finish();
        leftRight();
    }

    @Override
    public void saveOnFail(String message) {
        showToast(message);
    }

    @Override
    public TB_RSI_CLINGAGE_MONTH getDatas() {
        return tb_rsi_clingage_month;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showDialog(final int position, String title, String date) {

        // The picker opens on today's date, and only the chosen year and month are written back to
        // the row at position.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, 0,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker,
                                          int startYear, int startMonthOfYear,
                                          int startDayOfMonth) {

                        String textString;
                        // Months are zero-based, so an index below 9 is a one-digit month that
                        // needs a leading zero: year 2016 with index 2 gives "2016-03", and index
                        // 10 gives "2016-11".
                        if (startMonthOfYear < 9) {
                            textString = String.format("%d-0%d", startYear, startMonthOfYear + 1);
                        } else {
                            textString = String.format("%d-%d", startYear, startMonthOfYear + 1);
                        }
                        iMonthlyClingageInspectionEditPresenter.setValue(position, textString);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**处理扫描结果（在界面上显示）*/
        if (requestCode == 200) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // result_type 1 carries the decoded text and 2 reports a failed decode; any
                    // other value is ignored.
                    if (bundle.getInt("result_type") == 1) {
                        String qRString = bundle.getString("result_string");
                        QRScanModel scanModel = (QRScanModel) AppTools.jsonToObject(qRString, QRScanModel.class);
                        // If the text does not become a QRScanModel, nothing happens and no
                        // message is shown.
                        if (scanModel != null) {
                            boolean flag = iMonthlyClingageInspectionEditPresenter.setValueForQRIsSuccess(scanModel);
                            // false means the scanned data did not match this record's car number.
                            if (!flag) {
                                showToast("车号信息不匹配..");
                            }
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        showToast("处理二维码失败");
                    }
                }
            }
        }
    }
}
