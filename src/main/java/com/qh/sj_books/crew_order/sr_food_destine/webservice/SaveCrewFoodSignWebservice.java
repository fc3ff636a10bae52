/*
 * Calls SaveSRFoodDestineSignInfo for a single food with one json parameter. getObjectInfo builds
 * an RSSignResultInfo from the inherited _message, plus a WSCrewFood parsed from the Data key when
 * present. readInfo has to be called first so that these inherited fields are filled.
 */
package com.qh.sj_books.crew_order.sr_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class SaveCrewFoodSignWebservice  extends WSInfo{
	      
    
    // 入参
    private String json = "";

    public SaveCrewFoodSignWebservice() {
        _method = "SaveSRFoodDestineSignInfo";
    }

    public SaveCrewFoodSignWebservice(String json) {
        this._method = "SaveSRFoodDestineSignInfo";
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
            // Created before the _jObject check, so a null reply still gives a result holding only
            // _message, unlike the delete service.
            rs = new RSSignResultInfo();
            rs.setMsg(_message);
            if (_jObject!= null) {
                JSONObject mobj = ToJSONObject(_jObject,"Data");
                // Both Java null and JSON null Data leave crewFood unset while keeping the
                // message.
                if (mobj != null && mobj != JSONObject.NULL) {
                    Object obj = AppTools.jsonToObject(mobj.toString(),
                            WSCrewFood.class);
                    if (obj != null) {
                        WSCrewFood ws = (WSCrewFood) obj;
                        rs.setCrewFood(ws);
                    }
                }
            }
        } catch (Exception e) {
        	e.printStackTrace();
            AppLog.Get().e(e);
            // Any exception during parsing drops the whole result, including the message already
            // set.
            rs = null;
        }
        return rs;
    }
    
}
