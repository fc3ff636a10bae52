/*
 * Defines the two sides of the giveaway home screen. The presenter loads, deletes and hands out
 * records by list position and exposes the current query. The view shows the list, the loading
 * state and messages.
 */
package com.qh.sj_books.food_issued.home;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.food_issued.model.GIVEAWAY;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class IssueHomeContract {

    interface Presenter extends BasePresenter<View> {
        void load(WSCrewFoodQueryParam param);

        void del(int position);

        GIVEAWAY getProvideInfo(int position);

        WSCrewFoodQueryParam getQueryParam();
    }


    interface View extends BaseView {
        void setData(List<GIVEAWAY> mDatas);

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);

        boolean isRefresh();
    }

}
