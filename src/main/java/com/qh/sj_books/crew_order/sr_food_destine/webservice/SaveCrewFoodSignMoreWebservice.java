/*
 * Sends the json parameter to SaveSRFoodDestineSignInfoByMore. getObjectInfo then reduces the
 * reply to an RSSignResultInfo that carries only the server's Message. readInfo must run before
 * getObjectInfo.
 */
package com.qh.sj_books.crew_order.sr_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;

import java.util.HashMap;

/**
 * 签收多个菜品接口
 * 
 */
public class SaveCrewFoodSignMoreWebservice  extends WSInfo{
	      
    
    // 入参
    private String json = "";

    public SaveCrewFoodSignMoreWebservice() {
        _method = "SaveSRFoodDestineSignInfoByMore";
    }

    public SaveCrewFoodSignMoreWebservice(String json) {
        this._method = "SaveSRFoodDestineSignInfoByMore";
        this.json = json;
    }

    @Override
    public Boolean readInfo() {
        if (_hashmap == null)
            _hashmap = new HashMap<String, String>();
        _hashmap.put("json", this.json);
        return super.readInfo();
    }
    
    @Override
    public Object getObjectInfo() {
        RSSignResultInfo rs = null;
        try {
            super.getObjectInfo();       
            // Reads Message straight from _jObject. A null _jObject or a missing key throws, and
            // the catch turns that into a null result.
            _message=_jObject.getString("Message");
            rs = new RSSignResultInfo();
            rs.setMsg(_message);
        } catch (Exception e) {
        	e.printStackTrace();
            AppLog.Get().e(e);
            rs = null;
        }
        return rs;
    }
    
}
