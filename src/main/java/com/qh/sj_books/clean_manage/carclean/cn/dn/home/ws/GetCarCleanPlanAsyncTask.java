/*
 * Loads cleaning plans in the background, filtered by a date, a type code and a clean-type code.
 * The three filters are passed unchanged to GetCarCleanPlanWebservice, whose list result becomes
 * obj when the request succeeds. On failure obj gets a message-only result and -1 is returned.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;

import java.util.List;

public class GetCarCleanPlanAsyncTask extends BaseAsyncTask {

    /**
     * The filters default to empty strings and are forwarded without any check of their format
     * here.
     */
    private String clean_date = "";
    private String type_code = "";
    private String clean_type_code = "";

    public GetCarCleanPlanAsyncTask(String clean_date, String type_code, String clean_type_code) {
        this.clean_date = clean_date;
        this.type_code = type_code;
        this.clean_type_code = clean_type_code;
    }

    @Override
    protected Object doInBackground(Object... params) {

        // Returned as -1 whenever the request itself fails; otherwise it is replaced by the
        // service's own status.
        int status = -1;

        GetCarCleanPlanWebservice wsi = new GetCarCleanPlanWebservice(clean_date, type_code,clean_type_code);
        if (wsi.readInfo()) {
            obj = wsi.getObjectInfo();

            status = wsi.getStatus();
        } else {
            WebServiceResult<List<TB_CLN_PLAN>> resultObj = new WebServiceResult<>();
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
