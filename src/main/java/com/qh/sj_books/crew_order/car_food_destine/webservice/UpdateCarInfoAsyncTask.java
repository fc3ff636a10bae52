/*
 * Fetches car-food destine info off the UI thread. The train code given to the constructor is
 * passed to UpdateCarInfoWebservice, which sends it as the "json" parameter. A successful read
 * leaves the parsed result in obj and returns the service status. A failed read leaves a
 * cannot-connect message and returns -1.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.car_food_destine.model.CAR_FOOD_DESTINE_INFO;

public class UpdateCarInfoAsyncTask extends BaseAsyncTask {

    private String trainCode = "";

    public UpdateCarInfoAsyncTask(String trainCode) {

        this.trainCode = trainCode;
    }


    @Override
    protected Object doInBackground(Object... params) {
        Integer status;
        UpdateCarInfoWebservice ws = new UpdateCarInfoWebservice(trainCode);
        if(ws.readInfo()){
            obj = ws.getObjectInfo();
            status = ws.getStatus();
        }else{
            WebServiceResult<CAR_FOOD_DESTINE_INFO> resultInfo = new WebServiceResult<CAR_FOOD_DESTINE_INFO>();
            resultInfo.setMsg("无法连接服务器");
            obj = resultInfo;
            status = -1;
        }
        return status;
    }

    protected void loaded(int result){
        super.loaded(result);
    }
}
