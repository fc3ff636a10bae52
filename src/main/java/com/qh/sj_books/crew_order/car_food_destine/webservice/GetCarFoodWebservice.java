/*
 * Web service wrapper for the remote method GetCarFoodDestineInfo, which sends the JSON query and
 * the version as string parameters. getObjectInfo walks the reply's "Data" array and maps each
 * element into a WSCarFoodInfo, one list entry per element and in array order. The result is null
 * when the reply or array is absent or any element fails, and an empty list when the array is
 * empty.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * android向服务器请求获取车点餐数据
 */
public class GetCarFoodWebservice extends WSInfo {

    private String json = "";
    private float version = 0f;

    public GetCarFoodWebservice() {
        super();
        _method = "GetCarFoodDestineInfo";
    }

    public GetCarFoodWebservice(String json, float version) {
        super();
        _method = "GetCarFoodDestineInfo";
        this.json = json;
        this.version = version;
    }

    public Boolean readInfo() {

        if (_hashmap == null) {
            _hashmap = new HashMap<String, String>();
        }
        _hashmap.put("json", json);
        // The float is sent in Java's text form, for example 2f becomes "2.0" and 1.5f becomes
        // "1.5", so the server receives the decimal point even for whole versions.
        _hashmap.put("version", String.valueOf(version));

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        List<WSCarFoodInfo> list = null;

        try {

            super.getObjectInfo();

            if (_jObject != null) {
                // 获取数组节点
                JSONArray juser = ToJSONArray(_jObject, "Data");
                // A JSON null "Data" gives a null list, while an empty array passes this check and
                // yields an empty list, so callers can tell "no data node" from "no rows".
                if(juser != null && juser != JSONObject.NULL) {
                    list = new ArrayList<WSCarFoodInfo>();
                    for (int i = 0; i < juser.length(); i++) {
                        JSONObject job = juser.getJSONObject(i); //遍历
                        String jsonStr = job.toString();
                        // Each element is turned back into a string and mapped on its own, so one
                        // malformed element throws and ends the whole loop.
                        WSCarFoodInfo entity = (WSCarFoodInfo) AppTools.jsonToObject(jsonStr, WSCarFoodInfo.class);
                        list.add(entity);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // 日志
            AppLog.Get().e(e);
            // The partly built list is discarded on any exception, so callers get either every
            // entry or null, never a partial list.
            list = null;
        }
        return list;
    }
}
