/*
 * Defines the view and presenter sides of the meal edit screen. The presenter holds the order and
 * its row list; the view shows rows, messages and a progress indicator, and closes with the order
 * when signOnSuccess is called. initParam must run before any other presenter method, because the
 * other methods rely on the order and rows it sets up.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.meal_re;

import android.graphics.Bitmap;

import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class Meal_reContract {
    interface View extends BaseView {
        void setAdapter(List<AdapterEditEntity> datas, boolean isUnEnable);

        void notifyAdapter();

        void signOnSuccess(TB_CREW_DESTINE_CAR carFoodInfo);

        void cancleSignOnSuccess(TB_CREW_DESTINE_CAR carFoodInfo);

        void showLoading(String msg);

        void dismissLoading();

        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void loadView();

        TB_CREW_DESTINE_CAR getCarInfo();

        boolean getIsSign();

        boolean getIsEdit();

        void initParam(TB_CREW_DESTINE_CAR carFoodInfo);

        void sign(boolean isSign, Bitmap signBm);

        void saveToUpload();
    }
}
