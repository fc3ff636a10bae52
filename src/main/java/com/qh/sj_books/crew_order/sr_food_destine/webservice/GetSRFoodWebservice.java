/*
 * Queries GetSRFoodDestineInfo with one json parameter and maps the Data object of the reply onto
 * RsFoodInfo. readInfo fills the parameter map and makes the call. getObjectInfo then converts the
 * inherited _jObject.
 */
package com.qh.sj_books.crew_order.sr_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.crew_order.sr_food_destine.model.RsFoodInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class GetSRFoodWebservice extends WSInfo{
	      
    
    // 入参
    private String json = "";

    public GetSRFoodWebservice() {
        _method = "GetSRFoodDestineInfo";
    }

    public GetSRFoodWebservice(String json) {
        this._method = "GetSRFoodDestineInfo";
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
        RsFoodInfo info = null;
        try {
            super.getObjectInfo();            
            // A null _jObject skips parsing and returns null without an exception.
            if (_jObject!= null) {                
                JSONObject obj = ToJSONObject(_jObject,"Data");
                // Missing Data returns null at once, the same value a parse error gives.
                if (obj == null || obj== JSONObject.NULL)
                    return null;                
                // The whole Data object is converted in one step, so its four lists arrive as
                // RsFoodInfo fields.
                info = (RsFoodInfo) AppTools.jsonToObject(obj.toString(), RsFoodInfo.class);
            }
        } catch (Exception e) {
        	e.printStackTrace();
            AppLog.Get().e(e);
            info = null;
        }
        return info;
    }
    
}
