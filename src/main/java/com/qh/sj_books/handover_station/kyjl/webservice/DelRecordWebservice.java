/*
 * Sends the caller's JSON string, under the parameter key "json", to the remote method named
 * DelRecordInfo through the WSInfo base. The result is whatever the base class parses, and null if
 * parsing throws.
 */
package com.qh.sj_books.handover_station.kyjl.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

//删除记录
public class DelRecordWebservice extends WSInfo {
    private String json = "";

    public DelRecordWebservice() {
        _method = "DelRecordInfo";
    }

    public DelRecordWebservice(String _json) {
        _method = "DelRecordInfo";
        json = _json;
    }

    @Override
    public Boolean readInfo() {
        // The parameter map is created only when absent, and the "json" entry is overwritten on
        // each call, so repeated calls send the current string.
        if (_hashmap == null)
            _hashmap = new HashMap<String, String>();
        _hashmap.put("json", json);
        return super.readInfo();
    }

    /**
     * Any exception from the base parse is printed and logged, then swallowed, and null is
     * returned.
     */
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
