package com.qh.sj_books.bus.job.activity;

import android.widget.ListView;

import com.qh.sj_books.datebase.bean.TB_BUS_JOBBOOKS;

import java.util.List;

/**
 * View contract the presenter calls back into. The list screen and the loading screen implement
 * it. The loading screen leaves the list and download callbacks empty.
 */
public interface IJobBooksView {


    /**
     * @Title getListView
     * @Description 获取ListView
     */
    ListView getListView();

    /**
     * @Return void
     * @Title toLoadingView
     * @Description 进入加载页面
     */
    void toLoadingView();

    /**
     * 下载成功，回调
     *
     * @param position
     * @param info
     */
    void downLoadOnSuccess(int position, TB_BUS_JOBBOOKS info);

    /**
     * 文件下载失败，回调
     *
     * @param position
     * @param info
     */
    void downLoadOnError(int position,TB_BUS_JOBBOOKS info);

    /**
     * 加载作业指导书成功
     */
    void loadSuccess(List<TB_BUS_JOBBOOKS> collInfo);

    /**
     * 加载作业指导书失败
     */
    void loadFail(String msg);

    /**
     * 打开文件成功
     * @param info
     */
    void openOnSuccess(TB_BUS_JOBBOOKS info);

    /**
     * 打开文件失败
     * @param msg
     */
    void openOnFail(String msg);

    /**
     * 提示
     *
     * @param info
     */
    void showToast(String info);

}
