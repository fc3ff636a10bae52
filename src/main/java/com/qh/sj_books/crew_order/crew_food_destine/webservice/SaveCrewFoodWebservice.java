/*
 * Sends a crew meal order to the SaveCrewFoodDestineInfo service method and turns the reply into a
 * WebServiceResult that holds only the server's message. The caller sets json, type and version
 * through the constructor, then calls readInfo, and calls getObjectInfo only after readInfo
 * returns true.
 */
package com.qh.sj_books.crew_order.crew_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

public class SaveCrewFoodWebservice extends WSInfo {

    private String json = "";
    private int type = 0;
    private float version = 0;

    public SaveCrewFoodWebservice() {
        super();
        _method = "SaveCrewFoodDestineInfo";
    }

    public SaveCrewFoodWebservice(String json,int type,float version) {
        super();
        _method = "SaveCrewFoodDestineInfo";
        this.json = json;
        this.type = type;
        this.version = version;
    }

    @Override
    public Boolean readInfo() {
        // The parameters go into _hashmap before super.readInfo runs. type and version are
        // converted with String.valueOf, so a float version of 2 is sent as "2.0".
        if (_hashmap == null) {
            _hashmap = new HashMap();
        }
        _hashmap.put("json", this.json);
        _hashmap.put("type", String.valueOf(this.type));
        _hashmap.put("version", String.valueOf(this.version));
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        WebServiceResult resultInfo = null;
        try {
            super.getObjectInfo();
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
