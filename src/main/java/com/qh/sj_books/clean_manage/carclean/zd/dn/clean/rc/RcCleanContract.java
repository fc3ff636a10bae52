/*
 * Declares the view and presenter interfaces for the daily-cleaning screen. The presenter owns the
 * sub-record list and the position-based edits, while the view only displays lists, loading state
 * and toast messages.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.clean.rc;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class RcCleanContract {

    interface View extends BaseView {
        void setData(List<TB_CLN_CARCLEAN_SLAVE_OR> mDatas);
        void showLoading(String msg);
        void dismissLoading();
        void showToastMsg(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void del(int position);
        TB_CLN_CARCLEAN_SLAVE_OR getCarCleanInfo(int position);
        /**
         * Positions are list indexes, and a pos of -1 means a new record is added.
         */
        void updateOrAddData(int pos, TB_CLN_CARCLEAN_SLAVE_OR slaveOr);
        List<TB_CLN_CARCLEAN_SLAVE_OR> getCarCleanSlaveInfo();
        void load(CAR_CLEAN_INFO carCleanInfo);
        boolean isShowDingingCar(int pos);
    }

}
