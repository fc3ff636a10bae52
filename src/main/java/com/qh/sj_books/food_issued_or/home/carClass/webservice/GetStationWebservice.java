/*
 * Calls the remote method "GetStation" and turns the "Data" array of its reply into a list of
 * DepartMentModel. readInfo makes sure a parameter map exists, then lets the base class make the
 * call. getObjectInfo runs the base parsing, then converts each array element to a model in order.
 * It returns null when there is no reply object, no "Data" array, or any exception.
 */
package com.qh.sj_books.food_issued_or.home.carClass.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetStationWebservice extends WSInfo{

    public GetStationWebservice(){
        _method = "GetStation";
    }

    @Override
    public Boolean readInfo() {
        // Builds an empty map only when none exists, so parameters set before the call are kept.
        if (_hashmap == null) {
            _hashmap = new HashMap<>();
        }
        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        try {
            // Runs the base parsing before _jObject is inspected; the value it returns is
            // discarded.
            super.getObjectInfo();
            List<DepartMentModel> departMentModels = null;
            if(_jObject == null){
                return null;
            }else {
                JSONArray jsonArray = ToJSONArray(_jObject,"Data");
                if(jsonArray == null || jsonArray == JSONObject.NULL){
                    return null;
                }else{
                    departMentModels = new ArrayList<>();
                    DepartMentModel model = null;
                    // One element that fails to convert throws, and the whole list is dropped in
                    // favour of null.
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String json = jsonObject.toString();
                        model = (DepartMentModel) AppTools.jsonToObject(json, DepartMentModel.class);
                        departMentModels.add(model);
                    }
                }
            }
            return departMentModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }

        return null;
    }

}
