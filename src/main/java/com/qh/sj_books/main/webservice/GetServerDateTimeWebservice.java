package com.qh.sj_books.main.webservice;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

/**
 * 获取服务器时间接口，Data 为 yyyy-MM-dd HH:mm:ss
 */
public class GetServerDateTimeWebservice extends WSInfo
{
    public GetServerDateTimeWebservice()
    {
        _method = "GetServerDateTime";
    }

    /**
     * Returns the server's time text, or null when there is no reply, no Data or an exception.
     */
    @Override
    public Object getObjectInfo()
    {
        try
        {
            super.getObjectInfo();
            if (_jObject == null || !_jObject.has("Data") || _jObject.isNull("Data"))
            {
                return null;
            }
            return _jObject.getString("Data");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return null;
    }
}
