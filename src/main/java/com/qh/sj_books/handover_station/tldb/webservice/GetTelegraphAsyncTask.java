/*
 * Runs the telegraph fetch web call in the background. It stores the parsed list in obj and
 * returns the service status.
 */
package com.qh.sj_books.handover_station.tldb.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 获取电报
 */
public class GetTelegraphAsyncTask extends BaseAsyncTask
{
    private String json="";

    public GetTelegraphAsyncTask(String json){
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        // Stays -1 when readInfo fails. In that case obj is not replaced.
        int ret = -1;
        GetTelegraphWebservice ws = new GetTelegraphWebservice(json);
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
