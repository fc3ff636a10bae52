/*
 * Pairs the detail-list screen with its presenter. The view only shows data, progress and
 * messages. The presenter owns the detail list and changes it by position, with -1 passed to
 * updateOrAddData meaning a new entry.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class PsRcCleanContract {
    interface View extends BaseView {
         void setData(List<PS_CARCLEAN_DETAIL> mDatas);
         void showLoading(String msg);
         void dismissLoading();
         void showToastMsg(String msg);

    }
    interface Presenter extends BasePresenter<View> {
        void load(PS_CAR_CLEAN_INFO carCleanInfo);
        void del(int position);
        PS_CARCLEAN_DETAIL getCarCleanInfo(int pos);
        void updateOrAddData(int detailPos, PS_CARCLEAN_DETAIL detail);
        List<PS_CARCLEAN_DETAIL> getCarCleanSlaveInfo();
    }
}
