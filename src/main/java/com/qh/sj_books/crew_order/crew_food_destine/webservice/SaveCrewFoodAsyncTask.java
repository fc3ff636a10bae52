/*
 * Uploads a crew food record on a background thread through SaveCrewFoodWebservice, passing the
 * JSON, a type code and the app version. PjPresenter uses type 1 and reads obj as a
 * WebServiceResult in its callback.
 */
package com.qh.sj_books.crew_order.crew_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;

public class SaveCrewFoodAsyncTask extends BaseAsyncTask {
    private String json = "";
    private int type = 0;
    private float version = 0;

    public SaveCrewFoodAsyncTask(String json, int type, float version) {
        this.json = json;
        this.type = type;
        this.version = version;
    }

    @Override
    protected Object doInBackground(Object... params) {
        SaveCrewFoodWebservice ws = new SaveCrewFoodWebservice(json, type, version);

        // The status starts at -1. A failed readInfo leaves it there and fills obj with a result
        // whose only message means "cannot connect to server", so the presenter's status != 1
        // branch has a message to show.
        Integer result = -1;
        if (ws.readInfo().booleanValue()) {
                obj = ws.getObjectInfo();
                result = (int) ws.getStatus();
        } else {
            final WebServiceResult<WSCrewFood> webServiceResult = new WebServiceResult<>();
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
