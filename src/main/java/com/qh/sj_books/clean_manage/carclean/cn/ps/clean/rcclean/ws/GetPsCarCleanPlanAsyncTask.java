package com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean.ws;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

/**
 * 普客保洁查询类
 */
public class GetPsCarCleanPlanAsyncTask extends BaseAsyncTask {

    private String clean_date = "";
    private String train_code = "";
    private String clean_type = "";
    private String cxh = "";

    public GetPsCarCleanPlanAsyncTask(String clean_date, String train_code, String clean_type, String cxh) {
        this.clean_date = clean_date;
        this.train_code = train_code;
        this.clean_type = clean_type;
        this.cxh = cxh;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // On success obj and the status both come from the service. On failure obj is a new
        // result holding only the connection message, and the status stays -1.
        int status = -1;
        GetPsCarCleanPlanWebservice gt = new GetPsCarCleanPlanWebservice(clean_date, train_code, clean_type, cxh);
        boolean result = gt.readInfo();
        if (result) {
            obj = gt.getObjectInfo();
            status = gt.getStatus();
        } else {
            WebServiceResult ws = new WebServiceResult();
            ws.setMsg("无法连接服务器");
            obj = ws;
        }
        return status;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
