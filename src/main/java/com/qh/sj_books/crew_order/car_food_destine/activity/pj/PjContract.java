/*
 * Pairs the rating screen's view interface, which PjActivity implements, with its presenter
 * interface, which PjPresenter implements to answer whether editing is allowed and to upload the
 * record.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.pj;

import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

public class PjContract {
    interface Presenter extends BasePresenter<View> {
        //是否可编辑
        boolean isEdit();

        //保存数据到Web
        void saveToWs(TB_CREW_DESTINE_CAR carInfo);

    }

    interface View extends BaseView {
        void showMsg(String msg);

        void saveOnSuccess();

        void showLoading(String msg);
        void dismissLoading();
    }
}
