/*
 * Background task that posts a JSON payload to DelCarFoodDetailInfoWebservice and puts the reply
 * in the inherited obj field. It returns the service status on success, or -1 together with a
 * connection-error WebServiceResult when the request fails.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR_DETAIL;

/**
 * 删除车上点餐明细
 */
public class DelCarFoodDetailAsyncTask extends BaseAsyncTask {

    private String json = "";

    public DelCarFoodDetailAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Object obj = null;
        // The result starts at -1 and changes only if readInfo returns true.
        int result = -1;
        DelCarFoodDetailInfoWebservice wsInfo = new DelCarFoodDetailInfoWebservice(json);
        if (wsInfo.readInfo()) {
            obj = wsInfo.getObjectInfo();
            result = wsInfo.getStatus();
        } else {
            // The failure placeholder carries only a message, so callers read its text, not its
            // data, on this path.
            WebServiceResult<TB_CREW_DESTINE_CAR_DETAIL> resultInfo = new WebServiceResult<TB_CREW_DESTINE_CAR_DETAIL>();
            resultInfo.setMsg("无法连接服务器");
            obj = resultInfo;
        }
        // Set obj before returning, because the base class's loaded callback receives only the
        // integer.
        this.obj = obj;
        return result;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
