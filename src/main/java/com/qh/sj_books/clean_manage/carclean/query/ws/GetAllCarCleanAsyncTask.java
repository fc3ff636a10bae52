/*
 * Runs the car-clean query web call off the UI thread and hands its outcome to the base task. The
 * parsed result goes into the inherited obj field, and the service status becomes the return
 * value.
 */
package com.qh.sj_books.clean_manage.carclean.query.ws;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN;
import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

public class GetAllCarCleanAsyncTask extends BaseAsyncTask {
    private String json = "";
    private int type = 0;

    public GetAllCarCleanAsyncTask(String json, int type) {
        this.json = json;
        this.type = type;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Stays -1 when readInfo fails, so only a completed call reports the service's own status.
        Integer status = -1;

        GetAllCarCleanWebservice ws = new GetAllCarCleanWebservice(json, type);
        if (ws.readInfo())
        {
            // This can still be null when the response has no Data object or parsing throws.
            obj = ws.getObjectInfo();
            status = ws.getStatus();
        }
        else
        {
            WebServiceResult<PS_CAR_CLEAN> resultInfo = new WebServiceResult<>();
            resultInfo.setMsg("无法连接服务器");
            obj = resultInfo;
        }

        return status;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }

}
