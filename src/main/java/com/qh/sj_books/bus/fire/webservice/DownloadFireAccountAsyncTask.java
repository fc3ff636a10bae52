/*
 * Runs the fire ledger download off the UI thread. doInBackground calls the web service with the
 * three codes, keeps the parsed ledger list in the inherited obj field, and returns the service
 * status, or -1 when the read fails.
 */
package com.qh.sj_books.bus.fire.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 下载防火台账ASYNCTASK
 */

public class DownloadFireAccountAsyncTask extends BaseAsyncTask {
    private String kyd_code="";
    private String fleet_code="";
    private String class_code="";

    public DownloadFireAccountAsyncTask(String kyd_code, String fleet_code, String class_code) {
        this.kyd_code = kyd_code;
        this.fleet_code = fleet_code;
        this.class_code = class_code;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        DownloadFireAccountWebservice wService = new DownloadFireAccountWebservice(kyd_code,fleet_code,class_code);
        if (wService.readInfo()) {
            obj=wService.getObjectInfo();
            return wService.getStatus();
        } else
            return -1;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
