/*
 * Calls the "GetStation" web service method and turns the "Data" array in its JSON reply into a
 * list of DepartMentModel objects. readInfo must run first; getObjectInfo then reads the reply
 * through the base class's _jObject.
 */
package com.qh.sj_books.handover_station.common.contact.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetStationWebservice extends WSInfo
{

    public GetStationWebservice()
    {
        super();
        // The base WSInfo uses _method as the name of the remote call.
        this._method = "GetStation";
    }

    @Override
    public Boolean readInfo()
    {
        // The call takes no arguments, but the base class gets an empty parameter map rather than
        // null.
        if (_hashmap == null) {
            _hashmap = new HashMap<>();
        }

        return super.readInfo();
    }


    @Override
    public Object getObjectInfo()
    {
        JSONArray jList = null;

        List<DepartMentModel> list = null;
        try {
            // The base call must run first, because _jObject below is read only after it.
            super.getObjectInfo();

            if (_jObject == null) {
                return null;
            }
            // If the reply has no usable "Data" array, this returns null, not an empty list.
            jList = ToJSONArray(_jObject, "Data");
            if (jList == null || jList == JSONObject.NULL) {
                return null;
            }

            list = new ArrayList<>();
            for (int i = 0; i < jList.length(); i++) {
                DepartMentModel depart = null;
                JSONObject jItem = (JSONObject) jList.getJSONObject(i);
                // Each array element becomes one model through its JSON text, in the same order as
                // the array.
                depart = (DepartMentModel) AppTools.jsonToObject(jItem.toString(),DepartMentModel.class);
                list.add(depart);
            }
            return list;

        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
            return null;
        }
    }
}
