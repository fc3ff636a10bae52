/*
 * Declares what a deduction-editing presenter offers: loading the view, saving, and setting row
 * values by index or by title.
 */
package com.qh.sj_books.clean_manage.food_server.presenter;

public interface IFoodServerDeductionEditPresenter {

    /**
     * 加载界面
     */
    void loadView();

    /**
     * 保存到数据库
     */
    void saveToDB();

    void setValue(int position, String value);
    void setValue(String title, String value);
    int getPosition(String title);
}
