package com.qh.sj_books.clean_manage.clean_inside_car.activity;

import android.widget.ListView;

import com.qh.sj_books.clean_manage.clean_inside_car.model.CarCleanInfo;

/**
 * 类描述：车内保洁编辑视图显示接口
 */

public interface ICleanInsideCarEditView {
    /**
     * 获取listview
     *
     * @return
     */
    ListView getListView();


    /**
     * 进入编辑视图
     */
    void toEditView(int position, String info, CarCleanInfo carCleanInfo);


    /**
     * 显示日期对话框
     *
     * @param position
     * @param title
     * @param date
     */
    void showDialog(int position, String title, String date);


    /**
     * 保存成功
     */
    void saveOnSuccess();


    /**
     * 保存失败
     * @param msg
     */
    void saveOnFail(String msg);
    /**
     * 获取数据实体
     *
     * @return
     */
    CarCleanInfo getDatas();

    /**
     * 显示消息
     *
     * @param msg 消息内容
     */
    void showMessage(String msg);

    /**
     * 显示签名对话框
     */
    void showSignDialog();
}
