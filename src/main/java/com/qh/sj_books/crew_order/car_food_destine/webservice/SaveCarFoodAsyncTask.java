/*
 * Background task that saves car meal booking data by passing a JSON payload, an integer type and
 * a float version to SaveCarFoodWebservice. It keeps the reply in the inherited obj field and
 * returns the service status. When the request fails it returns -1 and sets obj to a
 * WebServiceResult with the connection-error message.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;

/**
 * 保存车上点餐数据
 */
public class SaveCarFoodAsyncTask extends BaseAsyncTask {

    private String json = "";
    private float version = 0f;
    private int type = 0;

    /**
     * The constructor takes (json, type, version) and forwards them in that same order to the web
     * service wrapper.
     */
    public SaveCarFoodAsyncTask(String json, int type, float version) {
        this.json = json;
        this.type = type;
        this.version = version;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Object obj = null;
        int result = -1;
        // type and version go to the wrapper unchanged, and this task does not check their ranges.
        SaveCarFoodWebservice wsInfo = new SaveCarFoodWebservice(json, type, version);
        if (wsInfo.readInfo()) {
            obj = wsInfo.getObjectInfo();
            result = wsInfo.getStatus();
        } else {
            // The placeholder keeps obj non-null on connection failure, so callers can show its
            // message.
            WebServiceResult<TB_CREW_DESTINE_CAR> resultInfo = new WebServiceResult<TB_CREW_DESTINE_CAR>();
            resultInfo.setMsg("无法连接服务器");
            obj = resultInfo;
        }
        // obj must be set before returning, because loaded receives only the status integer.
        this.obj = obj;
        return result;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
