/*
 * Runs the clingage upload web service call in the background with the given JSON, storing its
 * parsed object in the inherited obj and returning its status.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class UploadClingageAsyncTask extends BaseAsyncTask {

    private String json = "";

    public UploadClingageAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... param) {
        Integer status;
        UploadClingageWebservice wsInfo = new UploadClingageWebservice(json);
        if (wsInfo.readInfo()) {
            obj = wsInfo.getObjectInfo();
            status = wsInfo.getStatus();
        } else {
            // -1 marks a failed read, with obj left unchanged.
            status = -1;
        }
        return status;
    }

    @Override
    protected void loaded(int status) {
        super.loaded(status);
    }


}
