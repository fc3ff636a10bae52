/*
 * Declares the list screen's view and presenter. The presenter owns the slave list loaded from a
 * CAR_CLEAN_INFO, and the view only renders what setData pushes to it.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.clean.rc;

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

        void load(CAR_CLEAN_INFO carCleanInfo);

        void del(int position);

        /**
         * Positions are list indexes; updateOrAddData also accepts -1 to mean that a new entry
         * should be added.
         */
        TB_CLN_CARCLEAN_SLAVE_OR getCarCleanInfo(int position);

        void updateOrAddData(int position, TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr);

        List<TB_CLN_CARCLEAN_SLAVE_OR> getCarCleanSlaveInfo();

        /**
         * Takes a list index, or -1 for a new entry.
         */
        boolean isShowDingingCar(int pos);

    }

}
