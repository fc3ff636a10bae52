/*
 * Contract between the car cleaning list screen and its presenter. View receives rows, loading
 * state, messages and the delete-success notice. Presenter loads by query, keeps the last result
 * and changes one row at a time by index. Indices passed to getCarCleanInfo, sign and del refer to
 * the list last sent through setData.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.home;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class CarCleanContract {


     interface View extends BaseView {


        /**
         * 数据填充
         * @param mDatas
         */
        void setData(List<CAR_CLEAN_INFO> mDatas);

        /**
         * 显示等待框
         * @param msg
         */
        void showLoading(String msg);
        /**
         * 隐藏等待框
         */
        void dismissLoading();

        void showToastMsg(String msg);
        /**
         * 当删除成功,需要设定的值
         */
        void delOnSuccess();


    }

     interface Presenter extends BasePresenter<CarCleanContract.View> {

        void load(CarCleanQueryInfo mQueryInfo);

        // 获取车辆清洁具体信息
        CAR_CLEAN_INFO getCarCleanInfo(int position);

        /**
         * CarCleanPresenter returns a default query here when none has been loaded yet, so callers
         * get a non-null value.
         */
        CarCleanQueryInfo getQueryParam();

        List<TB_CLN_PLAN> getPlan();

        List<UserDeptInfo> getDeptInfo();

        List<UserDeptInfo> getDDDeptInfo();

        /**
         * 签收状态,改变值
         * @param bitmap
         */
        void sign(int position, boolean isSign, Bitmap bitmap);

        void del(int position);

    }
}
