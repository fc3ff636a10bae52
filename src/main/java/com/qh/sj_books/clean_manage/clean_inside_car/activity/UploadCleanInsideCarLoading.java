/*
 * Loading screen that uploads a list of cleaning entries. ReadInfo takes the list from the bundle
 * and turns it into JSON, and executeAsyncTask starts an upload task with that JSON. onCallBack
 * sets a message by result code before passing the code to backResult.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qh.sj_books.clean_manage.clean_inside_car.model.CarCleanInfo;
import com.qh.sj_books.clean_manage.clean_inside_car.webservice.UploadCleanInsideCarAsyncTask;
import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：车内保洁数据上传主类
 */

public class UploadCleanInsideCarLoading extends FLoadingActivity implements OnCallBackListener {

    /**
     * 实体数据json
     */
    private String json = "";

    private UploadCleanInsideCarAsyncTask asyncTask = null;

    private List<CarCleanInfo> datas = null;

    @Override
    protected void initView() {
        super.initView();
        txtshow.setText("上传中..");
    }

    @Override
    protected void ReadInfo() {
        super.ReadInfo();
        if (bundle != null) {
            datas = (List<CarCleanInfo>) bundle.getSerializable("CarCleanInfo");
            // The JSON is built once here, so the task sends the list as it stood when the screen
            // read it.
            json = AppTools.getJsonString(datas); // 实体转json
        }
    }

    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();
        asyncTask = new UploadCleanInsideCarAsyncTask(json);
        asyncTask.setOnCallBackListener(this);
        asyncTask.execute();
    }

    @Override
    protected void cancleAsyncTask() {
        super.cancleAsyncTask();
        // cancel(true) may interrupt the running task, and the field is cleared so a second cancel
        // does nothing.
        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask = null;
        }
    }

    @Override
    public void onCallBack(int result, Object obj) {

        switch (result) {
            case -1:
                message = "网络连接失败..";
                break;
            case 1:
                // On success, each entry with a master record is marked uploaded, and the whole
                // list is attached to intentover under CarCleanInfo so the caller gets back the
                // updated entries.
                if (intentover == null) {
                    intentover = new Intent();
                }
                // 刷新传递数据状态
                setDatasToUploadStatus();
                Bundle bundle = new Bundle();
                bundle.putSerializable("CarCleanInfo", (Serializable) datas);
                intentover.putExtras(bundle);
                message = "上传成功";

                break;
            case 0:
                message = "上传失败";

                break;
        }
        // Any code other than -1, 0 or 1 keeps the earlier message but is still passed on.
        backResult(result);

    }

    private void setDatasToUploadStatus() {

        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getCarCleanMaster() != null) {
                    datas.get(i).getCarCleanMaster().setIS_UPLOAD(true);
                }
            }
        }
    }
}
