/*
 * Wraps the SaveCarCleanInfo2 web method. readInfo passes the JSON string as the "json" parameter
 * and defers to WSInfo for the call. getObjectInfo then wraps the response's Message in a
 * WebServiceResult, so readInfo must run first.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.detail.ws;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

public class SaveCarCleanWebservice extends WSInfo {
    /**
     * Stays empty with the no-argument constructor, which then sends an empty json parameter.
     */
    private String json = "";

    public SaveCarCleanWebservice() {
        _method = "SaveCarCleanInfo2";
    }

    public SaveCarCleanWebservice(String json) {
        _method = "SaveCarCleanInfo2";

        this.json = json;
    }

    @Override
    public Boolean readInfo() {

        // Created only when absent, so parameters already in the map are kept.
        if (_hashmap == null)
            _hashmap = new HashMap<>();

        _hashmap.put("json", json);

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        WebServiceResult<CAR_CLEAN_INFO> r = null;
        try {
            super.getObjectInfo();

            _message = _jObject.getString("Message");

            r = new WebServiceResult<>();
            r.setMsg(_message);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
            // Any exception, including a response without Message, gives a null result.
            r = null;
        }
        return r;
    }
}
