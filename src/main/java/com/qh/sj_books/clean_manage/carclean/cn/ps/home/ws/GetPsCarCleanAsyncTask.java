/*
 * Runs the GetNewPsCarCleanInfo call off the main thread through GetPsCarCleanWebservice. It
 * stores the parsed result in obj and returns the service status, or -1 with a connection-failure
 * message when readInfo fails.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.home.ws;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN;
import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

public class GetPsCarCleanAsyncTask extends BaseAsyncTask {
    private String json = "";

    public GetPsCarCleanAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        GetPsCarCleanWebservice ws = new GetPsCarCleanWebservice(this.json);
        if (ws.readInfo()) {
            this.obj = ws.getObjectInfo();
            return ws.getStatus();
        }
        else {
            // This failure result is typed for a PS_CAR_CLEAN payload but carries only the
            // message. Its object is never set.
            WebServiceResult<PS_CAR_CLEAN> wsrl = new WebServiceResult<PS_CAR_CLEAN>();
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
