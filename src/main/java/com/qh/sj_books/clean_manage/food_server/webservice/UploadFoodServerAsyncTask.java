/*
 * Runs the SaveMealInfo upload off the main thread. doInBackground builds an
 * UploadFoodServerWebServer with the stored JSON. If readInfo succeeds, it saves the parsed object
 * in the inherited obj and returns the service status; otherwise it returns -1.
 */
package com.qh.sj_books.clean_manage.food_server.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class UploadFoodServerAsyncTask  extends BaseAsyncTask {
    private String json = "";
    public UploadFoodServerAsyncTask(String json){
        this.json = json;
    }
    @Override
    protected Object doInBackground(Object... params) {
        UploadFoodServerWebServer uploadFoodServerWebServer = new UploadFoodServerWebServer(json);
        int flag=-1;
        if (uploadFoodServerWebServer.readInfo()) {
            obj = uploadFoodServerWebServer.getObjectInfo();
            flag = uploadFoodServerWebServer.getStatus();

        }
        return flag;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }


}
