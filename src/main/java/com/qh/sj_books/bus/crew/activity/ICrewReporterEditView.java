/*
 * Callbacks that the edit presenter uses to reach its screen: the list, navigation to sub-editors,
 * messages, save results and the report being edited.
 */
package com.qh.sj_books.bus.crew.activity;

import android.widget.ListView;

import com.qh.sj_books.bus.crew.model.CrewInfo;

/**
 * 乘务报告编辑模块View
 */
public interface ICrewReporterEditView {

    /** 获取布局中的ListView */
    ListView getListView();

    /** 页面跳转 */
    void toEditView(int position, Object object);

    /** 显示消息 */
    void showMessage(String msg);

    void saveOnSuccess();

    void saveOnFail(String msg);

    CrewInfo getDatas();
}
