/*
 * Uploads a list of WSBoilerInfo records behind a loading screen. ReadInfo turns the
 * "WSBoilerInfo" extra into JSON, executeAsyncTask sends that JSON with UploadBoilerAsyncTask, and
 * onCallBack maps the task's result code to a message before handing it to backResult. On success
 * each record's master is marked uploaded and the list goes back to the caller under "UploadInfo".
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.safe_inspection.boiler_inspection.model.WSBoilerInfo;
import com.qh.sj_books.safe_inspection.boiler_inspection.webservice.UploadBoilerAsyncTask;

import java.io.Serializable;
import java.util.List;

/**
 * 上传锅炉巡检
 */
public class UploadBoilerLoading extends FLoadingActivity implements OnCallBackListener {

    /**
     * Keeps its initial value when no bundle arrived, and that value is what the task then sends.
     */
    private String json = "";
    private UploadBoilerAsyncTask asyncTask = null;
    private List<WSBoilerInfo> datas = null;



    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        super.initView();
        txtshow.setText("上传中..");
    }

    @Override
    protected void ReadInfo() {
        super.ReadInfo();
        if (bundle != null) {
            datas = (List<WSBoilerInfo>) bundle.getSerializable("WSBoilerInfo");
            //------------------以下就可以make json
            json = AppTools.getJsonString(datas);
        }
    }

    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();
        asyncTask = new UploadBoilerAsyncTask(json);
        // Registers this activity so the task's outcome arrives in onCallBack.
        asyncTask.setOnCallBackListener(this);
        asyncTask.execute();
    }

    @Override
    protected void cancleAsyncTask() {
        super.cancleAsyncTask();
        if (asyncTask != null) {
            // cancel(true) may interrupt a running task; clearing the field makes a second call do
            // nothing.
            asyncTask.cancel(true);
            asyncTask = null;
        }
    }

    /**
     * 回调
     */
    @Override
    public void onCallBack(int result, Object obj) {
        // -1 is a network failure, 0 a failed upload, 1 success; any other code sets no message
        // but still reaches backResult.
        switch (result) {
            case -1: {
                message = "网络连接失败..";
                break;
            }
            case 0: {
                message = "上传失败";
                break;
            }
            case 1: {
                // intentover is reused if it already exists, so extras set on it earlier are kept.
                if (intentover == null)
                    intentover = new Intent();
                //同时更新上传状态
                setDatasToUploadStatus();

                Bundle bundle = new Bundle();
                // The cast holds only when the list read in ReadInfo is itself serializable.
                bundle.putSerializable("UploadInfo", (Serializable) datas);
                intentover.putExtras(bundle);
                message = "上传成功";
                break;
            }
        }
        this.backResult(result);
    }

    /**
     * 更新本地数据的上传状态
     */
    private void setDatasToUploadStatus() {
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).getBoilerMaster().setIS_UPLOAD(true);
            }
        }
    }
}
