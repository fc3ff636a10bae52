/*
 * Background task that sends a JSON string through UploadBeddingWebservice and returns its status
 * code, or -1 when the request fails.
 */
package com.qh.sj_books.clean_manage.bedding.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class UploadBeddingAsyncTask extends BaseAsyncTask {
    public UploadBeddingAsyncTask(String json) {
        this.json = json;
    }

    private String json = "";

    @Override
    protected Object doInBackground(Object... object) {
        // Stays -1 unless readInfo reports success, so callers can tell a failed request from any
        // status the service returns.
        int flag = -1;
        UploadBeddingWebservice mUploadBeddingWebservice = new UploadBeddingWebservice(json);
        if (mUploadBeddingWebservice.readInfo()) {
            // UploadBeddingWebservice.getObjectInfo always returns null, so obj ends up null even
            // on success.
            obj = mUploadBeddingWebservice.getObjectInfo();
            flag = mUploadBeddingWebservice.getStatus();
        }
        return flag;
    }

    @Override
    protected void loaded(int id) {
        super.loaded(id);
    }
}
