/*
 * Pairs the query screen's view and presenter interfaces. The view receives result lists, loading
 * state and messages. The presenter loads by conditions, returns a record by position and exposes
 * its current conditions.
 */
package com.qh.sj_books.clean_manage.carclean.query.ps;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.query.model.QUERY_INFO;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class QueryCarCleanContract {

    interface View extends BaseView
    {

        void setData(List<PS_CAR_CLEAN_INFO> mDatas);

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);
    }

    interface Presenter extends BasePresenter<QueryCarCleanContract.View>
    {

        void load(QUERY_INFO queryParam);

        PS_CAR_CLEAN_INFO getCarCleanInfo(int position);
        QUERY_INFO getQueryParam();


    }
}
