/*
 * Wraps the GetThreeCheckInfo call: readInfo sends depart_date and class_code through WSInfo, and
 * getObjectInfo turns the "Data" member of the parsed response into a ThreeCheckInfo. A missing
 * response, a missing or JSON-null Data value, or any exception during conversion gives null, so
 * callers must check for null before using the result.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.main.model.ThreeCheckInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class GetThreeCheckInfoWebservice extends WSInfo {

    private String depart_date = "";
    private String class_code = "";

    public GetThreeCheckInfoWebservice() {
        this._method = "GetThreeCheckInfo";
    }

    public GetThreeCheckInfoWebservice(String depart_date,String class_code) {
        this._method = "GetThreeCheckInfo";
        this.depart_date = depart_date;
        this.class_code = class_code;
    }

    @Override
    public Boolean readInfo() {
        if (_hashmap == null) {
            _hashmap = new HashMap<String, Object>();
        }
        _hashmap.put("depart_date",depart_date);
        _hashmap.put("class_code", class_code);
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        ThreeCheckInfo threeCheckInfo = null;
        try {
            // Called before _jObject is read below; its own return value is not used here.
            super.getObjectInfo();
            if (_jObject == null) return null;
            JSONObject mJsonObjects = ToJSONObject(_jObject, "Data");
            // Both a Java null and JSONObject.NULL for Data return null without attempting the
            // conversion.
            if (mJsonObjects == null || mJsonObjects == JSONObject.NULL) return threeCheckInfo;
            threeCheckInfo = (ThreeCheckInfo) AppTools.jsonToObject(mJsonObjects.toString(), ThreeCheckInfo.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
            threeCheckInfo = null;
        }
        return threeCheckInfo;
    }
}
