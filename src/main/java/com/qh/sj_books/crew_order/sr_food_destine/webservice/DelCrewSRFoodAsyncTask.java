/*
 * Runs the delete call for an SR crew food record. doInBackground builds the webservice from the
 * JSON given to the constructor and reads it. It then stores the parsed result in the inherited
 * obj field and returns the status.
 */
package com.qh.sj_books.crew_order.sr_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class DelCrewSRFoodAsyncTask extends BaseAsyncTask {

    // 入参
    private String json = "";

    public DelCrewSRFoodAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        DelCrewSRFoodInfoWebservice nfws = new DelCrewSRFoodInfoWebservice(this.json);
        // Stays -1 when readInfo fails; obj is then not touched and getObjectInfo is not called.
        int status = -1;
        // 读取信息
        if (nfws.readInfo()) {
            obj = nfws.getObjectInfo();
            status = nfws.getStatus();
        }
        return status;
    }

    @Override
    protected void loaded(int flag) {
        super.loaded(flag);
    }

}
