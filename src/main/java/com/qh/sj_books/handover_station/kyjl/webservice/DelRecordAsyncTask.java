/*
 * Runs the delete call in doInBackground with the given JSON string. If readInfo succeeds, it
 * stores the parsed result in the inherited obj and returns the service status; otherwise it
 * returns -1.
 */
package com.qh.sj_books.handover_station.kyjl.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class DelRecordAsyncTask extends BaseAsyncTask {
    private String json = "";

    public DelRecordAsyncTask(String _json) {
        json = _json;
    }

    @Override
    protected Object doInBackground(Object... objects)
    {
        Integer hr = -1;
        DelRecordWebservice webService = new DelRecordWebservice(json);
        if (webService.readInfo()) {
            obj = webService.getObjectInfo();
            hr = webService.getStatus();
        }
        return hr;
    }

    @Override
    protected void loaded(int hr)
    {
        super.loaded(hr);
    }
}
