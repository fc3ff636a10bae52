/*
 * Wraps the DelCrewFoodDestineInfo operation. readInfo puts the JSON under the key json in the
 * parameter map before the base call. getObjectInfo passes the base result through, and logs and
 * returns null if that call throws.
 */
package com.qh.sj_books.crew_order.crew_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class DelCrewFoodInfoWebservice extends WSInfo {
    private String json = "";

    public DelCrewFoodInfoWebservice() {
        _method = "DelCrewFoodDestineInfo";
    }

    /**
     * Both constructors set the same _method; the no-argument one leaves json as an empty string.
     */
    public DelCrewFoodInfoWebservice(String json) {
        _method = "DelCrewFoodDestineInfo";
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
        Object result = null;
        try {
            result = super.getObjectInfo();
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }

        return result;
    }
}
