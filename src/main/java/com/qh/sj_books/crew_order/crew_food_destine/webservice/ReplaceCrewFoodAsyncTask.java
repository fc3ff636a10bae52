/*
 * Sends a replacement crew food record as JSON through ReplaceCrewFoodWebservice on a background
 * thread. It returns the reply status and puts a result holding only the message in obj.
 */
package com.qh.sj_books.crew_order.crew_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;

public class ReplaceCrewFoodAsyncTask extends BaseAsyncTask {
    private String json = "";

    public ReplaceCrewFoodAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ReplaceCrewFoodWebservice ws = new ReplaceCrewFoodWebservice(json);

        Integer result = -1;
        if (ws.readInfo().booleanValue()) {
            obj = ws.getObjectInfo();
            result = (int) ws.getStatus();
        } else {
            final WebServiceResult<WSCrewFood> webServiceResult = new WebServiceResult<>();
            webServiceResult.setMsg("无法连接服务器");
            obj = webServiceResult;
        }

        return result;
    }

    @Override
    protected void loaded(int resultInt) {
        super.loaded(resultInt);
    }
}
