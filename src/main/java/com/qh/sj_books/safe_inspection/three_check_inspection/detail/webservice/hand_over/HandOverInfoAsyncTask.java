/*
 * Sends a prepared JSON string to HandOverThreeCheckInfo off the UI thread. It keeps the service's
 * result in obj and returns its status, or -1 when the read fails.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.webservice.hand_over;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class HandOverInfoAsyncTask extends BaseAsyncTask
{
    //region 属性
    private String json = "";
    //endregion

    //region 构造函数
    public HandOverInfoAsyncTask(String json)
    {
        super();

        // The JSON text is passed on unchanged; nothing here parses or checks it.
        this.json = json;
    }
    //endregion

    //region 重写方法
    @Override
    protected Object doInBackground(Object... params)
    {
        Integer re = -1;
        HandOverInfoWebservice ws=new HandOverInfoWebservice(this.json);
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
