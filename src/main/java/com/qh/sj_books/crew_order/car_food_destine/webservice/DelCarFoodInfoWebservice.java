/*
 * Web service wrapper for the remote method DelCarFoodDestineInfo. readInfo passes the caller's
 * JSON under the "json" key and delegates the request to WSInfo. getObjectInfo turns the parsed
 * reply into a WebServiceResult that carries only the "Message" string. Call order matters:
 * readInfo must succeed first, as DelCarFoodAsyncTask ensures.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

/**
 * android向服务器删除车上点餐数据
 */
public class DelCarFoodInfoWebservice extends WSInfo {
    private String json = "";

    /**
     * With no payload given, json stays empty and is still sent.
     */
    public DelCarFoodInfoWebservice() {
        super();
        _method = "DelCarFoodDestineInfo";
    }

    public DelCarFoodInfoWebservice(String json) {
        super();
        _method = "DelCarFoodDestineInfo";
        this.json = json;
    }

    public Boolean readInfo() {

        // The map is created only if the base class left it null, then the single "json" entry is
        // put or overwritten.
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

            // This must precede the read of _jObject, which holds the response object used below.
            super.getObjectInfo();
            // Any exception here, such as a missing "Message" key, is caught below and leaves
            // returnInfo null.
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
