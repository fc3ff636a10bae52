/*
 * Runs the telegraph save web call in the background with the given JSON and returns the service
 * status to the base task.
 */
package com.qh.sj_books.handover_station.tldb.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 上传电报
 */
public class UploadTelegraphAsyncTask extends BaseAsyncTask
{
    private String json="";

    public UploadTelegraphAsyncTask(String json){
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        // Stays -1 when readInfo fails. Otherwise obj gets getObjectInfo's result, which is always
        // null for this call.
        int ret = -1;
        UploadTelegraphWebservice ws = new UploadTelegraphWebservice(json);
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
