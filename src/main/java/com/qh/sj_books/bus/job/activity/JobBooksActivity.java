/*
 * Shows the list of job instruction documents, with a toolbar back button and a refresh menu item,
 * and hands all data work to a JobBooksPresenterCompl built with this activity as both context and
 * view. onCreate sets the layout, creates the presenter, sets up the toolbar and asks the
 * presenter to load. When toLoadingView opens JobBooksLoading, the fetched list comes back through
 * onActivityResult under request code 100 and result code 1, and the presenter then shows and
 * stores it. Download and open failures are reported as toasts.
 */
package com.qh.sj_books.bus.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.job.presenter.IJobBooksPresenter;
import com.qh.sj_books.bus.job.presenter.JobBooksPresenterCompl;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.datebase.bean.TB_BUS_JOBBOOKS;

import java.util.List;

public class JobBooksActivity extends FActivity implements IJobBooksView {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_jobbooks)
    ListView lvJobbooks;


    /**
     * Created in init; load, refreshData and the result handling all call it, so init must run
     * before any of them.
     */
    private IJobBooksPresenter iJobBooksPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobbooks);


        // Order matters: init creates the presenter that load calls, and initView uses the toolbar
        // field, which must already be bound to the layout set above.
        init();
        initView();
        load();
    }

    @Override
    public void init() {
        super.init();
        iJobBooksPresenter = new JobBooksPresenterCompl(this,this);
    }

    @Override
    public void initView() {
        super.initView();

        toolbar.setTitle("作业指导书");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

    }

    @Override
    public void load() {
        super.load();
        iJobBooksPresenter.load();
    }

    @Override
    public void showToast(String info) {
        super.showToast(info);
    }

    @Override
    protected void onBack() {
        super.onBack();
        finish();
        leftRight();
    }

    @Override
    public ListView getListView() {
        return lvJobbooks;
    }

    @Override
    public void toLoadingView() {
        Intent intent = new Intent();
        // Request code 100 is the one onActivityResult checks before reading the returned list.
        intent.setClass(this, JobBooksLoading.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void downLoadOnSuccess(int position, TB_BUS_JOBBOOKS info) {

    }

    @Override
    public void downLoadOnError(int position,TB_BUS_JOBBOOKS info) {
        // A null record still produces the failure message, just without a file name in front.
        String name = "";
        if (info != null)
        {
            name =info.getBOOK_NAME();
        }
        showToast(name+"文件下载失败，请检查网络..");
    }

    @Override
    public void loadSuccess(List<TB_BUS_JOBBOOKS> collInfo) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void openOnSuccess(TB_BUS_JOBBOOKS info) {

    }

    @Override
    public void openOnFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                // The refresh item is handled here and reports true; any other item goes to the
                // superclass, whose result is returned.
                iJobBooksPresenter.refreshData();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // JobBooksLoading answers with result code 1 and puts the list under the "jobbooks" key.
        // The list goes to the presenter for the ListView first, then stored rows are deleted and
        // the data saved, in that order.
        if (requestCode == 100) {
            if (resultCode == 1) {
                if (data != null) {
                    List<TB_BUS_JOBBOOKS> rules = (List<TB_BUS_JOBBOOKS>) data.getExtras().getSerializable("jobbooks");
                    if (rules != null) {
                        iJobBooksPresenter.loadListViewData(rules);
                        iJobBooksPresenter.delAllDataByDB();
                        iJobBooksPresenter.saveDataToDB();
                    }
                }
            }
        }
    }

}
