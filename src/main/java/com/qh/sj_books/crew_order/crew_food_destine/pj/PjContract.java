/*
 * Declares the two sides of the evaluation screen's MVP pairing. The view shows messages and a
 * loading indicator and closes after a save; the presenter uploads the record and says whether
 * editing is allowed.
 */
package com.qh.sj_books.crew_order.crew_food_destine.pj;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

public class PjContract {
    interface View extends BaseView {
        void showMsg(String msg);

        void saveOnSuccess();

        void showLoading(String msg);

        void dismissLoading();
    }

    interface Presenter extends BasePresenter<View> {
        void saveToWs(WSCrewFood crewFood);

        boolean isEdit();
    }
}
