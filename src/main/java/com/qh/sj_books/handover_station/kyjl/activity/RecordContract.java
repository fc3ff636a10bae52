/*
 * Defines the calls between the record screen and its presenter. The presenter loads, deletes by
 * list position and exposes its current query; the view shows data, a loading state and toasts.
 */
package com.qh.sj_books.handover_station.kyjl.activity;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.handover_station.kyjl.model.WSRecordInfo;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

//用于记录view和presenter之间的交互动作
public class RecordContract {
    interface View extends BaseView {
        void setData(List<WSRecordInfo> mDatas);
        void showLoading(String msg);
        void dismissLoading();
        void showToastMsg(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * A null param means the stored query is reused.
         */
        void load(WSCrewFoodQueryParam queryParam);
        void del(int position);
        WSRecordInfo getWSRecordInfo(int position);
        WSCrewFoodQueryParam getQueryParam();
    }
}
