/*
 * Loading screen that fetches the rules of one department and directory with RulesAsyncTask and
 * returns them to the caller. ReadInfo takes deptCode and dirCode from the Intent, and
 * executeAsyncTask starts the task with this screen as its listener. onCallBack then turns the
 * task's result into a message or a result Intent before calling backResult.
 */
package com.qh.sj_books.base_rule.rule_browse.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qh.sj_books.base_rule.rule_browse.webservice.RulesAsyncTask;
import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.datebase.bean.Rules;

import java.io.Serializable;
import java.util.List;

public class RulesLoading extends FLoadingActivity implements OnCallBackListener {

    private String deptCode = "";
    private String dirCode = "";
    private RulesAsyncTask asyncTask = null;

    @Override
    protected void initView() {
        super.initView();

        txtshow.setText("加载中..");
    }

    @Override
    protected void ReadInfo() {
        super.ReadInfo();

        deptCode = getIntent().getStringExtra("deptCode");
        dirCode = getIntent().getStringExtra("dirCode");
    }

    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();

        asyncTask = new RulesAsyncTask(deptCode, dirCode);
        asyncTask.setOnCallBackListener(this);
        asyncTask.execute();
    }

    @Override
    protected void cancleAsyncTask() {
        super.cancleAsyncTask();

        // Assumes executeAsyncTask has already run, since asyncTask is only created there.
        // cancel(true) allows the running task to be interrupted.
        asyncTask.cancel(true);
        asyncTask = null;
    }

    @Override
    public void onCallBack(int result, Object obj) {

        // Results -1 and 0 only set the failure message. Result 1 attaches the list under "rules",
        // the key RuleBrowseActivity reads. backResult runs for every result.
        switch (result) {
            case -1:
                message = "无法连接服务器，请重试..";
                break;
            case 0:
                message = "获取规章失败..";
                break;
            case 1:
                List<Rules> rules = (List<Rules>) obj;
                if (rules != null) {

                    if (intentover == null) {
                        intentover = new Intent();
                    }

                    Bundle bundle = new Bundle();
                    // The cast succeeds only if the list's concrete class is Serializable, which
                    // Bundle requires.
                    bundle.putSerializable("rules", (Serializable) rules);
                    intentover.putExtras(bundle);
                }
                break;
            default:
                break;
        }

        backResult(result);
    }
}
