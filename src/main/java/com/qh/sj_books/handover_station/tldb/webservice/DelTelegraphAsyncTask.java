/*
 * Runs the telegraph delete web call in the background. It sends the JSON given at construction
 * and hands the status code to the base task.
 */
package com.qh.sj_books.handover_station.tldb.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 删除电报
 */
public class DelTelegraphAsyncTask extends BaseAsyncTask
{
    private String json="";

    public DelTelegraphAsyncTask(String json){
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        // Stays -1 when readInfo fails. In that case obj is left as it was.
        int ret = -1;
        DelTelegraphWebservice ws = new DelTelegraphWebservice(json);
        if (ws.readInfo())
        {
            obj = ws.getObjectInfo();
            ret = ws.getStatus();
        }
        return ret;
    }

    @Override
    protected void loaded(int ret)
    {
        super.loaded(ret);
    }
}
