package com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

/**
 * Calls the remote "SignCarCleanInfo2" method with a single "json" parameter. Only the server
 * message is kept in the returned WebServiceResult; no data payload is parsed from the reply.
 */
public class SignCarCleanWebservice extends WSInfo{

    private String json = "";

    public SignCarCleanWebservice() {
        _method = "SignCarCleanInfo2";
    }

    public SignCarCleanWebservice(String json) {
        _method = "SignCarCleanInfo2";
        this.json = json;
    }

    /**
     * Puts the "json" entry into the shared parameter map, creating the map if needed, before
     * super.readInfo() sends the request.
     */
    @Override
    public Boolean readInfo() {
        if(_hashmap == null){
            _hashmap = new HashMap<>();
        }
        _hashmap.put("json", json);
        return super.readInfo();
    }

    /**
     * After the base parsing, wraps just _message. Any exception is printed and logged, and null
     * is returned.
     */
    @Override
    public Object getObjectInfo() {
        try {
            super.getObjectInfo();
            WebServiceResult result = new WebServiceResult<>();
            result.setMsg(_message);
                return result;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }
}
