/*
 * Wraps the UpdateCarFoodDestineInfo remote method and sends its one string, whatever it holds,
 * under the "json" parameter. readInfo fills the parameter map and hands the request to WSInfo.
 * getObjectInfo turns the reply into a result carrying only the Message text.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

public class UpdateCarInfoWebservice extends WSInfo {

    private String json =  "";

    public UpdateCarInfoWebservice()
    {
        _method = "UpdateCarFoodDestineInfo";
    }

    public UpdateCarInfoWebservice(String json)
    {
        _method = "UpdateCarFoodDestineInfo";
        this.json = json;
    }


    @Override
    public Boolean readInfo() {

        if(_hashmap == null){_hashmap = new HashMap<String, String>();}
        _hashmap.put("json",this.json);

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {

        // Null is returned when any step in the try block throws, after the stack trace is printed
        // and logged.
        WebServiceResult<String> result = null;
        try{
            super.getObjectInfo();
            _message = _jObject.getString("Message");
            result = new WebServiceResult<String>();
            result.setMsg(_message);
        }catch(Exception e){
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return result;
    }
}
