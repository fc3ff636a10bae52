/*
 * Runs the SaveTrainInfo upload in the background, handing the JSON string to
 * UploadTrainWebservice and returning that call's status as the task result.
 */
package com.qh.sj_books.safe_inspection.train_inspection.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class UploadTrainAsyncTask extends BaseAsyncTask {

    private String json = "";

    public UploadTrainAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {

        // Stays -1 when readInfo fails, so callers can tell that the request did not complete.
        Integer status = -1;
        UploadTrainWebservice data = new UploadTrainWebservice(json);
        if (data.readInfo()) {
            obj = data.getObjectInfo();
            status = data.getStatus();
        }
        return status;
    }

    @Override
    protected void loaded(int ret) {
        super.loaded(ret);
    }

}
