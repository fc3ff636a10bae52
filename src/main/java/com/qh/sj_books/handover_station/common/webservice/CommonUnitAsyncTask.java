/*
 * Turns a JSON string into a list of classT off the UI thread. The list is handed on through the
 * inherited obj, and the result code is fixed at 1, so this task never reports a failure code.
 */
package com.qh.sj_books.handover_station.common.webservice;

import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class CommonUnitAsyncTask<T> extends BaseAsyncTask {
    private String json = "";
    private Class<T> classT;

    public CommonUnitAsyncTask(String json, Class<T> classT) {
        this.json = json;
        this.classT = classT;
    }

    @Override
    protected Object doInBackground(Object... params) {
        obj = AppTools.jsonToList(json, classT);
        return 1;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
