/*
 * Declares the two sides of the cleaning-list screen. The View shows rows, progress and messages,
 * and the Presenter loads, deletes and signs records and serves the data from its last load by
 * list index.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.home;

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


        /**
         * 设置数据
         */
        void setData(List<PS_CAR_CLEAN_INFO> mDatas);


        /**
         * 显示进度条
         */
        void showLoading(String msg);


        /**
         * 隐藏进度条
         */
        void dismissLoading();


        /**
         * 显示提示消息
         */
        void showToastMsg(String msg);

        /**
         * Called after a delete succeeds and before the new list is set, so the view can drop its
         * selected index.
         */
        void delOnSuccess();

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 加载数据
         *
         * @param queryParam 查询条件
         */
        void load(CarCleanQueryInfo queryParam);

        /**
         * Plan list from the last successful load; null until a load succeeds.
         */
        List<VI_CLN_CARCLEAN_PS_PLAN> getPlan();

        /**
         * 删除数据
         *
         * @param pos 索引位置
         */
        void del(int pos);

        /**
         * 签收 / 取消签收
         *
         * @param pos        索引位置
         * @param isSign     是否签收 : 取消签收还是签收
         * @param signBitmap 签收bitmap : 若为取消签收,则该属性忽略
         */
        void sign(int pos, boolean isSign, Bitmap signBitmap);

        /**
         * Returns the query last passed to load, or a default query if none has been set yet.
         */
        CarCleanQueryInfo getQueryParam();

        PS_CAR_CLEAN_INFO getCarCleanInfo(int pos);

        List<UserDeptInfo> getDeptInfo();
    }
}
