/*
 * Fetches the crew food booking on a background thread. It runs GetCrewFoodWebservice with the
 * JSON query and app version, stores the parsed reply in obj and returns its status.
 */
package com.qh.sj_books.crew_order.crew_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.model.DMFoodInfo;

public class GetCrewFoodAsyncTask extends BaseAsyncTask {
    private String json = "";
    private float version = 0;

    public GetCrewFoodAsyncTask(String json, float version) {
        this.json = json;
        this.version = version;
    }

    @Override
    protected Object doInBackground(Object... params) {
        GetCrewFoodWebservice ws = new GetCrewFoodWebservice(json, version);

        Integer result = -1;
        if (ws.readInfo().booleanValue()) {
            obj = ws.getObjectInfo();
            result = (int) ws.getStatus();
        } else {
            final WebServiceResult<DMFoodInfo> webServiceResult = new WebServiceResult<>();
            webServiceResult.setMsg("无法连接服务器");
            obj = webServiceResult;
        }

        return result;
    }

    @Override
    protected void loaded(int resultInt) {
        super.loaded(resultInt);
    }
}
