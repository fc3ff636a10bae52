/*
 * Calls the DelCrewFoodDestineSRInfo service with one json parameter and turns the reply into an
 * RSSignResultInfo. readInfo must run first. getObjectInfo then reads the inherited _jObject and
 * _message fields and puts the message, plus an optional WSCrewFood taken from the Data key, into
 * the result.
 */
package com.qh.sj_books.crew_order.sr_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class DelCrewSRFoodInfoWebservice extends WSInfo {

    // 入参
    private String json = "";

    /**
     * Leaves json empty, so readInfo sends an empty string under the json key.
     */
    public DelCrewSRFoodInfoWebservice() {
        _method = "DelCrewFoodDestineSRInfo";
    }

    public DelCrewSRFoodInfoWebservice(String json) {
        this._method = "DelCrewFoodDestineSRInfo";
        this.json = json;
    }

    @Override
    public Boolean readInfo() {
        // Reuses an existing parameter map; a second call just overwrites the same json key.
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
            rs = new RSSignResultInfo();
            // A null _jObject gives back an empty result with no message, not null.
            if (_jObject != null) {
                rs.setMsg(_message);
                JSONObject mobj = ToJSONObject(_jObject, "Data");
                // Missing or JSON-null Data still returns rs with the message but no crew food
                // set.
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
            // Any failure while parsing gives null, which callers must tell apart from a result
            // without food.
            rs = null;
        }
        return rs;
    }

}
