package com.qh.sj_books.base_rule.rule_browse.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.datebase.bean.Rules;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 获取部门某个规章目录下的规章
 */
public class RulesWebservice extends WSInfo {

    private String deptCode = "";
    private String dirCode = "";

    public RulesWebservice(String deptCode, String dirCode) {
        this._method = "GetRulesInfo";
        this.deptCode = deptCode;
        this.dirCode = dirCode;
    }

    @Override
    public Boolean readInfo() {
        if (_hashmap == null) {
            _hashmap = new HashMap<String, String>();
        }
        _hashmap.put("deptCode", deptCode);
        _hashmap.put("dirCode", dirCode);
        return super.readInfo();
    }

    /**
     * The rules in "Data"; null without a reply or without the array.
     */
    @Override
    public Object getObjectInfo() {
        try {
            super.getObjectInfo();
            if (_jObject == null) {
                return null;
            }
            JSONArray juser = ToJSONArray(_jObject, "Data");
            if (juser == null || juser == JSONObject.NULL) {
                return null;
            }
            List<Rules> list = new ArrayList<>();
            for (int i = 0; i < juser.length(); i++) {
                list.add((Rules) AppTools.jsonToObject(juser.getJSONObject(i).toString(), Rules.class));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }
}
