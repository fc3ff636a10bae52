/*
 * Download screen for the update package. ReadInfo takes the URL from the "path" extra, and
 * executeAsyncTask fetches it with OkHttp into the download folder. The callbacks update txtshow
 * with progress and close the screen through backResult.
 */
package com.qh.sj_books.other.setting;

import android.content.Intent;

import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.common.tools.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 下载新版本安装包到 AppInfo.APK_DOWNLOAD_PATH；成功时返回 1 和本地路径 "path"，失败返回 0
 */
public class UpdateApkLoading extends FLoadingActivity {
    private String path = "";

    @Override
    protected void ReadInfo() {
        super.ReadInfo();
        // This value must be non-null, because executeAsyncTask calls substring on it.
        path = intent.getStringExtra("path");
    }

    @Override
    protected void initView() {
        super.initView();
        txtshow.setText("下载中..");
    }

    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();
        AppFile.createPath(AppInfo.APK_DOWNLOAD_PATH);
        // The file name is the text after the last slash, so "a/b/new.apk" gives "new.apk". With
        // no slash, lastIndexOf returns -1 and the whole string is used.
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        OkHttpUtils.get().url(path).build().execute(new FileCallBack(false, AppInfo.APK_DOWNLOAD_PATH, fileName) {
            @Override
            public void onError(Call call, Exception e, int id) {
                message = "下载失败,请重试.";
                backResult(0);
            }

            @Override
            public void onResponse(File response, int id) {
                intentover = new Intent();
                intentover.putExtra("path", response.getAbsolutePath());
                backResult(1);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // The int cast truncates, so a progress of 0.456 shows 45%.
                txtshow.setText("下载中.. " + (int) (progress * 100) + "%");
            }
        });
    }
}
