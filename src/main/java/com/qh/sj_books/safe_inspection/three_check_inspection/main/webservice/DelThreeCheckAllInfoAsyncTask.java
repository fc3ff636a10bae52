/*
 * Sends the RemoveThreeCheckAllInfo web service request for one master id on a background thread
 * and returns the service status as the task result.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class DelThreeCheckAllInfoAsyncTask extends BaseAsyncTask {
    private String masterId = "";

    @Override
    protected void loaded(int intReturnCode) {
        super.loaded(intReturnCode);
    }

    public DelThreeCheckAllInfoAsyncTask(String masterId) {
        this.masterId = masterId;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The value stays -1 when readInfo fails, so listeners can tell a failed request from a
        // status the server sent back.
        Integer intReturnCode = -1;
        DelThreeCheckAllInfoWebservice task = new DelThreeCheckAllInfoWebservice(masterId);
        if (task.readInfo()) {
            obj = task.getObjectInfo();
            intReturnCode = task.getStatus();
        }
        return intReturnCode;
    }
}
