/*
 * Holds the job-book screen's state in three plain fields with no checks. Each getter returns
 * exactly what its setter last stored, or null before any set.
 */
package com.qh.sj_books.bus.job.model;

import android.widget.ListView;

import com.qh.sj_books.bus.job.adapter.JobBooksAdapter;
import com.qh.sj_books.datebase.bean.TB_BUS_JOBBOOKS;

import java.util.List;

/**
* <p>Description: 作业本的Model层接口实现  </p>
*/
public class JobBooksModel implements IJobBooksModel {

    /**
     * Records currently bound to the list; the presenter reads and changes them by list position.
     */
    private List<TB_BUS_JOBBOOKS> collInfo = null;
    private ListView listView = null;
    private JobBooksAdapter adapter = null;


    @Override
    public JobBooksAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(JobBooksAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setJobBooks(List<TB_BUS_JOBBOOKS> collInfo) {
        this.collInfo = collInfo;
    }

    @Override
    public List<TB_BUS_JOBBOOKS> getJobBooks() {
        return collInfo;
    }

    @Override
    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public ListView getListView() {
        return listView;
    }

}
