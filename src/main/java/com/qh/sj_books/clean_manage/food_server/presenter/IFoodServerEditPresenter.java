/*
 * Contract between the meal-cleaning edit screen and its presenter: the view triggers loading,
 * saving and signature capture, and pushes edits back by row index or title.
 */
package com.qh.sj_books.clean_manage.food_server.presenter;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.food_server.model.FoodServerInfo;

public interface IFoodServerEditPresenter {

    /**
     * 加载界面
     */
    void loadView();

    /**
     * 设置电子签名
     * @param localPath
     * @param bm
     */
    void setSignValue(String localPath, Bitmap bm);

    /**
     * 保存到数据库
     */
    void saveToDB();

    void setValue(int position, String value);
    void setValue(String title, String value);

    /**
     * The Object overloads carry non-text values, such as a deduction record.
     */
    void setValue(int position, Object info);
    void setValue(String title, Object info);
    int getPosition(String title);

    /**
     * Master id of the record being edited, whether new or existing.
     */
    String getUUID();

    /**
     * 是否可编辑
     * @return  true, 则不能编辑
     */
    boolean getIsUnEnable();

    /**
     * 获取视图传递进来的数据
     * @return  FoodServerInfo
     */
    FoodServerInfo getFoodServerInfo();
}
