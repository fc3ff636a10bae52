/*
 * Sends a JSON string to the "SignCarCleanInfo2" service in the background through
 * SignCarCleanWebservice. Success stores the service's result in the inherited obj and returns its
 * status. Failure stores a result with only a connection-failure message and returns -1.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_MASTER_OR;
import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

public class SignCarCleanAsyncTask extends BaseAsyncTask {

    private String json = "";

    public SignCarCleanAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {

        // Kept at -1 for a failed request, so callers can tell that case apart from a status the
        // service returned.
        int status = -1;

        SignCarCleanWebservice wsi = new SignCarCleanWebservice(json);
        if (wsi.readInfo()) {
            obj = wsi.getObjectInfo();

            status = wsi.getStatus();
        } else {
            WebServiceResult<TB_CLN_CARCLEAN_MASTER_OR> resultObj = new WebServiceResult<>();
            resultObj.setMsg("无法连接服务器");
            obj = resultObj;
        }
        return status;
    }

    @Override
    protected void loaded(int status) {
        super.loaded(status);
    }
}
