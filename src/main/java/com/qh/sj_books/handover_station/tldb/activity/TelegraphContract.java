/*
 * Declares the two sides of the telegraph list screen. The presenter loads, deletes and returns
 * records by list position and keeps the active query. The view shows lists, loading and refresh
 * states and messages, and reports whether a pull refresh is in progress.
 */
package com.qh.sj_books.handover_station.tldb.activity;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.handover_station.tldb.model.TELEGRAPH_INFO;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class TelegraphContract {

    interface View extends BaseView {

        void setData(List<TELEGRAPH_INFO> mDatas);

        //显示加载数据对话框
        void showLoading(String msg);

        //隐藏加载数据对话框
        void dismissLoading();

        void dismissRefresh();

        void showToastMsg(String msg);

        boolean isRefresh();

    }

    interface Presenter extends BasePresenter<View> {
        void load(WSCrewFoodQueryParam queryParam);

        void del(int position);

        TELEGRAPH_INFO getTelegraph(int adapterPosition);

        WSCrewFoodQueryParam getQueryParam();
    }

}
