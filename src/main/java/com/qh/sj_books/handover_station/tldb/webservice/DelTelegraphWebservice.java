/*
 * Web call named DelTelegraphInfo that sends one JSON string as its only parameter and returns
 * whatever result the base class parses.
 */
package com.qh.sj_books.handover_station.tldb.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

/**
 * 删除电报
 */
public class DelTelegraphWebservice extends WSInfo
{

    private String json = "";

    /**
     * This constructor leaves json as "", so the call sends an empty json parameter.
     */
    public DelTelegraphWebservice()
    {
        _method = "DelTelegraphInfo";
    }

    public DelTelegraphWebservice(String json) {
        _method = "DelTelegraphInfo";
        this.json = json;
    }



    @Override
    public Boolean readInfo()
    {
        if (_hashmap == null)
            _hashmap = new HashMap<String, Object>();

        // Creates the parameter map if needed, then puts the json under the key "json" before the
        // base request runs.
        _hashmap.put("json", json);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo()
    {
        // Any exception while parsing is logged and turned into a null result.
        try
        {
            Object ret= super.getObjectInfo();

            return ret;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }

}
