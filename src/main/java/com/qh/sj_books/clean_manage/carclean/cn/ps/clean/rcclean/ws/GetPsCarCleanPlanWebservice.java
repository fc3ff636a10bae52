/*
 * Queries the service method GetPsCarCleanPlanInfo with four string filters and turns the reply
 * into a list of VI_CLN_CARCLEAN_PS_PLAN rows. readInfo must run first: it places the filters in
 * the inherited request map and lets WSInfo make the call. getObjectInfo then reads the reply that
 * WSInfo parsed into _jObject and _message, and wraps the list and the message in a
 * WebServiceResult.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean.ws;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetPsCarCleanPlanWebservice extends WSInfo {

    private String clean_date = "";
    private String train_code = "";
    private String clean_type = "";
    private String cxh = "";

    public GetPsCarCleanPlanWebservice() {
        super();
        super._method = "GetPsCarCleanPlanInfo";
    }

    public GetPsCarCleanPlanWebservice(String clean_date, String train_code, String clean_type, String cxh) {
        super();
        super._method = "GetPsCarCleanPlanInfo";
        this.clean_date = clean_date;
        this.train_code = train_code;
        this.clean_type = clean_type;
        this.cxh = cxh;
    }

    @Override
    public Boolean readInfo() {
        // The map is created only when absent, so an existing map is reused and these four keys
        // are overwritten with this request's filters.
        if (_hashmap == null)
            _hashmap = new HashMap<>();
        _hashmap.put("clean_date", this.clean_date);
        _hashmap.put("train_code", this.train_code);
        _hashmap.put("clean_type", this.clean_type);
        _hashmap.put("cxh", this.cxh);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        WebServiceResult res = null;
        try {
            // The base class parses the raw reply into _jObject here, before the Data array is
            // read from it.
            super.getObjectInfo();
            if (_jObject == null) {
                return null;
            }
            JSONArray juser = ToJSONArray(_jObject, "Data");
            if (juser == null || juser == JSONObject.NULL) {
                return null;
            }
            List<VI_CLN_CARCLEAN_PS_PLAN> infos = new ArrayList<>();
            // Each element of Data becomes one plan object, in the same order; an empty array
            // gives an empty list rather than null.
            for (int i = 0; i < juser.length(); i++) {
                JSONObject job = juser.getJSONObject(i);
                VI_CLN_CARCLEAN_PS_PLAN item = (VI_CLN_CARCLEAN_PS_PLAN) AppTools.jsonToObject(job.toString(), VI_CLN_CARCLEAN_PS_PLAN.class);
                infos.add(item);
            }
            res = new WebServiceResult();
            res.setMsg(_message);
            res.setObj(infos);
            return res;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
            res = null;
        }
        return res;
    }
}
