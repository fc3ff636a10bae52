package com.qh.sj_books.safe_inspection.fire_inspection.activity;

import android.widget.ListView;

import com.qh.sj_books.datebase.bean.FireInspection;

/**
 * Contract driven by the edit presenter; in FireInspectionEditActivity, getDatas returns null for
 * a new record.
 */
public interface IFireInspectionEditView {
    /**
     * 获取ListView
     *
     * @return
     */
    ListView getListView();

    /**
     * 去编辑Activity
     * @param position
     * @param info
     */
    void toEditView(int position , String info);

    /**
     * 保存成功
     */
    void saveOnSuccess();

    /**
     * 保存失败
     */
    void saveOnFail(String msg);

    /**
     * 显示信息
     * @param msg
     */
    void showMessage(String msg);

    /**
     * 得到需要的数据
     * @return
     */
    FireInspection getDatas();
}
