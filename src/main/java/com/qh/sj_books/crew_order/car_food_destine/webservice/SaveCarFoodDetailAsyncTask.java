/*
 * Runs the detail-save call off the UI thread. doInBackground builds a SaveCarFoodDetailWebservice
 * from the stored JSON and calls readInfo. On success it stores the parsed result in the inherited
 * obj and returns the service status. On failure it stores a result holding only a cannot-connect
 * message and returns -1.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR_DETAIL;

public class SaveCarFoodDetailAsyncTask extends BaseAsyncTask {

    private String json = "";

    public SaveCarFoodDetailAsyncTask( String json) {
        this.json = json;
    }


    @Override
    protected Object doInBackground(Object... params) {
        Integer status;
        SaveCarFoodDetailWebservice ws = new SaveCarFoodDetailWebservice(json);
        if(ws.readInfo()){
            obj = ws.getObjectInfo();
            status = ws.getStatus();
        }else{
            WebServiceResult<TB_CREW_DESTINE_CAR_DETAIL> resultInfo = new WebServiceResult<TB_CREW_DESTINE_CAR_DETAIL>();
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
