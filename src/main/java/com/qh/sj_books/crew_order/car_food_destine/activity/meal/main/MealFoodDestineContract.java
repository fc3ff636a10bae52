/*
 * Declares the two sides of the meal detail screen. The presenter takes the order, acts on rows by
 * list position and answers sign and rating checks. The view shows and refreshes the list and
 * shows loading and toast messages.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.meal.main;

import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR_DETAIL;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class MealFoodDestineContract {


    interface Presenter extends BasePresenter<View> {
        void load(WSCarFoodInfo carFoodInfo);

        void del(int position);

        /**
         * In the shown presenter, isSure and getIsSign both test the row's SIGN_STATUS against 1.
         */
        boolean isSure(int position);

        void sign(int position, boolean isSign);

        boolean getIsSign(int position);

        TB_CREW_DESTINE_CAR_DETAIL getWSCarFoodDetail(int position);

        boolean isPj();
    }

    interface View extends BaseView {

        void setAdapter(List<TB_CREW_DESTINE_CAR_DETAIL> mDatas);

        void notifyData();

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);

    }

}
