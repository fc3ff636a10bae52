/*
 * Declares the contract between the screen that lists crew food entries and its presenter. The
 * presenter loads an order list and a send list from the server, signs, unsigns or deletes
 * entries, and reports back through the View and a SignCompleteListener.
 */
package com.qh.sj_books.crew_order.sr_food_destine.activity;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.crew_order.sr_food_destine.model.RSDeptInfo;
import com.qh.sj_books.crew_order.sr_food_destine.model.RsFoodInfo;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class SRFoodContract {
    /**
     * Called from a server callback with the outcome code, the server message and the list to
     * redisplay; del passes null as the list when the result is 1.
     */
    interface SignCompleteListener{
        void complete(int result, String msg, List<WSCrewFood> crewFoods);
    }
    interface View extends BaseView {
        void showLoading(String msg);
        void dismissLoading();

        void setAdapter(RsFoodInfo rsFoodInfo);
        void notifyData();
        /**
         * Selects which list the presenter works on: 0 means the order list, any other value the
         * send list.
         */
        int getViewIndex();
        void toOpenEditView(WSCrewFood crewFood);
        void signToWsMoreComplete(String msg);
        void showToastMsg(String msg);
    }


    interface Presenter extends BasePresenter<View> {
        void load(WSCrewFoodQueryParam param);
        WSCrewFood getWSCrewFood(int position);
        List<RSDeptInfo> getRsUserDepts();
        List<UserDeptInfo> getUserDepts();
        void toCrewFoodEditView(int position);
        void toSign(int position, boolean isSign, SignCompleteListener signListener);
        void toSign(List<WSCrewFood> datas, SignCompleteListener signListener);
        boolean isFoodUser();
        WSCrewFoodQueryParam getQueryParam();
        void allSignFail();
        void del(int position, SignCompleteListener signListener);
    }
}
