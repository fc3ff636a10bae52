/*
 * Declares the two sides of the record list screen. The view calls into the presenter by row
 * position, and the presenter reports back through loading, message, data and delete-success
 * calls. Positions passed to del, sign and getCarCleanInfo index the presenter's current list,
 * which is the same list last handed to setData.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.home;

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

        void showLoading(String info);

        void dismissLoading();

        void showToastMsg(String msg);

        void delOnSuccess();
    }
    interface Presenter extends BasePresenter<View> {
        void load(CarCleanQueryInfo carCleanQueryInfo);
        void del(int position);
        void sign(int position, boolean isSign, Bitmap bitmap);
        List<VI_CLN_CARCLEAN_PS_PLAN> getPlan();
        CarCleanQueryInfo getQueryParam();
        PS_CAR_CLEAN_INFO getCarCleanInfo(int pos);
        List<UserDeptInfo> getDeptInfo();

    }
}
