/*
 * Defines the two sides of the car-cleaning list screen. The view receives the record list,
 * loading state, messages and delete success. The presenter loads by query, deletes or signs by
 * list index, and exposes the current query, plan list, department info and a record by index. In
 * the presenter shown, positions are indices into its most recently loaded list.
 */
package com.qh.sj_books.clean_manage.carclean.zd.ps.home;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class PsCarCleanContract {

   interface View extends BaseView {

        void setData(List<PS_CAR_CLEAN_INFO> mDatas);

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);

        void delOnSuccess();
    }

   interface Presenter extends BasePresenter<PsCarCleanContract.View> {

        void load(CarCleanQueryInfo queryInfo);

        void del(int position);

        void sign(int position, boolean isSign, Bitmap bitmap);

        CarCleanQueryInfo getQueryParam();

        List<VI_CLN_CARCLEAN_PS_PLAN> getPlan();

        PS_CAR_CLEAN_INFO getCarCleanInfo(int position);

        List<UserDeptInfo> getDeptInfo();
    }
}
