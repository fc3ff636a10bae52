/*
 * Sends the RemoveThreeCheckInfo request for one slave id on a background thread and returns the
 * service status, or -1 when readInfo fails.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.webservice.del;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class DelThreeCheckInfoAsyncTask extends BaseAsyncTask {
    private String slave_id = "";

    @Override
    protected void loaded(int intReturnCode) {
        super.loaded(intReturnCode);
    }
    public DelThreeCheckInfoAsyncTask(String slave_id) {
        this.slave_id = slave_id;
    }
    @Override
    protected Object doInBackground(Object... params) {
        Integer intReturnCode = -1;
        DelThreeCheckInfoWebservice task = new DelThreeCheckInfoWebservice(slave_id);
        if (task.readInfo()) {
            // obj is assigned only when readInfo succeeds, just before the status is read.
            obj = task.getObjectInfo();
            intReturnCode = task.getStatus();
        }
        return intReturnCode;
    }
}
