/*
 * Describes the RemoveThreeCheckAllInfo call: readInfo puts the master id into the parameter map
 * and lets WSInfo perform the request, and getObjectInfo then passes on whatever WSInfo returns,
 * logging any exception and yielding null instead.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class DelThreeCheckAllInfoWebservice extends WSInfo {

    private String masterId = "";

    public DelThreeCheckAllInfoWebservice() {
        this._method = "RemoveThreeCheckAllInfo";
    }

    public DelThreeCheckAllInfoWebservice(String masterId) {
        this._method = "RemoveThreeCheckAllInfo";
        this.masterId = masterId;
    }

    @Override
    public Boolean readInfo() {
        // The map is created lazily and reused, so a second readInfo overwrites the same masterId
        // key rather than adding another entry.
        if (_hashmap == null) {
            _hashmap = new HashMap<String, Object>();
        }
        _hashmap.put("masterId", masterId);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        Object object = null;
        try {
            object = super.getObjectInfo();
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
            object = null;
        }
        return object;
    }
}
