package com.qh.sj_books.food_issued.apply.jc.ws;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSSignResultInfo;

/**
 * 赠品交接签收
 */
public class SignGiveAwayJcAsyncTask extends BaseAsyncTask {

    private String json = "";

    public SignGiveAwayJcAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        SignGiveAwayJcWebservice ws = new SignGiveAwayJcWebservice(json);
        int result;
        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            result = ws.getStatus();
        } else {
            RSSignResultInfo info = new RSSignResultInfo();
            info.setMsg("无法连接服务器");
            obj = info;
            result = -1;
        }
        return result;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
