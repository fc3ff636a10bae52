/*
 * Contract for the single-inspection edit screen: build the field list, update a field by position
 * or title, and return the edited record.
 */
package com.qh.sj_books.safe_inspection.train_inspection.presenter;

import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;

public interface ITrainCheckEditPresenter {
    //加载列表
    void loadView();

    //设置存在问题
    void setValue(int position, String info);

    //设置存在问题
    void setValue(String title, String info);

    //获取巡检数据
    TB_RSI_TRAIN_SLAVE getInfo();
}
