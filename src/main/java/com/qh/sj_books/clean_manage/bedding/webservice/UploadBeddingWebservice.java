/*
 * Web-service call bound to the method name SaveBeddingConnectInfo. It sends its JSON string as
 * the single "json" parameter. readInfo adds that parameter to the inherited request map before
 * delegating to the base call.
 */
package com.qh.sj_books.clean_manage.bedding.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

/**
 * bedding
 */
public class UploadBeddingWebservice extends WSInfo {

    public UploadBeddingWebservice() {
        _method = "SaveBeddingConnectInfo";
    }

    /**
     * The no-argument constructor leaves json at its initial value, so this one is needed to send
     * real content.
     */
    public UploadBeddingWebservice(String _json) {
        _method = "SaveBeddingConnectInfo";
        json = _json;
    }

    private String json = "";

    @Override
    public Boolean readInfo() {
        // The map is created on first use and reused after that; a "json" entry already present is
        // overwritten.
        if (_hashmap == null)
            _hashmap = new HashMap<String, String>();
        _hashmap.put("json", json);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        try {
            // The parent's result is discarded, and a failure is only logged, so this method
            // always returns null.
            super.getObjectInfo();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }
}
