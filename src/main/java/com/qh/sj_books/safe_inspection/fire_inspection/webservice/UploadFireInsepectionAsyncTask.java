/*
 * Runs the SaveFireInfo upload in the background with the JSON given to the constructor. When
 * readInfo succeeds, the parsed result goes into the inherited obj field and the service status is
 * returned. Otherwise -1 is returned.
 */
package com.qh.sj_books.safe_inspection.fire_inspection.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class UploadFireInsepectionAsyncTask extends BaseAsyncTask {
    private String json = "";

    public UploadFireInsepectionAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        UploadFireInspectionWebservice ws = new UploadFireInspectionWebservice(json);
        Integer i = -1;
        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            i = ws.getStatus();
        }
        return i;
    }

    @Override
    protected void loaded(int i) {
        super.loaded(i);
    }
}
