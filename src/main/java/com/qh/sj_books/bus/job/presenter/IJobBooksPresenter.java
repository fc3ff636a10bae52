/*
 * Declares the job-book presenter's operations: loading records from the database or a web
 * service, showing them, saving or clearing them, and cancelling a request.
 */
package com.qh.sj_books.bus.job.presenter;

import com.qh.sj_books.datebase.bean.TB_BUS_JOBBOOKS;

import java.util.List;

/**
* <p>Description: 作业本的Presenter接口  </p>
*/
public interface IJobBooksPresenter {

    void load();

    void loadListViewData(List<TB_BUS_JOBBOOKS> collInfo);

    void delAllDataByDB();

    void saveDataToDB();

    List<TB_BUS_JOBBOOKS> loadDataFromDb();

    void loadWs();

    void refreshData();

    void cancleWs();

}
