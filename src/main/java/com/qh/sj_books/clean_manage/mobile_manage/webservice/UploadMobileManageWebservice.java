/*
 * Calls the SaveQualityInfo web method with one parameter named json that carries the JSON string
 * given to the constructor. The no-argument constructor leaves json as an empty string.
 */
package com.qh.sj_books.clean_manage.mobile_manage.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

/**
 * Des:app上传webservice
 */
public class UploadMobileManageWebservice extends WSInfo {
    private String json = "";

    public UploadMobileManageWebservice() {
        _method = "SaveQualityInfo";
    }

    public UploadMobileManageWebservice(String json) {
        _method = "SaveQualityInfo";
        this.json = json;
    }

    @Override
    public Boolean readInfo() {
        // The parameter map is created only when missing, and put replaces any earlier json entry,
        // so a repeated readInfo call sends one json parameter, not two.
        if (_hashmap == null) {
            _hashmap = new HashMap<String, Object>();
        }
        /**参数*/
        _hashmap.put("json", json);
        // The base class then performs the call using _method and the filled _hashmap.
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        // Errors from the base parsing are printed and logged rather than thrown, and this
        // override returns null in every case.
        try {
            super.getObjectInfo();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }

        return null;
    }
}
