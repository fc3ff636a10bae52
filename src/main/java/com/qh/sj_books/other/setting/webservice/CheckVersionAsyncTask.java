/*
 * Background task that runs the GetVersionInfo service call for one version type and number, keeps
 * the parsed VersionInfo in the inherited obj, and returns the service status.
 */
package com.qh.sj_books.other.setting.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class CheckVersionAsyncTask extends BaseAsyncTask
{
    private String version_type = "" ;
    private String version_no = "" ;
    public CheckVersionAsyncTask(String version_type,String version_no)
    {
        this.version_type = version_type ;
        this.version_no = version_no ;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        CheckVersionWebservice ws = new CheckVersionWebservice(version_type,version_no);
        Boolean status = ws.readInfo();
        // -1 marks a failed call; only a successful read replaces it with the service's status.
        Integer integer = -1;
        if(status)
        {
            obj = ws.getObjectInfo();
            integer = ws.getStatus();
        }
        return integer;
    }
}
