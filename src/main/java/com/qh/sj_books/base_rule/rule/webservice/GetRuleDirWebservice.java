/*
 * Calls the remote method GetRuleDir with a deptCode parameter and turns the reply's Data array
 * into a list of RuleDirItem. readInfo adds the parameter to the inherited _hashmap before the
 * base request runs. getObjectInfo reads the inherited _jObject afterwards, so it only has a
 * result once readInfo has returned true, which is the order GetRuleDirAsyncTask follows.
 */
package com.qh.sj_books.base_rule.rule.webservice;

import com.qh.sj_books.base_rule.rule.bean.RuleDirItem;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetRuleDirWebservice extends WSInfo {

    private String deptCode = "";

    /**
     * Leaves deptCode empty, so readInfo sends an empty deptCode.
     */
    public GetRuleDirWebservice() {
        _method = "GetRuleDir";
    }

    public GetRuleDirWebservice(String deptCode) {
        this._method = "GetRuleDir";
        this.deptCode = deptCode;
    }

    @Override
    public Boolean readInfo() {
        if (_hashmap == null) {
            _hashmap = new HashMap<String, String>();
        }

        _hashmap.put("deptCode", deptCode);

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        try {
            super.getObjectInfo();
            List<RuleDirItem> list = null;
            if (_jObject == null) {
                return null;
            }

            JSONArray juser = ToJSONArray(_jObject, "Data");
            if (juser == null || juser == JSONObject.NULL) {
                return null;
            }

            // An empty Data array yields an empty list rather than null. Null means no reply
            // object, no Data array, or a parse error, which is logged.
            list = new ArrayList<>();
            for (int i = 0; i < juser.length(); i++) {
                JSONObject job = juser.getJSONObject(i);

                RuleDirItem info = (RuleDirItem) AppTools.jsonToObject(job.toString(), RuleDirItem.class);

                list.add(info);
            }

            return list;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }

        return null;
    }
}
