/*
 * Background task that calls the getSrInfo web service with the stored credentials. When readInfo
 * succeeds, it keeps the parsed result in the inherited obj field and returns the service status;
 * otherwise it returns -1.
 */
package com.qh.sj_books.login.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 初始化本地化系统业务以及标准
 */
public class GetSrInfoAsyncTask extends BaseAsyncTask
{
    private String userName = "";
    private String userPsd = "";

    public GetSrInfoAsyncTask(String userName, String userPsd)
    {
        this.userName = userName;
        this.userPsd = userPsd;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        GetSrInfoWebservice ws = new GetSrInfoWebservice(userName, userPsd);
        if(ws.readInfo())
        {
            obj = ws.getObjectInfo();
            return ws.getStatus();
        }

        // -1 marks a failed read, and obj is left unchanged.
        return -1;
    }

}
