/*
 * Calls the GetThreeCheckMainInfo service method with start_date, end_date and class_code, then
 * turns the reply's Data array into a list of ThreeCheckInfo. readInfo must run first: it fills
 * the inherited request parameter map and then defers to the base read. Only after that does
 * getObjectInfo parse the inherited _jObject.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.WSInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetThreeCheckInfoWebservice extends WSInfo
{
    //region 属性
    private String start_date = "";
    private String end_date = "";
    private String class_code = "";
    //endregion

    //region 构造函数
    public GetThreeCheckInfoWebservice()
    {
        super();

        _method = "GetThreeCheckMainInfo";
    }

    public GetThreeCheckInfoWebservice(String start_date,String end_date,String class_code)
    {
        super();

        _method = "GetThreeCheckMainInfo";
        this.start_date = start_date;
        this.end_date = end_date;
        this.class_code = class_code;
    }
    //endregion

    //region 重写方法
    @Override
    public Boolean readInfo()
    {
        if (_hashmap == null)
        {
            _hashmap = new HashMap<String, String>();
        }
        // put overwrites any earlier value under the same key, so a reused instance sends only its
        // current fields.
        _hashmap.put("start_date", start_date);
        _hashmap.put("end_date", end_date);
        _hashmap.put("class_code", class_code);

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo()
    {
        try
        {
            super.getObjectInfo();

            // Gives null, not an empty list, when there is no reply object or no Data array; an
            // empty Data array gives an empty list.
            List<ThreeCheckInfo> re = null;
            if (_jObject != null)
            {
                JSONArray juser = ToJSONArray(_jObject, "Data");
                if (juser != null && juser != JSONObject.NULL)
                {
                    re = new ArrayList<ThreeCheckInfo>();
                    for (int i = 0; i < juser.length(); i++)
                    {
                        JSONObject job = juser.getJSONObject(i);
                        // Each element is turned back into text and passed to
                        // AppTools.jsonToObject, which maps it onto ThreeCheckInfo.
                        ThreeCheckInfo info = (ThreeCheckInfo) AppTools.jsonToObject(job
                                .toString(),ThreeCheckInfo.class);
                        re.add(info);
                    }
                }
            }
            return re;
        }
        catch (Exception ex)
        {
            // A failure anywhere, even partway through the array, drops the partial list and the
            // method returns null.
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return null;
    }
    //endregion
}
