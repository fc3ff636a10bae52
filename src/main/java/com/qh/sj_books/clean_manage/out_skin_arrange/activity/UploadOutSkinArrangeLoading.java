/*
 * Uploads a list of exterior-arrangement records on a loading screen built on FLoadingActivity,
 * which provides bundle, txtshow, message, intentover and backResult. ReadInfo turns the
 * "OutSideInfo" list into JSON. executeAsyncTask sends that JSON through the async task, which
 * reports back in onCallBack. On success each record's master is marked uploaded and the list is
 * put into the result intent.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qh.sj_books.clean_manage.out_skin_arrange.model.OutSideInfo;
import com.qh.sj_books.clean_manage.out_skin_arrange.webservice.UploadOutSkinArrangeAsyncTask;
import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;

import java.io.Serializable;
import java.util.List;

public class UploadOutSkinArrangeLoading extends FLoadingActivity implements OnCallBackListener {

    /**
     * Stays empty when no bundle arrived, and the task is then started with an empty string.
     */
    private String json = "";
    private UploadOutSkinArrangeAsyncTask asyncTask = null;
    private List<OutSideInfo> datas=null;
    @Override
    protected void initView() {
        super.initView();
        txtshow.setText("\u4e0a\u4f20\u4e2d..");
    }

    @Override
    protected void ReadInfo() {
        super.ReadInfo();

        if (bundle != null) {
        datas = (List<OutSideInfo> ) bundle
                    .getSerializable("OutSideInfo");
            json = AppTools.getJsonString(datas);
        }
    }

    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();
        asyncTask = new UploadOutSkinArrangeAsyncTask(json);
        asyncTask.setOnCallBackListener(this);
        asyncTask.execute();
    }

    @Override
    protected void cancleAsyncTask() {
        super.cancleAsyncTask();
        if (asyncTask != null) {
            asyncTask.cancel(true);
            // Cleared after cancelling, so a second cancel call skips the task.
            asyncTask = null;
        }
    }

    @Override
    public void onCallBack(int result, Object obj) {

        // Codes are 1 for success, 0 for an upload failure and -1 for a network failure. Any other
        // code leaves message unchanged, and backResult is still called with it.
        switch (result) {
            case 0:
                message = "\u4e0a\u4f20\u5931\u8d25";
                break;
            case 1:
                if (intentover == null) {
                    intentover = new Intent();
                }
                // Marks the records before they are serialized into the result, so the caller
                // receives them flagged as uploaded.
                setDatasToUploadStatus();
                Bundle bundle = new Bundle();
                bundle.putSerializable("OutSideInfo",
                        (Serializable) datas);
                intentover.putExtras(bundle);
                message = "\u4e0a\u4f20\u6210\u529f";
                break;
            case -1:
                message = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25..";
                break;
        }
        backResult(result);
    }

    private void setDatasToUploadStatus(){
        if(datas != null) {
            for (int i =0;i<datas.size();i++) {
                // Records without a master are skipped rather than failing the loop.
                if(datas.get(i).getOutSideMaster() != null) {
                    datas.get(i).getOutSideMaster().setIS_UPLOAD(true);
                }
            }
        }
    }
}
