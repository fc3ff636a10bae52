/*
 * Declares the MVP contract of the daily-cleaning screen. The View accepts the entry list and
 * shows loading and toast messages. The Presenter owns the entry list of one CAR_CLEAN_INFO and
 * edits it by position.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.clean.rcclean;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class RcCleanContract {

    interface View extends BaseView {

        void setData(List<TB_CLN_CARCLEAN_SLAVE_OR> mDatas);

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);

    }

    interface Presenter extends BasePresenter<RcCleanContract.View> {

        /**
         * 加载界面数据
         */
        void load(CAR_CLEAN_INFO carCleanInfo);

        /**
         * 删除指定记录
         */
        void del(int position);

        TB_CLN_CARCLEAN_SLAVE_OR getCarCleanInfo(int position);


        /**
         * Position -1 adds the entry; any other value replaces the entry at that index.
         */
        void updateOrAddData(int position, TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr);

        /**
         * Returns the list being edited, which RcCleanActivity hands back to its caller.
         */
        List<TB_CLN_CARCLEAN_SLAVE_OR> getCarCleanSlaveInfo();

        /**
         * 按车型及位置判断是否显示 DING_CAR 项
         */
        boolean isShowDingingCar(int pos);


    }

}
