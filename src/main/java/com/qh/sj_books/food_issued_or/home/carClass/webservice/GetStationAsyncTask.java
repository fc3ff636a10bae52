/*
 * Runs GetStationWebservice off the main thread, keeping its parsed list in the inherited obj and
 * returning the service status.
 */
package com.qh.sj_books.food_issued_or.home.carClass.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class GetStationAsyncTask extends BaseAsyncTask {

    @Override
    protected Object doInBackground(Object... params) {
        // Stays -1 when readInfo fails; obj is then left untouched.
        Integer result = -1;
        GetStationWebservice mWs = new GetStationWebservice();
        boolean res = mWs.readInfo();
        if (res){
            obj = mWs.getObjectInfo();
            result = mWs.getStatus();
        }
        return result;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }

}
