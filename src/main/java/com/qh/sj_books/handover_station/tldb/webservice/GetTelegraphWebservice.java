/*
 * Web call named GetTelegraphInfo that sends one JSON string and turns the reply's Data array into
 * a list of TELEGRAPH_INFO. Each array element is mapped field by field through
 * AppTools.jsonToObject.
 */
package com.qh.sj_books.handover_station.tldb.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.handover_station.tldb.model.TELEGRAPH_INFO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取电报
 */
public class GetTelegraphWebservice extends WSInfo
{

    private String json = "";

    public GetTelegraphWebservice()
    {
        _method = "GetTelegraphInfo";
    }

    public GetTelegraphWebservice(String json) {
        _method = "GetTelegraphInfo";
        this.json = json;
    }



    @Override
    public Boolean readInfo()
    {
        if (_hashmap == null)
            _hashmap = new HashMap<String, Object>();

        // The query JSON goes under the key "json", the same as in the delete and save calls.
        _hashmap.put("json", json);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo()
    {
        // Possible results: null when there is no parsed object, no Data array, or an exception;
        // an empty list when Data is an empty array.
        ArrayList<TELEGRAPH_INFO> list = null;
        try
        {
            // The return value is dropped. Only _jObject, which is read afterward, is used.
            super.getObjectInfo();
            if (_jObject == null)
                return list;

            JSONArray Data = this.ToJSONArray(_jObject, "Data");
            if (Data == null || Data == JSONObject.NULL)
                return list;

            JSONObject job;
            list = new ArrayList<TELEGRAPH_INFO>();
            // Each element keeps its position in the array. If one element fails to convert, the
            // exception discards the whole list and null is returned.
            for (int i = 0; i < Data.length(); i++) {
                job = Data.getJSONObject(i);
                TELEGRAPH_INFO item = (TELEGRAPH_INFO) AppTools.jsonToObject(job.toString(), TELEGRAPH_INFO.class);
                list.add(item);
            }

            return list;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }

}
