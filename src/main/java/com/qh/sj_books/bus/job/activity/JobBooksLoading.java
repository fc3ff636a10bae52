/*
 * Loading screen that fetches the job instruction list through a JobBooksPresenterCompl and
 * returns it to the activity that started it. The presenter is created in initView, its web
 * request starts in executeAsyncTask and is cancelled in cancleAsyncTask. The list-view and
 * download callbacks do nothing here.
 */
package com.qh.sj_books.bus.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.qh.sj_books.bus.job.presenter.IJobBooksPresenter;
import com.qh.sj_books.bus.job.presenter.JobBooksPresenterCompl;
import com.qh.sj_books.common.activity.FLoadingActivity;
import com.qh.sj_books.datebase.bean.TB_BUS_JOBBOOKS;

import java.io.Serializable;
import java.util.List;

public class JobBooksLoading extends FLoadingActivity implements IJobBooksView {


    private IJobBooksPresenter iRuleBrowsePresenter;

    @Override
    protected void initView() {
        super.initView();
        txtshow.setText("加载中..");
        iRuleBrowsePresenter = new JobBooksPresenterCompl(this,this);
    }

    @Override
    protected void ReadInfo() {
        super.ReadInfo();
    }

    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();
        iRuleBrowsePresenter.loadWs();
    }

    @Override
    protected void cancleAsyncTask() {
        super.cancleAsyncTask();
        iRuleBrowsePresenter.cancleWs();
    }

    @Override
    public ListView getListView() {
        return null;
    }

    @Override
    public void toLoadingView() {

    }

    @Override
    public void downLoadOnSuccess(int position, TB_BUS_JOBBOOKS info) {

    }

    @Override
    public void downLoadOnError(int position,TB_BUS_JOBBOOKS info) {

    }

    @Override
    public void loadSuccess(List<TB_BUS_JOBBOOKS> collInfo) {
        // Reuses an existing result intent so extras already on it are kept. The list goes under
        // "jobbooks", the key JobBooksActivity reads, and is returned with result code 1.
        if (intentover == null) {
            intentover = new Intent();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("jobbooks", (Serializable) collInfo);
        intentover.putExtras(bundle);
        backResult(1);
    }

    @Override
    public void loadFail(String msg) {
        // Failure also returns result code 1, so the caller tells the two cases apart by whether
        // the "jobbooks" extra holds a list.
        message = msg;
        backResult(1);
    }

    @Override
    public void openOnSuccess(TB_BUS_JOBBOOKS info) {

    }

    @Override
    public void openOnFail(String msg) {

    }

    @Override
    public void showToast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

}
