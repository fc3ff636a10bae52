/*
 * Requests job-book records from the GetJobBooksInfo web method and turns the reply into
 * TB_BUS_JOBBOOKS objects. readInfo loads the three codes into the inherited _hashmap as request
 * parameters and then delegates to the WSInfo readInfo. getObjectInfo afterwards reads the
 * inherited _jObject and converts its "Data" array item by item. readInfo therefore has to run
 * before getObjectInfo, which is the order JobBooksAsyncTask uses.
 */
package com.qh.sj_books.bus.job.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.datebase.bean.TB_BUS_JOBBOOKS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobBooksWebservice extends WSInfo{

    private String kyd_code = "";

    private String fleet_code = "";

    private String class_code ="";

    public JobBooksWebservice() {
        _method = "GetJobBooksInfo ";
    }

    public JobBooksWebservice(String kyd_code,String fleet_code,String class_code) {
        this._method = "GetJobBooksInfo";
        this.kyd_code = kyd_code;
        this.fleet_code = fleet_code;
        this.class_code = class_code;
    }

    @Override
        public Boolean readInfo() {
        // The map is created once and reused, so repeated calls overwrite the same three keys
        // instead of adding entries.
        if (_hashmap == null) {
            _hashmap = new HashMap<>();
        }
        _hashmap.put("kyd_code", kyd_code);
        _hashmap.put("fleet_code",fleet_code);
        _hashmap.put("class_code",class_code);

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        try {
            // The base implementation runs first and its return value is ignored; only _jObject is
            // read after it.
            super.getObjectInfo();
            List<TB_BUS_JOBBOOKS> lst = null;
            if (_jObject == null) {
                return null;
            }
            JSONArray juser = ToJSONArray(_jObject,"Data");
            // If there is no "Data" array, lst stays null and the caller gets null rather than an
            // empty list; an empty array gives an empty list.
            if(juser != null && juser != JSONObject.NULL){
                lst = new ArrayList<>();
                for (int i = 0; i < juser.length(); i++) {
                    JSONObject job = juser.getJSONObject(i);
                    TB_BUS_JOBBOOKS item = (TB_BUS_JOBBOOKS)AppTools.jsonToObject(job.toString(), TB_BUS_JOBBOOKS.class);
                    lst.add(item);
                }
            }
            return lst;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return null;
    }
}
