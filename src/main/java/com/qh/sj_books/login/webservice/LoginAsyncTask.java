/*
 * Background task that calls the Login web service with the stored credentials. When readInfo
 * succeeds, it keeps the parsed UserInfo in the inherited obj field and returns the service
 * status; otherwise it returns -1.
 */
package com.qh.sj_books.login.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 登录
 */
public class LoginAsyncTask extends BaseAsyncTask
{
    private String userName = "";
    private String userPsd = "";

    public LoginAsyncTask(String userName, String userPsd)
    {
        this.userName = userName;
        this.userPsd = userPsd;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        LoginWebservice ws = new LoginWebservice(userName, userPsd);
        if(ws.readInfo())
        {
            obj = ws.getObjectInfo();
            return ws.getStatus();
        }

        // -1 marks a failed read, and obj is left unchanged.
        return -1;
    }

}
