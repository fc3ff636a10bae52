/*
 * Calls the SaveCarFoodServerInfo2 remote method with a JSON payload plus a type and a version,
 * each sent as a string parameter. It reduces the reply to a result carrying only its Message
 * text. Callers run readInfo, then getObjectInfo, which logs any exception and returns null.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

public class SaveCarFoodWebservice extends WSInfo {

    private String json =  "";
    private int type = 0;
    private float version = 0;

    public SaveCarFoodWebservice()
    {
        _method = "SaveCarFoodServerInfo2";
    }

    public SaveCarFoodWebservice(String json, int type, float version)
    {
        _method = "SaveCarFoodServerInfo2";
        this.json = json;
        this.type = type;
        this.version = version;
    }


    @Override
    public Boolean readInfo() {

        if(_hashmap == null){_hashmap = new HashMap<String, String>();}
        _hashmap.put("json",this.json);
        // String.valueOf turns the numbers into text: type 3 gives "3", version 1.5f gives "1.5",
        // and the default version 0 gives "0.0".
        _hashmap.put("type", String.valueOf(this.type));
        _hashmap.put("version", String.valueOf(this.version));

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {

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
