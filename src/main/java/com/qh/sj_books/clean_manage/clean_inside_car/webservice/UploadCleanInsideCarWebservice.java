/*
 * Wraps the SaveCarCleanInfo web method, sending the stored JSON as its only "json" parameter and
 * leaving the request and reply parsing to WSInfo.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

/**
 * Description: 上传车厨内卫生清洁 数据 WS
 */

public class UploadCleanInsideCarWebservice extends WSInfo {
    private String json = "";

    public UploadCleanInsideCarWebservice() {
        _method = "SaveCarCleanInfo";
    }

    public UploadCleanInsideCarWebservice(String Json) {
        _method = "SaveCarCleanInfo";
        json = Json;
    }

    @Override
    public Boolean readInfo() {
        // An existing parameter map is reused and only created when none is set yet.
        if (_hashmap == null) {
            _hashmap = new HashMap<String, String>();
        }

        // Must be put before super.readInfo so the request carries the JSON; the no-argument
        // constructor leaves it as the empty string.
        _hashmap.put("json", json);

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        try {
            // Exceptions from the base class are logged and swallowed, so callers get null on failure.
            return super.getObjectInfo();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }
}
