/*
 * Loading screen that uploads a list of train inspection records, each a master with its slaves.
 * ReadInfo turns the list received under "WSTrainInfo" into JSON, executeAsyncTask sends that JSON
 * with UploadTrainAsyncTask and registers this screen as its callback, and onCallBack maps the
 * result code to a message before handing it to backResult. On success every master in the list is
 * marked uploaded and the list is returned under "UploadInfo".
 */
package com.qh.sj_books.safe_inspection.train_inspection.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.safe_inspection.train_inspection.model.WSTrainInfo;
import com.qh.sj_books.safe_inspection.train_inspection.webservice.UploadTrainAsyncTask;

import java.io.Serializable;
import java.util.List;

/**
 * 上传看车巡检主表从表数据
 */
public class UploadTrainLoading extends FLoadingActivity implements OnCallBackListener {


    private UploadTrainAsyncTask asyncTask = null;
    private String json = "";
    private List<WSTrainInfo> datas = null;

    @Override
    protected void initView() {
        super.initView();

        txtshow.setText("上传中..");
    }

    /**
     * 接受传递的值
     */
    @Override
    protected void ReadInfo() {
        super.ReadInfo();

        // Without extras, json stays the empty string and datas stays null.
        if (bundle != null) {
            //获取上传的看车巡检主表及从表的数据
            datas = (List<WSTrainInfo>) bundle.getSerializable("WSTrainInfo");
            json = AppTools.getJsonString(datas);
        }
    }

    /**
     * 上传
     */
    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();

        asyncTask = new UploadTrainAsyncTask(json);
        asyncTask.setOnCallBackListener(this);
        asyncTask.execute();
    }

    @Override
    protected void cancleAsyncTask() {
        super.cancleAsyncTask();
        // Cancelling with true may interrupt a running upload; clearing the field makes a second
        // cancel do nothing.
        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask = null;
        }
    }

    /**
     * 上传结果回调
     *
     * @param result
     * @param obj
     */
    @Override
    public void onCallBack(int result, Object obj) {
        switch (result) {
            case 1:
                // The inherited result intent is created only when it does not exist yet.
                if (intentover == null) {
                    intentover = new Intent();
                }
                // Flags are set before the list goes into the bundle, so the caller receives every
                // master marked uploaded.
                setDatasToUploadStatus();
                Bundle bundle = new Bundle();
                bundle.putSerializable("UploadInfo", (Serializable) datas);
                intentover.putExtras(bundle);
                message = "上传成功";
                break;
            case 0:// 上传失败
                message = "上传失败";
                break;
            case -1:
                message = "网络连接失败..";
                break;
            // Any other code leaves message unchanged, and backResult still receives the code.
            default:
                break;
        }

        backResult(result);
    }

    /**
     * 上传成功后,将数据标记为已上传
     */
    private void setDatasToUploadStatus() {
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).getTrainMaster().setIS_UPLOAD(true);

            }
        }
    }

}
