/*
 * Uploads a list of crew reports on top of the shared loading screen. The list arrives under
 * "Info" and is turned into JSON before the upload task runs. The task reports its outcome through
 * onCallBack. On success the reports are marked as uploaded and sent back to the caller under
 * "Info", and every outcome ends the screen through backResult.
 */
package com.qh.sj_books.bus.crew.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.bus.crew.webservice.UploadCrewReporterAsyncTask;
import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;

import java.io.Serializable;
import java.util.List;

public class CrewReporterLoading extends FLoadingActivity implements OnCallBackListener{

    private String json = "";
    private UploadCrewReporterAsyncTask asyncTask = null;
    private List<CrewInfo> datas = null;

    @Override
    protected void initView() {
        super.initView();

        txtshow.setText("上传中..");
    }

    @Override
    protected void ReadInfo() {
        super.ReadInfo();

        if (bundle != null){
            this.datas = (List<CrewInfo>) bundle.getSerializable("Info");
            // The JSON is built once, here, so executeAsyncTask sends whatever was read. Without
            // extras, datas stays null and json stays "".
            this.json = AppTools.getJsonString(datas);
        }
    }

    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();

        asyncTask = new UploadCrewReporterAsyncTask(json);
        asyncTask.setOnCallBackListener(this);
        asyncTask.execute();
    }

    @Override
    protected void cancleAsyncTask() {
        super.cancleAsyncTask();

        if (asyncTask != null){
            asyncTask.cancel(true);
            asyncTask = null;
        }
    }

    @Override
    public void onCallBack(int result, Object obj) {
        // Result -1 means a network failure and 0 means the upload failed; any other value leaves
        // the message as it was.
        switch (result){
            case -1:
                message = "网络连接失败..";

                break;

            case 0:
                message = "上传失败";

                break;

            case 1:
                if (intentover == null) {
                    intentover = new Intent();
                }

                // The same CrewInfo objects are flagged as uploaded and then put into the result,
                // so the caller receives the updated list; entries without an inner record are
                // skipped.
                setDatasToUploadStatus();

                Bundle bundle = new Bundle();
                bundle.putSerializable("Info", (Serializable) datas);
                intentover.putExtras(bundle);

                message = "上传成功";

                break;
        }

        // Runs for every result code, including the failures, so the screen always closes with the
        // outcome.
        backResult(result);
    }

    /** 将上传成功的数据状态置为已上传 */
    private void setDatasToUploadStatus(){
        if (datas != null){
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getCrewInfo() != null) {
                    datas.get(i).getCrewInfo().setIS_UPLOAD(true);
                }
            }
        }
    }
}
