/*
 * Runs the RemoveThreeCheckInfo call for one slave_id in the background. It stores the service's
 * result object in obj and returns its status, or -1 when the read fails.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.webservice.del;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class DelThreeCheckInfoAsyncTask extends BaseAsyncTask
{
    //region 属性
    private String slave_id = "";
    //endregion

    //region 构造函数
    public DelThreeCheckInfoAsyncTask(String slave_id)
    {
        super();

        this.slave_id = slave_id;
    }
    //endregion

    //region 重写方法
    @Override
    protected Object doInBackground(Object... params)
    {
        // -1 marks a failed read; obj is left untouched in that case.
        Integer re = -1;
        DelThreeCheckInfoWebservice ws=new DelThreeCheckInfoWebservice(this.slave_id);
        if(ws.readInfo())
        {
            obj = ws.getObjectInfo();
            re = ws.getStatus();
        }
        return re;
    }

    @Override
    protected void loaded(int result)
    {
        super.loaded(result);
    }
    //endregion
}
