/*
 * Prepares the SaveTrainInfo web service call by placing the given JSON string under the "json"
 * key of the inherited parameter map, then leaves the request to the base class.
 */
package com.qh.sj_books.safe_inspection.train_inspection.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class UploadTrainWebservice extends WSInfo {

    private String json = "";

    public UploadTrainWebservice() {
        _method = "SaveTrainInfo";
    }

    public UploadTrainWebservice(String json) {
        _method = "SaveTrainInfo";
        this.json = json;
    }


    @Override
    public Boolean readInfo() {
        // The map is created only if the base class has not already made one, so existing entries
        // are kept and "json" is simply overwritten on repeat calls.
        if (_hashmap == null) {
            _hashmap = new HashMap<String, Object>();
        }
        _hashmap.put("json", json);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        // Runs the base parsing only for its effect on inherited state; any exception is printed
        // and logged, and null is returned whether or not it succeeds.
        try {
            super.getObjectInfo();


        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }



}
