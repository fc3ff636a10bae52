/*
 * Runs UpdateFoodInfoWebservice in the background for one train code. It stores the parsed reply,
 * or a cannot-connect result, in the inherited obj and returns the service status, or -1 when
 * readInfo fails.
 */
package com.qh.sj_books.crew_order.crew_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.model.FOOD_DESTINE_INFO;

public class UpdateFoodInfoAsyncTask extends BaseAsyncTask {

    private String trainCode = "";

    public UpdateFoodInfoAsyncTask(String trainCode) {
        this.trainCode = trainCode;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The train code is passed to the constructor's json parameter, so it is sent under the
        // "json" key.
        UpdateFoodInfoWebservice ws = new UpdateFoodInfoWebservice(this.trainCode);
        Integer state;
        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            state = ws.getStatus();
        } else {
            WebServiceResult<FOOD_DESTINE_INFO> resultInfo = new WebServiceResult();
            resultInfo.setMsg("无法连接服务器");
            obj = resultInfo;
            state = -1;
        }
        return state;
    }

    @Override
    protected void loaded(int success) {
        super.loaded(success);
    }
}
