/*
 * Runs the SaveThreeCheckInfo web service call in the background with the JSON given at
 * construction, returning the service status and putting the service's object result in the
 * inherited obj field.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.edit.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 保存三查数据
 */
public class SaveThreeCheckInfoAsyncTask extends BaseAsyncTask {

    private String json = "";

    public SaveThreeCheckInfoAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The result stays -1 when readInfo reports failure, so -1 marks a call that never
        // produced a status.
        int status = -1;
        SaveThreeCheckInfoWebservice ws = new SaveThreeCheckInfoWebservice(json);
        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            status = ws.getStatus();
        }
        return status;
    }


    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
