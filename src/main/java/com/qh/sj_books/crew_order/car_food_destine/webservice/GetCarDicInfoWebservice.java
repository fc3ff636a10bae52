/*
 * Web service wrapper for the remote method GetCarFoodDicInfo, which sends the train code under
 * the "traincode" parameter. getObjectInfo takes the "Data" object from the parsed reply,
 * serializes it back to a string, and maps it into a TB_CREW_DESTINE_CAR_DIC. It returns null when
 * the reply is absent, "Data" is missing or JSON null, or mapping throws.
 */
package com.qh.sj_books.crew_order.car_food_destine.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR_DIC;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * android向服务器请求获取车点餐字典数据
 */
public class GetCarDicInfoWebservice extends WSInfo {

    private String trainCode = "";

    public GetCarDicInfoWebservice() {
        super();
        _method = "GetCarFoodDicInfo";
    }

    public GetCarDicInfoWebservice(String trainCode) {
        super();
        _method = "GetCarFoodDicInfo";
        this.trainCode = trainCode;
    }

    public Boolean readInfo() {

        if (_hashmap == null) {
            _hashmap = new HashMap<String, String>();
        }
        // The key is lower case "traincode", unlike the "json" key the other wrappers use.
        _hashmap.put("traincode", trainCode);

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo() {
        Object obj = null;

        try {

            super.getObjectInfo();

            if (_jObject != null) {
                // 获取Data节点
                JSONObject js = ToJSONObject(_jObject, "Data");
                // This check also compares against JSONObject.NULL, so an explicit JSON null
                // "Data" yields a null result and is not mapped into an empty record.
                if(js != null && js != JSONObject.NULL){
                    String jsonStr = js.toString();
                    obj = AppTools.jsonToObject(jsonStr, TB_CREW_DESTINE_CAR_DIC.class);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // 日志
            AppLog.Get().e(e);
        }
        return obj;
    }
}
