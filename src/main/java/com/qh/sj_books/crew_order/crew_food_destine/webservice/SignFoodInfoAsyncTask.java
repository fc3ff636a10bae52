/*
 * Runs SignFoodInfoWebservice off the main thread and hands its result to BaseAsyncTask through
 * the inherited obj field and the returned status.
 */
package com.qh.sj_books.crew_order.crew_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;

public class SignFoodInfoAsyncTask extends BaseAsyncTask {

    private String json = "";

    public SignFoodInfoAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        SignFoodInfoWebservice ws = new SignFoodInfoWebservice(this.json);
        Integer state;
        // When readInfo fails, no reply is parsed: obj gets a result carrying a cannot-connect
        // message and the state is -1.
        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            state = ws.getStatus();
        } else {
            WebServiceResult<WSCrewFood> resultInfo = new WebServiceResult();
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
