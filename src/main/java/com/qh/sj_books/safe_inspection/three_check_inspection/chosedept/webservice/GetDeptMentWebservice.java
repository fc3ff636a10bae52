/*
 * Calls the GetDeptInfo web method with a parentCode argument and turns the JSON reply into a list
 * of DepartMentModel. readInfo must run first: it puts the parent code into the request map and
 * then defers to the base class. getObjectInfo afterwards reads the reply that the base class left
 * in _jObject.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 从后台获取部门信息，WebService访问类；
 */

public class GetDeptMentWebservice extends WSInfo {

    private String deptParentCode = "";

    public GetDeptMentWebservice() {
        _method = "GetDeptInfo";
    }

    public GetDeptMentWebservice(String deptParentCode) {
        _method = "GetDeptInfo";
        this.deptParentCode = deptParentCode;
    }

    @Override
    public Boolean readInfo() {
        if (_hashmap == null)
            _hashmap = new HashMap<String, Object>();

        // The no-argument constructor leaves deptParentCode empty, so the request still carries
        // parentCode, as an empty string.
        _hashmap.put("parentCode", deptParentCode);

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        try {
            super.getObjectInfo();
            List<DepartMentModel> lstResult = null;

            if (_jObject == null)
                return null;

            // Each element of the Data array goes back to AppTools.jsonToObject as a JSON string.
            // A missing reply or missing array gives null. Any exception is logged and also gives
            // null, never a partial list.
            JSONArray juser = ToJSONArray(_jObject, "Data");
            if (juser == null || juser == JSONObject.NULL)
                return null;

            lstResult = new ArrayList<DepartMentModel>();
            for (int i = 0; i < juser.length(); i++) {
                JSONObject job = juser.getJSONObject(i);
                DepartMentModel mng = (DepartMentModel) AppTools
                        .jsonToObject(job.toString(), DepartMentModel.class);
                lstResult.add(mng);
            }
            return lstResult;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return null;
    }
}
