/*
 * Calls the SaveFireInfo web service method through WSInfo. readInfo puts the JSON string under
 * the "json" key of the inherited parameter map, creating the map if it is null, and then defers
 * to the base call. getObjectInfo logs any exception from the base class and returns null instead.
 */
package com.qh.sj_books.safe_inspection.fire_inspection.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class UploadFireInspectionWebservice extends WSInfo{
    private String json = "";

    public UploadFireInspectionWebservice() {
        _method = "SaveFireInfo";
    }

    public UploadFireInspectionWebservice(String json) {
        _method = "SaveFireInfo";
        this.json = json;
    }

    @Override
    public Boolean readInfo() {
        if (_hashmap == null)
            _hashmap = new HashMap<>();
        _hashmap.put("json", json);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        try {
            return super.getObjectInfo();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }

}
