/*
 * Runs the job-books web request off the main thread. doInBackground builds a JobBooksWebservice
 * from the three codes given to the constructor. When the read succeeds, it stores the converted
 * result in the inherited obj field and returns the service status; otherwise it returns -1.
 */
package com.qh.sj_books.bus.job.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class JobBooksAsyncTask extends BaseAsyncTask {

    private String kyd_code = "";

    private String fleet_code = "";

    private String class_code ="";

    public JobBooksAsyncTask(String kyd_code,String fleet_code,String class_code) {
        this.kyd_code = kyd_code;
        this.fleet_code = fleet_code;
        this.class_code = class_code;
    }


    @Override
    protected Object doInBackground(Object... params) {
        Integer status = -1;
        JobBooksWebservice ws = new JobBooksWebservice(kyd_code,fleet_code,class_code);
        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            status = ws.getStatus();
        }
        return status;
    }
}
