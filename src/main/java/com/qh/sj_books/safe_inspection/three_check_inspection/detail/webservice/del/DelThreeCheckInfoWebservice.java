/*
 * Wraps the RemoveThreeCheckInfo service method. readInfo puts the slave_id into the inherited
 * parameter map before the base read, and getObjectInfo returns whatever the base class parses,
 * unchanged.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.webservice.del;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.webservice.WSInfo;

import java.util.HashMap;

public class DelThreeCheckInfoWebservice extends WSInfo
{
    //region 属性
    private String slave_id = "";
    //endregion

    //region 构造函数
    public DelThreeCheckInfoWebservice()
    {
        super();

        _method = "RemoveThreeCheckInfo";
    }

    public DelThreeCheckInfoWebservice(String slave_id)
    {
        super();

        _method = "RemoveThreeCheckInfo";
        this.slave_id = slave_id;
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
        _hashmap.put("slave_id", slave_id);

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
