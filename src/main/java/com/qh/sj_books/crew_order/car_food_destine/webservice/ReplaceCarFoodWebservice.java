/*
 * Web service wrapper for the remote method ReplaceCarFoodServerInfo. readInfo puts the JSON
 * payload under the "json" parameter before the base request runs. getObjectInfo reduces the
 * parsed reply to a WebServiceResult holding only the server's "Message" text. It returns null
 * when the reply lacks that key or parsing throws, so it is meaningful only after readInfo has
 * returned true.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

/**
 * android向服务器替换车上点餐数据
 */
public class ReplaceCarFoodWebservice extends WSInfo {
    private String json = "";

    /**
     * This constructor leaves json empty, so an empty payload is sent.
     */
    public ReplaceCarFoodWebservice() {
        super();
        _method = "ReplaceCarFoodServerInfo";
    }

    public ReplaceCarFoodWebservice(String json) {
        super();
        _method = "ReplaceCarFoodServerInfo";
        this.json = json;
    }

    public Boolean readInfo() {

        // The map is created if missing, and the "json" entry is replaced on every call.
        if (_hashmap == null) {
            _hashmap = new HashMap<String, String>();
        }
        _hashmap.put("json", json);

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        WebServiceResult returnInfo = null;
        try {

            // The base call must come before reading _jObject, which the message lookup uses.
            super.getObjectInfo();
            // A missing "Message" key or a null _jObject throws here and leads to a null return
            // after logging.
            _message = _jObject.getString("Message");

            returnInfo = new WebServiceResult<>();
            returnInfo.setMsg(_message);

        } catch (Exception e) {
            e.printStackTrace();
            // 日志
            AppLog.Get().e(e);
        }
        return returnInfo;
    }
}
