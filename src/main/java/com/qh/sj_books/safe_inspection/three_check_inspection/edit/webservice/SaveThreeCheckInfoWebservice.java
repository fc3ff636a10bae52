/*
 * Wraps the SaveThreeCheckInfo service method: the JSON string goes out as the single "json"
 * parameter in the parameter map inherited from WSInfo, and the parent class performs the call.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.edit.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class SaveThreeCheckInfoWebservice extends WSInfo {

    private String json = "";

    public SaveThreeCheckInfoWebservice() {
        _method = "SaveThreeCheckInfo";
    }

    public SaveThreeCheckInfoWebservice(String json) {
        _method = "SaveThreeCheckInfo";
        this.json = json;
    }

    @Override
    public Boolean readInfo() {
        // An existing map is reused and only created when null; put replaces any earlier "json"
        // value, so each call sends the current string.
        if (_hashmap == null)
            _hashmap = new HashMap<>();
        _hashmap.put("json", json);
        return super.readInfo();
    }


    @Override
    public Object getObjectInfo() {
        try {
            // Exceptions from the parent's parsing are printed and written to the app log instead
            // of being thrown to the caller.
            super.getObjectInfo();
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return null;
    }
}
