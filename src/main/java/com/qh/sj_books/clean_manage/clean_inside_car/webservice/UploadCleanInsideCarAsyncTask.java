/*
 * Runs the clean-inside-car upload off the main thread: it sends the JSON string through
 * UploadCleanInsideCarWebservice, keeps the parsed reply in the inherited obj field and returns
 * the service status.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * Description: 上传车厨内卫生清洁 数据 异步任务
 */

public class UploadCleanInsideCarAsyncTask extends BaseAsyncTask {
    private String json = "";

    public UploadCleanInsideCarAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        UploadCleanInsideCarWebservice web = new UploadCleanInsideCarWebservice(json);
        // Stays -1 when readInfo fails, and obj is then left unchanged.
        Integer result = -1;
        if (web.readInfo()) {
            obj = web.getObjectInfo();
            result = web.getStatus();
        }
        return result;
    }

    @Override
    protected void loaded(int res) {
        super.loaded(res);
    }
}
