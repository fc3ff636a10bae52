/*
 * Runs the out-skin arrangement upload off the UI thread. doInBackground builds the webservice
 * with the stored JSON and calls readInfo; on success it keeps the object result in obj and
 * returns the service status, otherwise it returns -1.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 上传被外皮数据
 */
public class UploadOutSkinArrangeAsyncTask extends BaseAsyncTask{
    private String json = "";

    public UploadOutSkinArrangeAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Integer result = -1;
        UploadOutSkinArrangeWebservice WSInfo = new UploadOutSkinArrangeWebservice(json);
        if (WSInfo.readInfo()) {
            obj = WSInfo.getObjectInfo();
            result = WSInfo.getStatus();
        }
        return result;
    }

    @Override
    protected void loaded(int status) {
        super.loaded(status);
    }
}
