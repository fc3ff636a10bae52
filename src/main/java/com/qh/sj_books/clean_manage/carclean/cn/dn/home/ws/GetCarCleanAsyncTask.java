/*
 * Fetches one car-clean record in the background through GetCarCleanWebservice. A successful
 * request leaves its parsed result in the inherited obj field and returns the service status. A
 * failed one leaves a message-only result and returns -1.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN;
import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

public class GetCarCleanAsyncTask extends BaseAsyncTask {

    private String json = "";

    public GetCarCleanAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {

        // Remains -1 unless readInfo succeeds. It is paired with a result whose message reports
        // the connection failure.
        int status = -1;

        GetCarCleanWebservice wsi = new GetCarCleanWebservice(json);
        if (wsi.readInfo()) {
            obj = wsi.getObjectInfo();

            status = wsi.getStatus();
        } else {
            WebServiceResult<CAR_CLEAN> resultObj = new WebServiceResult<>();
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
