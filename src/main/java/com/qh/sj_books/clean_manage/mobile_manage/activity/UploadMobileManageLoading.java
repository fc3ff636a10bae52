/*
 * Uploads a batch of cleaning-quality records passed in under "MobileManage" and reports the
 * outcome. ReadInfo turns the list into JSON. executeAsyncTask hands that JSON to the upload task,
 * with this screen as its callback. onCallBack maps the result code to a message before calling
 * backResult. On success, each record in the list is flagged as uploaded, and the same list is put
 * into intentover so the caller gets the flagged records back.
 */
package com.qh.sj_books.clean_manage.mobile_manage.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qh.sj_books.clean_manage.mobile_manage.webservice.UploadMobileManageAsyncTask;
import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;

import java.io.Serializable;
import java.util.List;

/**
 * 上传动卫管理记录页面
 *
 */
public class UploadMobileManageLoading extends FLoadingActivity implements OnCallBackListener {

    /**
     * Stays empty when no bundle arrived, in which case the task is started with an empty string.
     */
    private String json = ""; // 上传数据
    private UploadMobileManageAsyncTask asyncTask = null;
    private List<TB_CLN_QUALITY> datas = null;

    @Override
    protected void initView() {
        super.initView();
        txtshow.setText("上传中..");
    }

    @Override
    protected void ReadInfo() {
        super.ReadInfo();

        if (null != bundle) {
            datas = (List<TB_CLN_QUALITY>) bundle.getSerializable("MobileManage");
            json = AppTools.getJsonString(datas);
        }
    }

    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();

        asyncTask = new UploadMobileManageAsyncTask(json);
        asyncTask.setOnCallBackListener(this);
        asyncTask.execute();
    }

    @Override
    protected void cancleAsyncTask() {
        super.cancleAsyncTask();

        if (null != asyncTask) {
            // cancel(true) allows a running upload to be interrupted; clearing the field keeps a
            // second cancel away from the old task.
            asyncTask.cancel(true);
            asyncTask = null;
        }
    }

    @Override
    public void onCallBack(int result, Object obj) {
        // A result other than -1, 0 or 1 leaves message unchanged but still reaches backResult.
        switch (result) {
            case -1: // 网络异常
                message = "网络连接失败..";
                break;
            case 0: // 失败
                message = "上传失败";
                break;
            case 1: // 成功
                if (null == intentover) {
                    intentover = new Intent();
                }
                // Flagging happens before the list is bundled, so the returned records already
                // read as uploaded.
                setDatasToUploadStatus();

                Bundle bundle = new Bundle();
                bundle.putSerializable("MobileManage", (Serializable) datas);
                intentover.putExtras(bundle);
                message = "上传成功";
                break;
        }

        backResult(result);
    }


    /**
     *  将需要上传的数据标志已上传
     */
    private void setDatasToUploadStatus(){
        if(null != datas){
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setIS_UPLOAD(true);
            }
        }
    }
}
