/*
 * Calls ReplaceCrewFoodDestineInfo with the record JSON and reports only the reply's message. No
 * record is parsed back, even though the result is typed for WSCrewFood.
 */
package com.qh.sj_books.crew_order.crew_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;

import java.util.HashMap;

public class ReplaceCrewFoodWebservice extends WSInfo {
    private String json = "";

    public ReplaceCrewFoodWebservice() {
        _method = "ReplaceCrewFoodDestineInfo";
    }

    public ReplaceCrewFoodWebservice(String json) {
        _method = "ReplaceCrewFoodDestineInfo";
        this.json = json;
    }

    @Override
    public Boolean readInfo() {
        if (_hashmap == null)
            _hashmap = new HashMap<String, String>();

        _hashmap.put("json", json);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        WebServiceResult<WSCrewFood> result = null;
        try {
            super.getObjectInfo();

            // Reads Message directly from the reply object and overwrites _message with it. If the
            // key is absent, getString throws a JSONException, which is logged and makes the
            // result null.
            _message = _jObject.getString("Message");
            result = new WebServiceResult<>();
            result.setMsg(_message);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
            result = null;
        }

        return result;
    }
}
