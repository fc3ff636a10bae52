/*
 * Runs the SignCarCleanInfo2 call off the main thread. doInBackground passes the JSON string to
 * SignPsCarCleanWebservice and keeps its result in the inherited obj field. It returns the service
 * status, or -1 with a connection-failure message when readInfo fails.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.home.ws;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_MASTER_OR;
import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

public class SignPsCarCleanAsyncTask extends BaseAsyncTask {
    private String json = "";

    public SignPsCarCleanAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        SignPsCarCleanWebservice ws = new SignPsCarCleanWebservice(this.json);
        if (ws.readInfo()) {
            this.obj = ws.getObjectInfo();
            return ws.getStatus();
        }
        else {
            // On failure obj still gets a result object holding only the message, so readers of
            // obj after a -1 status find text instead of null.
            WebServiceResult<TB_CLN_CARCLEAN_MASTER_OR> wsrl = new WebServiceResult<TB_CLN_CARCLEAN_MASTER_OR>();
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
