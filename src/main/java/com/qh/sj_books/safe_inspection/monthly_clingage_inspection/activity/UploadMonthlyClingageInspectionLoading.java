/*
 * Loading screen that uploads a list of monthly records and returns them marked as uploaded. The
 * base FLoadingActivity calls the hooks and owns bundle, txtshow, intentover and message. ReadInfo
 * takes the list from the incoming bundle and turns it into JSON. executeAsyncTask sends that JSON
 * through the upload task. onCallBack turns the task's result code into a message and passes the
 * code to backResult.
 */
package com.qh.sj_books.safe_inspection.monthly_clingage_inspection.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MONTH;
import com.qh.sj_books.safe_inspection.monthly_clingage_inspection.webservice.UploadMonthlyClingageInspectionAsyncTask;

import java.io.Serializable;
import java.util.List;

/**
 * 月度油污清理-上传界面
 */
public class UploadMonthlyClingageInspectionLoading extends FLoadingActivity implements OnCallBackListener {
    /**
     * Stays an empty string when no bundle arrives, and then that empty string is what gets
     * uploaded.
     */
    private String json = "";
    private List<TB_RSI_CLINGAGE_MONTH> datas = null;
    private UploadMonthlyClingageInspectionAsyncTask asyncTask = null;

    @Override
    protected void initView() {
        super.initView();
        txtshow.setText("上传中");
    }

    @Override
    protected void ReadInfo() {
        super.ReadInfo();
        if (bundle != null) {
            datas = (List<TB_RSI_CLINGAGE_MONTH>) bundle.getSerializable("MonthlyClingageInspectionInfo");
            json = AppTools.getJsonString(datas);
        }
    }

    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();

        asyncTask = new UploadMonthlyClingageInspectionAsyncTask(json);
        asyncTask.setOnCallBackListener(this);
        asyncTask.execute();
    }

    @Override
    protected void cancleAsyncTask() {
        super.cancleAsyncTask();
        if (asyncTask != null) {
            // Setting the task to null after cancelling makes a second cancel call do nothing.
            asyncTask.cancel(true);
            asyncTask = null;
        }
    }

    @Override
    public void onCallBack(int result, Object obj) {
        // 1 means success, 0 means the server failed and -1 means a network error. Any other code
        // keeps the earlier message but still reaches backResult.
        switch (result) {
            case 1:
                if (intentover == null) {
                    intentover = new Intent();
                }
                // Marks the same list objects that are put in the result, so the caller receives
                // them with IS_UPLOAD set to true.
                setDatasToUploadStatus();
                Bundle bundle = new Bundle();
                bundle.putSerializable("MonthlyClingageInspectionInfo", (Serializable) datas);
                intentover.putExtras(bundle);
                message = "上传成功";
                break;
            case 0:
                message = "上传失败";
                break;
            case -1:
                message = "网络连接失败..";
                break;
        }
        backResult(result);
    }

    /**
     * 设置已上传到数据
     */
    private void setDatasToUploadStatus() {
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                // Null entries in the list are skipped instead of failing.
                if (datas.get(i) != null) {
                    datas.get(i).setIS_UPLOAD(true);
                }
            }
        }
    }
}
