/*
 * Declares the contract between the crew meal booking screen and its presenter. The presenter owns
 * the booking list and is addressed by position for reading, signing, deleting and saving counts.
 * The view only renders data, shows progress and toasts, and opens the edit screen.
 */
package com.qh.sj_books.crew_order.crew_food_destine.activity.main;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

/**
 * 餐务预订
 */
public class CrewFoodDestineContract {

    interface Presenter extends BasePresenter<View> {
        void load(WSCrewFoodQueryParam mWSCrewFoodQueryParam);

        void toSaveSjNum(int num,int position);

        void toSign(int position, SignCompleteListener listener);

        public void del(int position, SignCompleteListener listener) ;

        void updateSignStatusWS(int position,boolean isSign);

        void allSignFail();

        WSCrewFood getWSCrewFood(int position);

        void toCrewFoodEditView(int position);

        void updateView();

        WSCrewFoodQueryParam getQueryParam();

        List<UserDeptInfo> getDeptInfos();

        boolean isFoodUser();

        boolean isGcSign(int pos);
    }

    interface View extends BaseView {
        void setData(List<WSCrewFood> mDatas);

        void notifyData();

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);

        void toOpenEditView(WSCrewFood mWSCrewFood);
    }

    /**
     * Results come back as an int code that the activity treats as success when it is 1. Delete
     * answers through the list overload and signing through the single-object overload.
     */
    interface SignCompleteListener {
        void complete(int result, List<Object> crewFoods);

        void complete(int result, Object crewFoods);
    }
}
