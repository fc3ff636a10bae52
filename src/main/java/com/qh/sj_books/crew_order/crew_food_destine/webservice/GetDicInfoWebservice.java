/*
 * Calls GetFoodDestineDic with trainCode and cb as parameters. It maps the reply's Data object
 * straight to a DicInfo, with no WebServiceResult wrapper, so the reply message is not passed on.
 */
package com.qh.sj_books.crew_order.crew_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.crew_order.crew_food_destine.model.DicInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class GetDicInfoWebservice extends WSInfo {
    private String trainCode = "";
    private String cb = "";

    public GetDicInfoWebservice() {
        _method = "GetFoodDestineDic";
    }

    public GetDicInfoWebservice(String trainCode, String cb) {
        _method = "GetFoodDestineDic";
        this.trainCode = trainCode;
        this.cb = cb;
    }

    @Override
    public Boolean readInfo() {
        if (_hashmap == null)
            _hashmap = new HashMap<String, String>();

        _hashmap.put("trainCode", trainCode);
        _hashmap.put("cb", cb);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        Object result = null;
        try {
            // Null comes back in three cases: no reply object, Data missing or JSON null, and an
            // exception during parsing, which is logged.
            super.getObjectInfo();
            if (_jObject == null)
                return null;

            final JSONObject jObject = ToJSONObject(_jObject, "Data");
            if (jObject == null || jObject == JSONObject.NULL)
                return null;

            result = AppTools.jsonToObject(jObject.toString(), DicInfo.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }

        return result;
    }
}
