/*
 * Calls the "SaveClingageMonInfo" service method through WSInfo, sending the JSON string as the
 * map entry "json"; the no-argument constructor leaves that string empty.
 */
package com.qh.sj_books.safe_inspection.monthly_clingage_inspection.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class UploadMonthlyClingageInspectionWebServer extends WSInfo {

    private String json = "";

    public UploadMonthlyClingageInspectionWebServer(){
        _method = "SaveClingageMonInfo";
    }
    public UploadMonthlyClingageInspectionWebServer(String json){
        _method = "SaveClingageMonInfo";
        this.json = json;
    }

    @Override
    public Boolean readInfo() {
        // The map is created only if absent, and the put replaces any earlier "json" value when
        // readInfo runs again.
        if(_hashmap == null) {
            _hashmap = new HashMap<String, String>();
        }
        _hashmap.put("json",json);
        return super.readInfo();
    }


    @Override
    public Object getObjectInfo() {
        // Exceptions from the base parse are printed and logged rather than thrown, and null is
        // returned in every case.
        try {
            super.getObjectInfo();

        }catch (Exception e){
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }
}
