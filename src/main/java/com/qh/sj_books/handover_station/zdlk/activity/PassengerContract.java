/*
 * Declares the two interfaces through which the key-passenger list screen and its presenter talk.
 * The view calls load, del, getWSPassenger and getQueryParam. The presenter answers with the
 * loading, refresh, data and toast callbacks, and reads isRefresh to choose between the loading
 * dialog and the pull indicator. Positions passed to del and getWSPassenger index the list last
 * handed to setData.
 */
package com.qh.sj_books.handover_station.zdlk.activity;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.handover_station.zdlk.model.WSPassengerInfo;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class PassengerContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * 获取主数据
         */
        void load(WSCrewFoodQueryParam queryParam);

        /**
         * 删除
         *
         * @param position
         */
        void del(int position);

        /**
         * 返回对象
         *
         * @param index
         * @return
         */
        WSPassengerInfo getWSPassenger(int index);

        /**
         * 获取查询条件类
         *
         * @return
         */
        WSCrewFoodQueryParam getQueryParam();
    }

    /**
     * Every method is called by the presenter, including from the callbacks of its background
     * tasks.
     */
    interface View extends BaseView {
        /**
         * 显示提示及显示加载对话框
         *
         * @param msg
         */
        void showLoading(String msg);

        /**
         * 取消加载对话框
         */
        void dismissLoading();

        /**
         * 取消刷新
         */
        void dismissRefresh();

        /**
         * 显示查询数据
         */
        void setData(List<WSPassengerInfo> obj);

        /**
         * 显示提示信息
         */
        void showToastMsg(String msg);

        /**
         * 返回是否刷新状态
         *
         * @return
         */
        boolean isRefresh();

    }
}
