/*
 * Calls GetDMFoodDestineInfo with the query JSON and client version as string parameters. It turns
 * the reply's Data object into a DMFoodInfo inside a WebServiceResult that also carries the reply
 * message.
 */
package com.qh.sj_books.crew_order.crew_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.model.DMFoodInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class GetCrewFoodWebservice extends WSInfo {
    private String json = "";
    private float version = 0;

    public GetCrewFoodWebservice() {
        _method = "GetDMFoodDestineInfo";
    }

    public GetCrewFoodWebservice(String json, float version) {
        _method = "GetDMFoodDestineInfo";
        this.json = json;
        this.version = version;
    }

    @Override
    public Boolean readInfo() {
        if (_hashmap == null)
            _hashmap = new HashMap<String, String>();

        _hashmap.put("json", json);
        // The float version is sent in its String.valueOf form, so 2.5f becomes "2.5".
        _hashmap.put("version", String.valueOf(version));
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        WebServiceResult<DMFoodInfo> result = null;
        try {
            // The base call's return value is ignored; the code reads _jObject and _message after
            // it instead.
            super.getObjectInfo();
            if (_jObject == null)
                return null;

            final JSONObject data = ToJSONObject(_jObject, "Data");
            result = new WebServiceResult<>();
            result.setMsg(_message);
            // A reply without usable Data still gives a result that carries the message but no
            // object. A null _jObject or any exception during parsing gives null instead.
            if (data != null && data != JSONObject.NULL) {
                DMFoodInfo dmFoodInfo = (DMFoodInfo) AppTools.jsonToObject(
                        data.toString(), DMFoodInfo.class);
                result.setObj(dmFoodInfo);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
            result = null;
        }

        return result;
    }
}
