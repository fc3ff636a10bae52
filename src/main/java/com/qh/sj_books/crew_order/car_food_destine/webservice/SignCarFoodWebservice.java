/*
 * Wraps the SignCarFoodServerInfo remote method. readInfo puts the JSON payload under the "json"
 * parameter and hands the request to WSInfo. getObjectInfo then copies the reply's Message into a
 * new WebServiceResult.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

public class SignCarFoodWebservice extends WSInfo {

    private String json =  "";

    public SignCarFoodWebservice()
    {
        _method = "SignCarFoodServerInfo";
    }

    public SignCarFoodWebservice(String json)
    {
        _method = "SignCarFoodServerInfo";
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

        // This stays null if super.getObjectInfo or the Message lookup throws; the exception is
        // printed and logged, and callers receive null.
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
