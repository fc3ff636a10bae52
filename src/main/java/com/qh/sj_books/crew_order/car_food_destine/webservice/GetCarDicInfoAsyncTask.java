/*
 * Background task that fetches the car meal dictionary for one train code through
 * GetCarDicInfoWebservice. It stores the mapped TB_CREW_DESTINE_CAR_DIC or null in obj, and
 * returns the service status or -1.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 获取车-服务器字典
 */
public class GetCarDicInfoAsyncTask extends BaseAsyncTask {

    private String trainCode = "";

    public GetCarDicInfoAsyncTask(String trainCode) {
        this.trainCode = trainCode;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Object obj = null;
        int result = -1;
        GetCarDicInfoWebservice wsInfo = new GetCarDicInfoWebservice(trainCode);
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
