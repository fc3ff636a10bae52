/*
 * Background task that sends a JSON payload to DelCarFoodInfoWebservice and leaves the parsed
 * reply in the inherited obj field for the base class's completion handling. It returns the web
 * service status when the request succeeds and -1 when it does not.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;

/**
 * 删除车上点餐数据
 */
public class DelCarFoodAsyncTask extends BaseAsyncTask {

    private String json = "";

    public DelCarFoodAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Object obj = null;
        // -1 stays as the result whenever readInfo fails, so callers can tell a failed request
        // from any status the server sends.
        int result = -1;
        DelCarFoodInfoWebservice wsInfo = new DelCarFoodInfoWebservice(json);
        if (wsInfo.readInfo()) {
            obj = wsInfo.getObjectInfo();
            result = wsInfo.getStatus();
        } else {
            // On failure a WebServiceResult carrying only the "cannot connect to server" message
            // replaces the missing reply, so obj is never null on this path.
            WebServiceResult<TB_CREW_DESTINE_CAR> resultInfo = new WebServiceResult<TB_CREW_DESTINE_CAR>();
            resultInfo.setMsg("无法连接服务器");
            obj = resultInfo;
        }
        // obj is stored on the task before returning, because loaded only receives the int result.
        this.obj = obj;
        return result;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
