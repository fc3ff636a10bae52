/*
 * Fetches the rule directory for one department code off the main thread by running
 * GetRuleDirWebservice, storing the parsed list in the inherited obj field and returning the
 * service status.
 */
package com.qh.sj_books.base_rule.rule.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

public class GetRuleDirAsyncTask extends BaseAsyncTask {

    private String deptCode = "";

    public GetRuleDirAsyncTask(String deptCode) {
        this.deptCode = deptCode;
    }

    @Override
    protected Object doInBackground(Object... params) {
        GetRuleDirWebservice ws = new GetRuleDirWebservice(deptCode);
        // Stays -1 when readInfo fails, so -1 means there was no usable reply.
        Integer integer = -1;

        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            integer = ws.getStatus();
        }

        return integer;
    }

    @Override
    protected void loaded(int result) {
        super.loaded(result);
    }
}
