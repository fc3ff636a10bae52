/*
 * Pairs the presenter and view interfaces of the dining-car booking screen. The activity
 * implements View and calls Presenter, passing its selected list row as the position argument of
 * toSign, del, isYC, isSign and getWSCarFood.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.main;

import android.graphics.Bitmap;

import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarQueryParam;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

/**
 * 类描述:餐车供餐预定
 */

public class CarFoodDestineContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * 签收
         */
        void toSign(int position,Bitmap bm);

        /**
         * 删除
         */
        void del(int position);

        /**
         * 是否已用餐
         */
        boolean isYC(int position);
        /**
         * 是否已签收
         */
        boolean isSign(int position);

        WSCarFoodInfo getWSCarFood(int position);

        WSCarQueryParam getQueryParam();

        /**
         * queryParam may be null: the activity passes null on resume and the filter dialog's
         * choice otherwise.
         */
        void load(WSCarQueryParam queryParam);
    }

    interface View extends BaseView {
        void setAdapter(List<WSCarFoodInfo> mDatas);

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);

        void notifyData();
    }
}
