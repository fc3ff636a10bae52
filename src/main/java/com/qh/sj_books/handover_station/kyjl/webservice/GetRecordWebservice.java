/*
 * Asks the remote method GetRecordInfo for records, sending the caller's JSON string under the key
 * "json". The reply's "Data" array is turned into a list of WSRecordInfo, one per element and in
 * the same order. It returns null when no parsed object exists, "Data" is missing or null, or any
 * step throws.
 */
package com.qh.sj_books.handover_station.kyjl.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.handover_station.kyjl.model.WSRecordInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//获取记录列表
public class GetRecordWebservice extends WSInfo {
    private String json = "";


    public GetRecordWebservice() {
        _method = "GetRecordInfo";
    }

    public GetRecordWebservice(String _json) {
        _method = "GetRecordInfo";
        json = _json;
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
        try {
            // The base result is discarded; the step that follows depends on this call leaving the
            // parsed reply in _jObject.
            super.getObjectInfo();
            if (_jObject == null)
                return null;

            JSONArray array = ToJSONArray(_jObject, "Data");
            // Both a Java null and JSON's null marker end with null. An empty array instead yields
            // an empty list.
            if (array == null || array == JSONObject.NULL)
                return null;

            List<WSRecordInfo> list = new ArrayList<WSRecordInfo>();
            // For example, a "Data" array of two objects gives a two-element list. If either
            // element fails to convert, the exception goes to the catch, and the whole result is
            // null, not a partial list.
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                list.add((WSRecordInfo) AppTools.jsonToObject(
                        obj.toString(), WSRecordInfo.class));
            }
            return list;

        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }
}
