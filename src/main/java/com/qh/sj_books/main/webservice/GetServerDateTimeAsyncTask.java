/*
 * Background step of the server-time query. On a good read it stores the time text in obj and
 * returns the service status; otherwise it returns -1.
 */
package com.qh.sj_books.main.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 获取服务器时间
 */
public class GetServerDateTimeAsyncTask extends BaseAsyncTask
{
    @Override
    protected Object doInBackground(Object... params)
    {
        GetServerDateTimeWebservice ws = new GetServerDateTimeWebservice();
        if (ws.readInfo())
        {
            obj = ws.getObjectInfo();
            return ws.getStatus();
        }
        // -1 marks a failed read; obj is not assigned.
        return -1;
    }
}
