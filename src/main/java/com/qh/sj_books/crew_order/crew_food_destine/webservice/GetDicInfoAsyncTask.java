/*
 * Loads the food booking dictionary on a background thread for a train code and the cb value,
 * storing the parsed DicInfo in obj and returning the reply status. A failed readInfo returns -1
 * and sets no fallback message, unlike the save, get and replace tasks.
 */
package com.qh.sj_books.crew_order.crew_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class GetDicInfoAsyncTask extends BaseAsyncTask {

    private String trainCode = "";
    private String cb = "";

    public GetDicInfoAsyncTask(String trainCode, String cb) {
        this.trainCode = trainCode;
        this.cb = cb;
    }

    @Override
    protected Object doInBackground(Object... params) {
        GetDicInfoWebservice ws = new GetDicInfoWebservice(trainCode, cb);

        Integer result = -1;
        if (ws.readInfo().booleanValue()) {
            obj = ws.getObjectInfo();
            result = (int) ws.getStatus();
        }

        return result;
    }

    @Override
    protected void loaded(int resultInt) {
        super.loaded(resultInt);
    }
}
