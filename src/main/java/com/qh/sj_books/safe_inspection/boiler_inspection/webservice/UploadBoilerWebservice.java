/*
 * Wraps the SaveBoilerInfo service call. readInfo puts the JSON under the "json" parameter and
 * then hands the request to WSInfo, so a payload is only sent when the constructor that takes a
 * JSON string is used.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

/**
 * 上传锅炉巡检信息
 */
public class UploadBoilerWebservice extends WSInfo {
    private String json = "";


    public UploadBoilerWebservice() {
        this._method = "SaveBoilerInfo";
    }

    public UploadBoilerWebservice(String json) {
        this._method = "SaveBoilerInfo";
        this.json = json;
    }

    @Override
    public Boolean readInfo() {
        if (_hashmap == null) {
            _hashmap = new HashMap<String, Object>();
        }
        // Putting the same key again on a repeated call replaces the earlier value instead of
        // adding a second one.
        _hashmap.put("json", json);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        try {
            super.getObjectInfo();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }

        return null;
    }


}
