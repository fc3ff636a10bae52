/*
 * Defines what the car-cleaning list screen and its presenter expect of each other: the view only
 * shows progress, messages and the list, while the presenter loads, deletes and signs records and
 * supplies the data the screen passes on to the detail page.
 */
package com.qh.sj_books.clean_manage.carclean.cc.pszd.home;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

/**   配送终端洗车确认列表
 *
 */
public class PsCarCleanContract {

    interface View extends BaseView {
        void showLoading(String msg);

        void dismissLoading();

        void setData(List<PS_CAR_CLEAN_INFO> mDatas);

        void showToastMsg(String msg);

        void delOnSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void load(CarCleanQueryInfo queryParam);

        List<VI_CLN_CARCLEAN_PS_PLAN> getPlan();

        void del(int position);

        void sign(int position, boolean isSign, Bitmap bitmap);

        CarCleanQueryInfo getQueryParam();

        /**
         * Positions here and in del and sign are indexes into the list last passed to setData.
         */
        PS_CAR_CLEAN_INFO getCarCleanInfo(int position);

        List<UserDeptInfo> getDeptInfo();
    }
}
