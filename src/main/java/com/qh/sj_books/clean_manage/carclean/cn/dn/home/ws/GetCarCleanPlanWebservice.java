/*
 * Requests "GetCarCleanPlanInfo" with three filter parameters. The response's "Data" array becomes
 * a list of TB_CLN_PLAN, wrapped with the server message in a WebServiceResult. readInfo must run
 * first, because getObjectInfo reads the _jObject the base request produced.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCarCleanPlanWebservice extends WSInfo{

    private String clean_date = "";
    private String type_code = "";
    private String clean_type_code = "";

    public GetCarCleanPlanWebservice() {
        _method = "GetCarCleanPlanInfo";
    }

    public GetCarCleanPlanWebservice(String clean_date, String type_code, String clean_type_code) {
        _method = "GetCarCleanPlanInfo";
        this.clean_date = clean_date;
        this.type_code = type_code;
        this.clean_type_code = clean_type_code;
    }

    /**
     * Writes all three filters into the parameter map before delegating. A repeat call on the same
     * instance overwrites the earlier values.
     */
    @Override
    public Boolean readInfo() {
        if(_hashmap == null){
            _hashmap = new HashMap<>();
        }
        _hashmap.put("clean_date", clean_date);
        _hashmap.put("type_code", type_code);
        _hashmap.put("clean_type_code", clean_type_code);
        return super.readInfo();
    }

    /**
     * Returns null if there is no response object or no "Data" array. An empty array yields a
     * result with an empty list. An element that is not a JSON object makes getJSONObject throw,
     * so the exception is logged and null is returned instead of a partial list.
     */
    @Override
    public Object getObjectInfo() {
        try {
            super.getObjectInfo();
            if (_jObject == null) {
                return null;
            }
            JSONArray jArr = this.ToJSONArray(_jObject, "Data");
            if (jArr == null || jArr == JSONObject.NULL) {
                return null;
            }
            List<TB_CLN_PLAN> infoList = new ArrayList<>();
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject job = jArr.getJSONObject(i);
                infoList.add((TB_CLN_PLAN) AppTools.jsonToObject(job.toString(), TB_CLN_PLAN.class));
            }
            WebServiceResult<List<TB_CLN_PLAN>> result = new WebServiceResult<>();
            result.setMsg(_message);
            result.setObj(infoList);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }
}
