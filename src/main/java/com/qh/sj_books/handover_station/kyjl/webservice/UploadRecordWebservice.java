/*
 * Sends the caller's JSON string, under the parameter key "json", to the remote method
 * SaveRecordInfo through the WSInfo base. Callers learn the outcome from readInfo and the status;
 * getObjectInfo gives back no data.
 */
package com.qh.sj_books.handover_station.kyjl.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

//提交记录
public class UploadRecordWebservice extends WSInfo {
    private String json = "";

    public UploadRecordWebservice() {
        _method = "SaveRecordInfo";
    }

    public UploadRecordWebservice(String _json) {
        _method = "SaveRecordInfo";
        json = _json;
    }

    @Override
    public Boolean readInfo() {
        // The map is created lazily, and the "json" entry is replaced on every call.
        if (_hashmap == null)
            _hashmap = new HashMap<String, String>();
        _hashmap.put("json", json);
        return super.readInfo();
    }

    /**
     * The base parse runs only for its side effects, and any exception is printed and logged. Null
     * is returned whether or not that parse succeeds.
     */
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
