/*
 * Runs the boiler inspection upload off the main thread: doInBackground builds an
 * UploadBoilerWebservice around the JSON given to the constructor and returns the service status
 * code.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 上传锅炉巡检信息
 */
public class UploadBoilerAsyncTask extends BaseAsyncTask {
    private String json = "";

    public UploadBoilerAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        int ret;
        UploadBoilerWebservice ws = new UploadBoilerWebservice(json);

        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            ret = ws.getStatus();
        } else {
            // A failed request is reported as -1 instead of a service status, and obj is left
            // unchanged.
            ret = -1;
        }

        return ret;
    }


    @Override
    protected void loaded(int integer) {
        super.loaded(integer);
    }
}
