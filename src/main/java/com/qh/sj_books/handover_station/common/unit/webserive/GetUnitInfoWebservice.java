/*
 * Calls the "GetUnitInfo" web method and converts the "Data" array of its JSON reply into a list
 * of UNIT_INFO. readInfo has to run before getObjectInfo, which reads the _jObject inherited from
 * WSInfo; GetUnitInfoAsyncTask calls them in that order.
 */
package com.qh.sj_books.handover_station.common.unit.webserive;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.handover_station.common.unit.model.UNIT_INFO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetUnitInfoWebservice extends WSInfo {
    public GetUnitInfoWebservice() {
        _method = "GetUnitInfo";
    }

    @Override
    public Boolean readInfo() {
        // The base read gets an empty parameter map instead of null, since nothing is put into it
        // here.
        if (_hashmap == null)
            _hashmap = new HashMap<String, Object>();
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        try {
            super.getObjectInfo();
            List<UNIT_INFO> result = null;
            if (_jObject == null) {
                result = null;
            } else {
                JSONArray juser = ToJSONArray(_jObject, "Data");
                // Both a Java null and the JSONObject.NULL sentinel count as no data and give a
                // null result rather than an empty list.
                if ((juser == null) || (juser == JSONObject.NULL)) {
                    result = null;
                } else {
                    result = new ArrayList<UNIT_INFO>();
                    JSONObject job = null;
                    for (int i = 0; i < juser.length(); i++) {
                        job = juser.getJSONObject(i);
                        UNIT_INFO item = (UNIT_INFO) AppTools.jsonToObject(job.toString(), UNIT_INFO.class);
                        result.add(item);
                    }
                }
            }
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
            try {
                return null;
            } catch (Exception exception) {
                return null;
            }
        }
    }
}
