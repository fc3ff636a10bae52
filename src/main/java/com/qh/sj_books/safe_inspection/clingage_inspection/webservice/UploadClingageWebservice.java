/*
 * Web service request that sends one JSON string to the SaveClingageInfo method; the upload task
 * builds it and reads its status.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class UploadClingageWebservice extends WSInfo {
    private String json = "";

    public UploadClingageWebservice() {
        this._method = "SaveClingageInfo";
    }

    public UploadClingageWebservice(String json) {
        this._method = "SaveClingageInfo";
        this.json = json;
    }

    @Override
    public Boolean readInfo() {
        // The parameter map is created lazily so any entries already set are kept; the JSON always
        // goes under the key json before the base request runs.
        if (this._hashmap == null) {
            this._hashmap = new HashMap<String, Object>();
        }
        this._hashmap.put("json", this.json);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        // Errors from the base parsing are logged rather than thrown.
        try {
            super.getObjectInfo();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }
}
