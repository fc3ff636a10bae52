/*
 * Web-service request for the SaveOutSideInfo method that sends one JSON string as its only
 * parameter. readInfo adds that string under the key json and then delegates to the base request.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

/**
 * 上传被包皮数据
 */
public class UploadOutSkinArrangeWebservice extends WSInfo{
    private String json = "";

    public UploadOutSkinArrangeWebservice() {
        _method = "SaveOutSideInfo";
    }

    public UploadOutSkinArrangeWebservice(String json) {
        _method = "SaveOutSideInfo";
        this.json = json;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Boolean readInfo() {
        // The map is created only when absent, so repeated readInfo calls reuse it and overwrite
        // the json entry.
        if (_hashmap == null) {
            _hashmap = new HashMap<>();
        }
        //参数
        _hashmap.put("json", json);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        // The base parsing runs only for its effects and any exception is logged; the method
        // returns null in every case.
        try {
            super.getObjectInfo();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }
}
