/*
 * Runs the delete web call on a background thread with the given JSON. It stores the parsed reply
 * in the inherited obj field and returns the reply status. When readInfo fails it returns -1 and
 * leaves obj as it was.
 */
package com.qh.sj_books.crew_order.crew_food_destine.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class DelCrewFoodAsyncTask extends BaseAsyncTask {
    private String json = "";

    public DelCrewFoodAsyncTask(String json) {
        this.json = json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        DelCrewFoodInfoWebservice ws = new DelCrewFoodInfoWebservice(json);

        Integer result = -1;
        if (ws.readInfo().booleanValue()) {
            obj = ws.getObjectInfo();
            result = (int) ws.getStatus();
        }

        return result;
    }

    @Override
    protected void loaded(int resultInt) {
        super.loaded(resultInt);
    }
}
