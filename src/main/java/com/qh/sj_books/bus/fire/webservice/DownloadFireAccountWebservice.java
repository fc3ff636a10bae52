/*
 * Calls the GetFireLedgerInfo service method and turns its reply into ledger rows. readInfo adds
 * the three codes as request parameters before delegating to the base readInfo. getObjectInfo then
 * reads the Data array from the parsed reply and converts each element into a TB_BUS_FIRE_LEDGER.
 */
package com.qh.sj_books.bus.fire.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 防火台账webservice
 */

public class DownloadFireAccountWebservice extends WSInfo {
    private String kyd_code="";
    private String fleet_code="";
    private String class_code="";

    /**
     * 默认构造函数，调用服务端方法使用
     */
    public DownloadFireAccountWebservice(String kyd_code,String fleet_code,String class_code) {
        // 调用方法名
        this._method = "GetFireLedgerInfo";
        this.kyd_code=kyd_code;
        this.fleet_code=fleet_code;
        this.class_code=class_code;
    }
    
    /**
     * 读取信息
     * @return Boolean 读取是否成功
     */
    @Override
    public Boolean readInfo() {

        // The map is created only when none exists, so entries already present are kept, and these
        // three keys are overwritten.
        if (_hashmap == null)
            _hashmap = new HashMap<>();
        _hashmap.put("kyd_code", kyd_code);
        _hashmap.put("fleet_code", fleet_code);
        _hashmap.put("class_code", class_code);

        return super.readInfo();
    }

    /**
     * 获取信息对象(防火台账信息)
     * @return List<TB_BUS_FIRE_LEDGER>
     */
    @Override
    public Object getObjectInfo() {
        try {
            super.getObjectInfo();
            List<TB_BUS_FIRE_LEDGER> ledgerList = null;
            JSONArray juser = null;
            JSONObject json;

            // A missing reply or missing Data array yields null rather than an empty list, while
            // an empty Data array yields an empty list.
            if(_jObject==null){
                ledgerList=null;
            }else {
                juser = ToJSONArray(_jObject, "Data");

                if (juser == null || juser == JSONObject.NULL) {
                    ledgerList=null;
                } else {
                    ledgerList=new ArrayList<TB_BUS_FIRE_LEDGER>();
                    for (int i = 0; i < juser.length(); i++) {
                        json = juser.getJSONObject(i);

                        // Each element is converted from its JSON text into a ledger object and
                        // added as returned.
                        TB_BUS_FIRE_LEDGER wInfo = (TB_BUS_FIRE_LEDGER) AppTools.jsonToObject(json.toString(), TB_BUS_FIRE_LEDGER.class);

                        ledgerList.add(wInfo);
                    }
                }
            }
            return ledgerList;
        } catch (Exception e1) {
            e1.printStackTrace();
            AppLog.Get().e(e1);
        }
        return null;
    }
}
