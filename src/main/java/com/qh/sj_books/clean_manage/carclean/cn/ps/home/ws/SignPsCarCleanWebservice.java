/*
 * Wraps the remote method SignCarCleanInfo2. readInfo puts the caller's JSON string into the
 * parameter map under the key "json" and runs the inherited call. getObjectInfo then turns the
 * reply's message into a result object that carries no payload.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.home.ws;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_MASTER_OR;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

public class SignPsCarCleanWebservice extends WSInfo {
    private String json = "";

    public SignPsCarCleanWebservice() {
        // 设置要调用的WEB方法名称
        this._method = "SignCarCleanInfo2";
    }

    public SignPsCarCleanWebservice(String josn) {
        // 设置要调用的WEB方法名称
        this._method = "SignCarCleanInfo2";
        this.json = josn;
    }

    @Override
    public Boolean readInfo() {
        // The map is created only when it is still null. put replaces any earlier "json" value, so
        // a second readInfo still sends a single parameter.
        if (this._hashmap == null)
            this._hashmap = new HashMap<String, Object>();

        this._hashmap.put("json", this.json);

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        WebServiceResult<TB_CLN_CARCLEAN_MASTER_OR> wsr = null;

        try {
            // The return value of the parent call is ignored, and _message is read from the
            // inherited state. An exception here or below is logged, and the method returns null.
            super.getObjectInfo();
            wsr = new WebServiceResult<TB_CLN_CARCLEAN_MASTER_OR>();
            wsr.setMsg(this._message);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
            wsr = null;
        }
        return wsr;
    }

}
