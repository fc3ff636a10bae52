/*
 * Declares the state a job-book screen keeps: the record list, the list view that shows it and the
 * adapter that binds them, each with a getter and a setter.
 */
package com.qh.sj_books.bus.job.model;

import android.widget.ListView;

import com.qh.sj_books.bus.job.adapter.JobBooksAdapter;
import com.qh.sj_books.datebase.bean.TB_BUS_JOBBOOKS;

import java.util.List;

/**
* <p>Description: 作业本的Model层接口  </p>
*/
public interface IJobBooksModel {

    ListView getListView();

    List<TB_BUS_JOBBOOKS> getJobBooks();

    JobBooksAdapter getAdapter();

    void setListView(ListView listView);

    void setAdapter(JobBooksAdapter adapter);

    void setJobBooks(List<TB_BUS_JOBBOOKS> collInfo);

}
