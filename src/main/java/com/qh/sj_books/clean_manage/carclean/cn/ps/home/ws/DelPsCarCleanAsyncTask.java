/*
 * Runs the DelPsCarCleanInfo call off the main thread. doInBackground passes the JSON string to
 * DelPsCarCleanWebservice and keeps its result in the inherited obj field. It returns the service
 * status, or -1 with a connection-failure message when readInfo fails.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.home.ws;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.List;

public class DelPsCarCleanAsyncTask extends BaseAsyncTask {
    private String json = "";

    public DelPsCarCleanAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        DelPsCarCleanWebservice ws = new DelPsCarCleanWebservice(this.json);
        if (ws.readInfo()) {
            this.obj = ws.getObjectInfo();
            return ws.getStatus();
        }
        else {
            // Even on failure obj holds a result object, so code that reads obj after a -1 status
            // finds the message instead of null.
            WebServiceResult<List<CAR_CLEAN_INFO>> wsrl = new WebServiceResult<List<CAR_CLEAN_INFO>>();
            wsrl.setMsg("无法连接服务器");
            this.obj = wsrl;
            return -1;
        }
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }

}
