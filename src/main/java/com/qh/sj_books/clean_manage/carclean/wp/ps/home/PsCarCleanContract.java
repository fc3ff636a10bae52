/*
 * Defines both sides of the car-clean list screen. View holds the calls the presenter makes to
 * show the list, progress and messages. Presenter holds the calls the activity makes to load,
 * delete, sign and read records, which are addressed by their position in the last loaded list.
 */
package com.qh.sj_books.clean_manage.carclean.wp.ps.home;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

/**
 * 契约类
 */

public class PsCarCleanContract{

    interface View extends BaseView{
        void setData(List<PS_CAR_CLEAN_INFO> mDatas);
        void showLoading(String msg);
        void dismissLoading();
        void showToastMsg(String msg);
        void delOnSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void load(CarCleanQueryInfo queryInfo);
        /*获取配置表*/
        List<VI_CLN_CARCLEAN_PS_PLAN> getPlan();
        void del(int pos);
        /**
         * When b is true the bitmap becomes the signature and the status is set to 1; when false
         * the signature is cleared, the status is set to 0 and the bitmap is ignored.
         */
        void sign(int i, boolean b, Bitmap bitmap);
        PS_CAR_CLEAN_INFO getCarCleanInfo(int position);
        List<UserDeptInfo> getDeptInfo();
        CarCleanQueryInfo getQueryParam();
    }
}
