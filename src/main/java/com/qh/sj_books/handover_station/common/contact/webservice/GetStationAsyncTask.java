/*
 * Runs the GetStation web service in the background, stores the parsed result in the inherited obj
 * field, and returns the service status.
 */
package com.qh.sj_books.handover_station.common.contact.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class GetStationAsyncTask extends BaseAsyncTask
{
    @Override
    protected Object doInBackground(Object... params)
    {
        GetStationWebservice task = new GetStationWebservice();
        // Stays -1 when readInfo fails, so loaded sees -1 for a failed request.
        int status = -1;
        if (task.readInfo()) {
            obj = task.getObjectInfo();
            status = task.getStatus();
        }
        return status;
    }

    @Override
    protected void loaded(int status) {
        super.loaded(status);
    }
}
