/*
 * Wraps the HandOverThreeCheckInfo service method. The whole payload is sent as one string
 * parameter named json, and the method returns the base class's parsed result.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.webservice.hand_over;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class HandOverInfoWebservice extends WSInfo
{
    //region 属性
    private String json = "";
    //endregion

    //region 构造函数
    public HandOverInfoWebservice()
    {
        super();

        _method = "HandOverThreeCheckInfo";
    }

    public HandOverInfoWebservice(String json)
    {
        super();

        _method = "HandOverThreeCheckInfo";
        this.json = json;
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
        // Only this one parameter is sent, so the caller must build the entire JSON body
        // beforehand.
        _hashmap.put("json", json);

        return super.readInfo();
    }

    @Override
    public Object getObjectInfo()
    {
        try
        {
            Object re = super.getObjectInfo();
            return re;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return null;
    }
    //endregion
}
