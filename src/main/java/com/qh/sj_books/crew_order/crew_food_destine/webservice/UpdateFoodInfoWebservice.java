/*
 * Calls the UpdateDMFoodDestineInfo service method with one string sent under the "json" key and
 * wraps the reply's Message in a WebServiceResult. The caller runs readInfo first and calls
 * getObjectInfo only when readInfo returns true.
 */
package com.qh.sj_books.crew_order.crew_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

public class UpdateFoodInfoWebservice extends WSInfo {

    private String json = "";

    public UpdateFoodInfoWebservice() {
        super();
        _method = "UpdateDMFoodDestineInfo";
    }

    public UpdateFoodInfoWebservice(String json) {
        super();
        _method = "UpdateDMFoodDestineInfo";
        this.json = json;
    }

    @Override
    public Boolean readInfo() {
        if (_hashmap == null) {
            _hashmap = new HashMap();
        }
        _hashmap.put("json", this.json);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        WebServiceResult resultInfo = null;
        try {
            super.getObjectInfo();
            // A failure anywhere in parsing, including a reply without "Message", is logged and
            // yields null instead of a result.
            _message = _jObject.getString("Message");
            resultInfo = new WebServiceResult();
            resultInfo.setMsg(_message);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
            resultInfo = null;
        }
        return resultInfo;
    }
}
