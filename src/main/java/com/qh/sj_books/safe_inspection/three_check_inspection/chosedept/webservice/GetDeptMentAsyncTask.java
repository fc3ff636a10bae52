/*
 * Runs the department lookup away from the UI thread: doInBackground builds a
 * GetDeptMentWebservice for the given parent code. When the read succeeds, it stores the parsed
 * list in obj and returns the service status; when the read fails, it returns -1.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 获取部门信息线程类
 */

public class GetDeptMentAsyncTask extends BaseAsyncTask {

    private String deptParentCode = "";

    public GetDeptMentAsyncTask(String deptParentCode) {
        this.deptParentCode = deptParentCode;
    }

    @Override
    protected Object doInBackground(Object... params) {
        GetDeptMentWebservice ws = new GetDeptMentWebservice(deptParentCode);
        Integer status;

        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            status = ws.getStatus();
        } else
            status = -1;
        return status;
    }

    @Override
    protected void loaded(int status) {
        super.loaded(status);
    }
}
