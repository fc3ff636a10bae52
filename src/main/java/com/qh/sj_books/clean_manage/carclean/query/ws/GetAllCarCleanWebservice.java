/*
 * Wraps the "GetAllCleanInfo" service method. readInfo puts the json and type arguments into the
 * request parameter map and then delegates the call to WSInfo. getObjectInfo turns the response's
 * Data object into a WebServiceResult carrying the service message. The type fixed at construction
 * chooses the model: CAR_CLEAN for 0 and PS_CAR_CLEAN for any other value. GetAllCarCleanAsyncTask
 * calls getObjectInfo only after readInfo has returned true.
 */
package com.qh.sj_books.clean_manage.carclean.query.ws;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.HashMap;

import org.json.JSONObject;

public class GetAllCarCleanWebservice extends WSInfo {
    private String json = "";
    private int type = 0;

    /**
     * With this constructor json stays empty and type stays 0, so a call sends an empty json and
     * parses the reply as CAR_CLEAN.
     */
    public GetAllCarCleanWebservice() {
        super();

        this._method = "GetAllCleanInfo";
    }

    public GetAllCarCleanWebservice(String json, int type) {
        super();

        this._method = "GetAllCleanInfo";
        this.json = json;
        this.type = type;
    }

    @Override
    public Boolean readInfo() {
        // The map is created on first use; put replaces existing keys, so repeated calls resend
        // the two current values instead of adding more.
        if (this._hashmap == null) {
            this._hashmap = new HashMap<String, String>();
        }
        this._hashmap.put("json", this.json);
        this._hashmap.put("type", String.valueOf(this.type));
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        WebServiceResult<CAR_CLEAN> obj = null;

        try {
            // The base parsing runs first, and _jObject is only read after it; a null there gives
            // a null result.
            super.getObjectInfo();
            if (this._jObject == null){
                return null;
            }
            JSONObject jsonObj = ToJSONObject(this._jObject, "Data");
            // A missing Data entry and a JSON null both give null rather than an empty
            // WebServiceResult.
            if (jsonObj == null || jsonObj == JSONObject.NULL) {
                return null;
            } else {
                // Type 0 builds the CAR_CLEAN result and falls through to the final return, while
                // any other type returns the PS_CAR_CLEAN result directly.
                if (type == 0) {
                    CAR_CLEAN item = (CAR_CLEAN) AppTools
                            .jsonToObject(jsonObj.toString(), CAR_CLEAN.class);
                    obj = new WebServiceResult<>();
                    obj.setMsg(this._message);
                    obj.setObj(item);
                } else {
                    PS_CAR_CLEAN item = (PS_CAR_CLEAN) AppTools
                            .jsonToObject(jsonObj.toString(), PS_CAR_CLEAN.class);
                    WebServiceResult<PS_CAR_CLEAN> result = new WebServiceResult<>();
                    result.setMsg(this._message);
                    result.setObj(item);
                    return result;
                }
            }
        } catch (Exception ex) {
            // Any lookup or conversion failure is logged to both the stack trace and AppLog and
            // reported as null, the same as missing data.
            ex.printStackTrace();
            AppLog.Get().e(ex);
            return null;
        }

        return obj;
    }
}
