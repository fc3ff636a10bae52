/*
 * Declares the two sides of the daily-cleaning screen: the presenter loads, deletes, fetches and
 * inserts or replaces detail records by list index, while the view receives the current list
 * through setData and shows loading and toast messages.
 */
package com.qh.sj_books.clean_manage.carclean.zd.ps.clean.rc;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class PsRcCleanContract {
    interface Presenter extends BasePresenter<View> {
        void load(PS_CAR_CLEAN_INFO carCleanInfo);

        void del(int pos);

        PS_CARCLEAN_DETAIL getCarCleanInfo(int position);

        void updateOrAddData(int detailPos, PS_CARCLEAN_DETAIL slaveOr);

        List<PS_CARCLEAN_DETAIL> getCarCleanSlaveInfo();
    }

    interface View extends BaseView {
        void setData(List<PS_CARCLEAN_DETAIL> mDatas);

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);
    }
}
