/*
 * Declares the view and presenter interfaces for the daily cleaning screen: the presenter holds
 * the list of cleaning details and, after each load, delete or update, pushes it to the view
 * through setData.
 */
package com.qh.sj_books.clean_manage.carclean.wp.ps.clean.rc;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

/**
 * 普外日常保洁契约类
 */
public class PsRcCleanContract
{
    interface View extends BaseView
    {
        //设置listview中数据
        void setData(List<PS_CARCLEAN_DETAIL> data);

        //弹出正在加载
        void showLoading(String msg);

        //隐藏正在加载
        void dismissLoading();

        /**
         * Shows a short message; used for errors such as a delete on a signed record.
         */
        void showToastMsg(String msg);
    }


    interface Presenter extends BasePresenter<View>
    {
        //主界面初始化
        void load(PS_CAR_CLEAN_INFO carCleanInfo);

        //删除车辆卫生清洁明细
        void del(int position);

        /**
         * 根据位置获取明细数据
         */
        PS_CARCLEAN_DETAIL getCarCleanInfo(int detailPos);

        /**
         * pos -1 adds detailInfo as the first row; any other pos replaces the row at that index.
         */
        void updateOrAddData(int pos, PS_CARCLEAN_DETAIL detailInfo);

        /**
         * 返回需要修改的数据
         */
        List<PS_CARCLEAN_DETAIL> getCarCleanSlaveInfo();

    }
}
