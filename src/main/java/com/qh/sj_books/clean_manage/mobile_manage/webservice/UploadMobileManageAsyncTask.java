/*
 * Runs the upload of one JSON string through UploadMobileManageWebservice in the background and
 * returns an Integer status as the task result. When readInfo succeeds, it stores getObjectInfo's
 * return value in the inherited obj field and takes the status from the service.
 */
package com.qh.sj_books.clean_manage.mobile_manage.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * Des:app上传异步任务
 */
public class UploadMobileManageAsyncTask extends BaseAsyncTask {
    private String json = "";

    public UploadMobileManageAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        UploadMobileManageWebservice uploadMobileManageWebservice = new UploadMobileManageWebservice(json);
        // Stays -1 when readInfo returns false, so a failed call can be told apart from any status
        // the service reports.
        Integer status = -1;
        if (uploadMobileManageWebservice.readInfo()) {
            obj = uploadMobileManageWebservice.getObjectInfo();
            status = uploadMobileManageWebservice.getStatus();
        }
        return status;
    }

    @Override
    protected void loaded(int what) {
        super.loaded(what);
    }

}
