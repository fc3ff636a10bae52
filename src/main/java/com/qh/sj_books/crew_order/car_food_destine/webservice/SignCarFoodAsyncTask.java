/*
 * Runs the sign call in the background by reading a SignCarFoodWebservice built from the stored
 * JSON. On success the parsed result goes to obj and the service status is returned. If readInfo
 * fails, obj gets a result with a cannot-connect message and the status is -1.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;

public class SignCarFoodAsyncTask extends BaseAsyncTask {

    private String json = "";

    public SignCarFoodAsyncTask( String json) {
        this.json = json;
    }


    @Override
    protected Object doInBackground(Object... params) {
        Integer status;
        SignCarFoodWebservice ws = new SignCarFoodWebservice(json);
        if(ws.readInfo()){
            obj = ws.getObjectInfo();
            status = ws.getStatus();
        }else{
            WebServiceResult<TB_CREW_DESTINE_CAR> resultInfo = new WebServiceResult<TB_CREW_DESTINE_CAR>();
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
