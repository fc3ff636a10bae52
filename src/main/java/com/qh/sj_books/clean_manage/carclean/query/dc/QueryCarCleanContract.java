/*
 * Defines the query screen's view and presenter interfaces. The presenter takes a QUERY_INFO in
 * load and replies through the view's loading, data and toast methods. It also hands out the
 * current query and single records by list position.
 */
package com.qh.sj_books.clean_manage.carclean.query.dc;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.query.model.QUERY_INFO;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

/**
 * 查询保洁信息契约类
 */
public class QueryCarCleanContract {

    /**
     * 查询保洁视图
     */
    interface View extends BaseView {
        void setData(List<CAR_CLEAN_INFO> list);

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void load(QUERY_INFO queryParam);

        QUERY_INFO getQueryParam();

        /**
         * pos is an index into the list last passed to View.setData.
         */
        CAR_CLEAN_INFO getCarCleanInfo(int pos);
    }
}
