/*
 * Declares the contract between the car-cleaning list screen and its presenter. The activity
 * implements View and calls Presenter methods for loading, deleting and signing records. The
 * presenter reports back through View, giving the list, loading state, messages and the end of a
 * successful delete.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.home;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class CarCleanContract {

    interface Presenter extends BasePresenter<View>{
        void load(CarCleanQueryInfo queryInfo);
        void del(int position);
        /**
         * When isSign is true the bitmap is the signature to store; when it is false the signature
         * is cleared.
         */
        void sign(int position,boolean isSign,Bitmap bitmap);
        CAR_CLEAN_INFO getCarCleanInfo(int position);
        CarCleanQueryInfo getQueryParam();
        List<UserDeptInfo> getDeptInfo();
        List<UserDeptInfo> getDDDeptInfo();
        List<TB_CLN_PLAN> getPlan();

    }

    interface View extends BaseView{
        void setData(List<CAR_CLEAN_INFO> mDatas);

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);

        /**
         * Called after the server accepts a delete, before the new list is shown.
         */
        void delOnSuccess();


    }
}
