/*
 * Background task that sends a JSON payload to ReplaceCarFoodWebservice and keeps the reply in the
 * inherited obj field. It returns the service status on success. On failure it returns -1 and sets
 * obj to a WebServiceResult carrying the connection-error message.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;

/**
 * 替换车上点餐数据
 */
public class ReplaceCarFoodAsyncTask extends BaseAsyncTask {

    private String json = "";

    public ReplaceCarFoodAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Object obj = null;
        // -1 is returned unless readInfo succeeds and the status is read from the wrapper.
        int result = -1;
        ReplaceCarFoodWebservice wsInfo = new ReplaceCarFoodWebservice(json);
        if (wsInfo.readInfo()) {
            obj = wsInfo.getObjectInfo();
            result = wsInfo.getStatus();
        } else {
            // The fallback object means obj is non-null after a failed request, though a
            // successful request can still leave it null if parsing failed.
            WebServiceResult<TB_CREW_DESTINE_CAR> resultInfo = new WebServiceResult<TB_CREW_DESTINE_CAR>();
            resultInfo.setMsg("无法连接服务器");
            obj = resultInfo;
        }
        // The reply is kept on the task because the loaded callback gets only the integer result.
        this.obj = obj;
        return result;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
