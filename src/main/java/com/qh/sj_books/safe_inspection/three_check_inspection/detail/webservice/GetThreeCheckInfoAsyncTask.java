/*
 * Runs the main three-check query off the UI thread. doInBackground builds a
 * GetThreeCheckInfoWebservice from the date range and class code given to the constructor. On a
 * successful read it stores the parsed list in the inherited obj field and returns the service
 * status.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class GetThreeCheckInfoAsyncTask extends BaseAsyncTask
{
    //region 属性
    private String start_date = "";
    private String end_date = "";
    private String class_code = "";
    //endregion

    //region 构造函数
    public GetThreeCheckInfoAsyncTask(String start_date,String end_date,String class_code)
    {
        super();

        this.start_date = start_date;
        this.end_date = end_date;
        this.class_code = class_code;
    }
    //endregion

    //region 重写方法
    @Override
    protected Object doInBackground(Object... params)
    {
        // Stays -1 when readInfo fails, so the caller gets -1 and obj is not set.
        Integer re = -1;
        GetThreeCheckInfoWebservice ws=new GetThreeCheckInfoWebservice(this.start_date,this.end_date,this.class_code);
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
