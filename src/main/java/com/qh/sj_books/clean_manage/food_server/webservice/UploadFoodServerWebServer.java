/*
 * Wraps the "SaveMealInfo" web-service call. The JSON given to the constructor is put into the
 * inherited parameter map just before the base readInfo runs. getObjectInfo turns any exception
 * from the base parse into a logged null.
 */
package com.qh.sj_books.clean_manage.food_server.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class UploadFoodServerWebServer extends WSInfo {
    private String json = "";

    public UploadFoodServerWebServer () {
        this._method = "SaveMealInfo";
    }

    public UploadFoodServerWebServer (String json) {
        this._method = "SaveMealInfo";
        this.json = json;
    }
    @Override
    public Boolean readInfo() {
        // The map is created only when absent, so earlier entries survive and a repeated call just
        // overwrites the "json" key with the same string.
        if (_hashmap == null) {
            _hashmap = new HashMap<String, Object>();
        }
        _hashmap.put("json", json);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        try{
            return super.getObjectInfo();
        }catch (Exception e)
        {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }
}
