/*
 * Web service wrapper for the remote method DelCarFoodDetailDestineInfo. readInfo places the JSON
 * payload under the "json" parameter and runs the base request. getObjectInfo then reduces the
 * parsed reply to a WebServiceResult holding just the server's "Message" text. It must be called
 * after readInfo has succeeded, because it reads _jObject from the base class.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

/**
 * android向服务器删除车上点餐详细数据
 */
public class DelCarFoodDetailInfoWebservice extends WSInfo {
    private String json = "";

    /**
     * This constructor leaves json empty, so readInfo then sends an empty string as the payload.
     */
    public DelCarFoodDetailInfoWebservice() {
        super();
        _method = "DelCarFoodDetailDestineInfo";
    }

    public DelCarFoodDetailInfoWebservice(String json) {
        super();
        _method = "DelCarFoodDetailDestineInfo";
        this.json = json;
    }

    public Boolean readInfo() {

        // The parameter map is created lazily and reused if present. A repeated call overwrites
        // only the "json" key and keeps any other entries.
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

            // The base call runs first so that _jObject holds the parsed reply before "Message" is
            // read from it.
            super.getObjectInfo();
            // If _jObject is null or lacks "Message", this throws, the catch below logs it, and
            // the method returns null, not a result object.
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
