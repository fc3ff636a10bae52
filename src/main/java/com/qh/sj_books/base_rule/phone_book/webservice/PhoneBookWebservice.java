/*
 * Calls the GetPhoneBookInfo service method with an empty parameter map and turns the Data array
 * of the parsed reply into a list of PhoneBookModel objects, one per array element and in array
 * order.
 */
package com.qh.sj_books.base_rule.phone_book.webservice;

import com.qh.sj_books.base_rule.phone_book.model.PhoneBookModel;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhoneBookWebservice extends WSInfo {

    public PhoneBookWebservice() {
        _method = "GetPhoneBookInfo";
    }

    @Override
    public Boolean readInfo() {
        // Makes sure a parameter map exists before the base request runs; no entries are ever put
        // into it, so the call carries no parameters.
        if (_hashmap == null) {
            _hashmap = new HashMap<String, String>();
        }
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        try {
            // The value returned by the base call is discarded; only the _jObject field is read
            // afterwards.
            super.getObjectInfo();
            List<PhoneBookModel> content = null;
            // Returns null when there is no parsed reply or no Data array, and an empty list when
            // Data is empty; if any element fails to convert, the exception is caught and logged
            // and null is returned instead of a partial list.
            if (_jObject != null) {
                JSONArray juser = ToJSONArray(_jObject, "Data");
                if (juser != null && juser != JSONObject.NULL) {
                    content = new ArrayList<PhoneBookModel>();
                    for (int ii = 0; ii < juser.length(); ii++) {
                        JSONObject data = juser.getJSONObject(ii);
                        PhoneBookModel usertype = (PhoneBookModel) AppTools
                                .jsonToObject(data.toString(),PhoneBookModel.class);
                        content.add(usertype);
                    }
                }
            }
            return content;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }
}
