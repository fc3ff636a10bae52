package com.qh.sj_books.food_issued.apply.jc.ws;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.GIVEAWAY;

/**
 * 保存赠品交接
 */
public class SaveGiveAwayJcAsyncTask extends BaseAsyncTask {

    private String json = "";

    public SaveGiveAwayJcAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        SaveGiveAwayJcWebservice ws = new SaveGiveAwayJcWebservice(json);
        int result;
        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            result = ws.getStatus();
        } else {
            WebServiceResult<GIVEAWAY> info = new WebServiceResult<>();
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
