/*
 * Runs the upload off the main thread. doInBackground builds the web-service call with the JSON
 * given to the constructor and returns its status code. It also keeps getObjectInfo's result in
 * the inherited obj field.
 */
package com.qh.sj_books.safe_inspection.monthly_clingage_inspection.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class UploadMonthlyClingageInspectionAsyncTask extends BaseAsyncTask {

    private String json = "";

    public UploadMonthlyClingageInspectionAsyncTask(String json){
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        UploadMonthlyClingageInspectionWebServer ws = new UploadMonthlyClingageInspectionWebServer(json);
        // -1 is what gets returned when readInfo reports failure.
        Integer obj = -1;
        if (ws.readInfo()){
            this.obj = ws.getObjectInfo();
            obj = ws.getStatus();
        }
        return obj;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
