/*
 * Background task that requests car meal bookings through GetCarFoodWebservice, passing a JSON
 * query and a float version. It stores the returned list, or null, in obj and returns the service
 * status, or -1 if the request failed.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 获取车上点餐数据
 */
public class GetCarFoodAsyncTask extends BaseAsyncTask {

    private String json = "";
    private float version = 0f;

    public GetCarFoodAsyncTask(String json, float version) {
        this.json = json;
        this.version = version;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Object obj = null;
        int result = -1;
        GetCarFoodWebservice wsInfo = new GetCarFoodWebservice(json, version);
        if (wsInfo.readInfo()) {
            obj = wsInfo.getObjectInfo();
            result = wsInfo.getStatus();
        }
        this.obj = obj;
        return result;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
