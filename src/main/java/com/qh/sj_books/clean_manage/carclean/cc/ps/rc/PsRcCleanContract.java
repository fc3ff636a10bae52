/*
 * Declares the two sides of the daily cleaning screen. The view only shows rows, a loading label
 * and messages. The presenter owns the row list and its load, delete, lookup and update-or-insert
 * steps, where position -1 means insert.
 */
package com.qh.sj_books.clean_manage.carclean.cc.ps.rc;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

/**
 * MVP接口 清洁车间 详细保洁车间 普餐日常保洁 Contract
 */

public class PsRcCleanContract {

    interface View extends BaseView {
        void setData(List<PS_CARCLEAN_DETAIL> mDatas);
        void showLoading(String msg);
        void dismissLoading();
        void showToastMsg(String msg);
    }

    interface Presenter extends BasePresenter<PsRcCleanContract.View> {
        void load(PS_CAR_CLEAN_INFO carCleanInfo);
        void del(int position);
        PS_CARCLEAN_DETAIL getCarCleanInfo(int pos);
        void updateOrAddData(int pos, PS_CARCLEAN_DETAIL detail);

        List<PS_CARCLEAN_DETAIL> getCarCleanSlaveInfo();
    }

}
