/*
 * Wraps the SaveNewPsCarCleanInfo2 web method. The record's JSON is passed as a single parameter
 * named json, and the reply is turned into a WebServiceResult that carries only the server's
 * Message text.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.detail.ws;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

public class SavePsCarCleanWebservice extends WSInfo {
    private String json="";

    public SavePsCarCleanWebservice() {
        _method="SaveNewPsCarCleanInfo2";
    }

    public SavePsCarCleanWebservice(String json) {
        _method="SaveNewPsCarCleanInfo2";
        this.json=json;
    }

    @Override
    public Boolean readInfo() {
        // The parameter map is created on first use and json is written on every call, so an
        // instance built with the no-argument constructor sends an empty string.
        if (this._hashmap == null) {
            this._hashmap = new HashMap<>();
        }
        _hashmap.put("json",json);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        WebServiceResult<PS_CAR_CLEAN_INFO> resultInfo=null;
        try {
            // The base call is expected to fill _jObject; any exception, including a missing
            // Message key, is logged and makes the method return null.
            super.getObjectInfo();
            _message = _jObject.getString("Message");
            resultInfo=new WebServiceResult<PS_CAR_CLEAN_INFO>();
            resultInfo.setMsg(_message);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
            resultInfo=null;
        }
        return resultInfo;
    }
}
