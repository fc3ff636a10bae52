package com.qh.sj_books.base_rule.rule_browse.webservice;

import com.qh.sj_books.common.webservice.BaseAsyncTask;

/**
 * 获取规章列表
 */
public class RulesAsyncTask extends BaseAsyncTask {
    private String deptCode = "";
    private String dirCode = "";

    public RulesAsyncTask(String deptCode, String dirCode) {
        this.deptCode = deptCode;
        this.dirCode = dirCode;
    }

    @Override
    protected Object doInBackground(Object... params) {
        RulesWebservice ws = new RulesWebservice(deptCode, dirCode);
        if (ws.readInfo()) {
            obj = ws.getObjectInfo();
            return ws.getStatus();
        }
        // -1 marks a failed read; obj is not assigned.
        return -1;
    }
}
