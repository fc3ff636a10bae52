/*
 * Sends JSON to the SaveCarFoodDetailDestineInfo remote method and turns the reply into a result
 * that carries only its message. The async task calls readInfo first and calls getObjectInfo only
 * when readInfo returns true.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

public class SaveCarFoodDetailWebservice extends WSInfo {

    private String json =  "";

    public SaveCarFoodDetailWebservice()
    {
        _method = "SaveCarFoodDetailDestineInfo";
    }

    public SaveCarFoodDetailWebservice(String json)
    {
        _method = "SaveCarFoodDetailDestineInfo";
        this.json = json;
    }


    @Override
    public Boolean readInfo() {

        // The map is created lazily and the "json" key is overwritten on each call, so repeated
        // calls send only the latest payload.
        if(_hashmap == null){_hashmap = new HashMap<String, String>();}
        _hashmap.put("json",this.json);

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {

        WebServiceResult<String> result = null;
        try{
            super.getObjectInfo();
            // Any exception here, including a failed Message lookup, is printed and logged, and
            // the method then returns null.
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
