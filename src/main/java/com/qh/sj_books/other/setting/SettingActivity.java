/*
 * Edits two stored settings and checks for a newer app version. initView fills the fields from
 * AppPreference. Save writes both values back only after both pass validation, so a bad entry
 * leaves the old values in place. Check version queries the server with the current version
 * number. If a newer package is reported, it launches UpdateApkLoading and then tries to open the
 * downloaded file when that screen returns success.
 */
package com.qh.sj_books.other.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.FCommonActivity;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.other.setting.model.VersionInfo;
import com.qh.sj_books.other.setting.webservice.CheckVersionAsyncTask;

/**
 * 设置：服务器地址（所有 Web 服务调用使用）、后台上传周期和版本检查
 */
public class SettingActivity extends FCommonActivity {
    private Toolbar toolbar;
    private EditText edtWsUrl;
    private EditText edtUploadTime;
    private Button btnSave;
    private TextView txtVersion;
    private Button btnCheckVersion;

    @Override
    protected void initValue() {
        // Sets the layout id and the busy text that the base class uses for this screen's hud.
        viewId = R.layout.activity_setting;
        loadingMsg = "检查中..";
    }

    @Override
    protected void findViewId() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        edtWsUrl = (EditText) findViewById(R.id.edt_ws_url);
        edtUploadTime = (EditText) findViewById(R.id.edt_upload_time);
        btnSave = (Button) findViewById(R.id.btn_save);
        txtVersion = (TextView) findViewById(R.id.txt_version);
        btnCheckVersion = (Button) findViewById(R.id.btn_check_version);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("设置");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // The fields show the saved values each time the view is built; the upload period appears
        // as its plain decimal number.
        edtWsUrl.setText(AppPreference.getInstance().getWsUrl());
        edtUploadTime.setText(String.valueOf(AppPreference.getInstance().getUploadTime()));
        txtVersion.setText(AppHardwareInformation.getVersionName(this));
    }

    @Override
    public void setListener() {
        btnSave.setOnClickListener(this);
        btnCheckVersion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            // The text is trimmed, so an entry made only of spaces counts as empty and is
            // rejected.
            String url = edtWsUrl.getText().toString().trim();
            if (url.length() == 0) {
                showToast("服务器地址不能为空.");
                return;
            }
            // 上传周期（毫秒），SJUploadServer 每轮之间等待的时间；0 为不在后台上传
            String uploadTime = edtUploadTime.getText().toString().trim();
            // Accepts only 1 to 9 ASCII digits, so signs, decimals and blanks fail. The largest
            // accepted value, 999999999, fits in an int; "1234567890" is rejected before parseInt
            // could overflow.
            if (!uploadTime.matches("\\d{1,9}")) {
                showToast("上传周期请输入数字.");
                return;
            }
            // Both values are saved only after both checks pass; the URL is stored as typed, with
            // no format check.
            AppPreference.getInstance().setWsUrl(url);
            AppPreference.getInstance().setUploadTime(Integer.parseInt(uploadTime));
            showToast("保存成功.");
        } else if (v.getId() == R.id.btn_check_version) {
            checkVersion();
        }
    }

    /**
     * 按当前版本号查询服务器上的新版本
     */
    private void checkVersion() {
        // The hud stays up until the callback dismisses it, whatever the result.
        hud.show();
        float version = AppHardwareInformation.getVersion(this);
        // Sends the fixed code and the current version as text; a version of 1.2 is sent as "1.2".
        CheckVersionAsyncTask asyncTask = new CheckVersionAsyncTask("10201", String.valueOf(version));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                hud.dismiss();
                // Result 1 means the query worked. A non-null obj carries the newer VersionInfo,
                // and a null obj means nothing is newer. Any other result counts as failure.
                if (result == 1 && obj != null) {
                    showUpdateDialog(((VersionInfo) obj).getVERSION_PATH());
                } else if (result == 1) {
                    showToast("已是最新版本.");
                } else {
                    showToast("检查版本失败,请重试.");
                }
            }
        });
        asyncTask.execute();
    }

    private void showUpdateDialog(final String path) {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "亲,有最新版本,是否更新 ?");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(SettingActivity.this, UpdateApkLoading.class);
                intent.putExtra("path", path);
                // Request code 200 ties this launch to the check in onActivityResult.
                startActivityForResult(intent, 200);
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 1 is UpdateApkLoading's success, with the local file in "path". If
        // AppFile.openFile returns false, the path is shown so the user can find the file. Any
        // other result shows nothing.
        if (requestCode == 200 && resultCode == 1 && !AppFile.openFile(this, data.getStringExtra("path"))) {
            showToast("安装包已下载: " + data.getStringExtra("path"));
        }
    }
}
