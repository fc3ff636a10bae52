/*
 * Web call named SaveTelegraphInfo that sends one JSON string under the key "json". Callers get
 * only the status from it, not a parsed object.
 */
package com.qh.sj_books.handover_station.tldb.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

/**
 * 上传电报
 */
public class UploadTelegraphWebservice extends WSInfo
{

    private String json = "";

    public UploadTelegraphWebservice()
    {
        _method = "SaveTelegraphInfo";
    }

    public UploadTelegraphWebservice(String json) {
        _method = "SaveTelegraphInfo";
        this.json = json;
    }



    @Override
    public Boolean readInfo()
    {
        if (_hashmap == null)
            _hashmap = new HashMap<String, Object>();

        // The parameter map is created on first use, so calling readInfo again overwrites the same
        // "json" entry.
        _hashmap.put("json", json);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo()
    {
        try
        {
            // Runs the base parse only for its effect and logs any exception. Every path then
            // returns null.
            super.getObjectInfo();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }

}
