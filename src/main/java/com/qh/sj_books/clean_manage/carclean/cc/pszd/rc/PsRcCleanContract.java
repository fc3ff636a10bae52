/*
 * Declares both sides of the cleaning-detail list screen. The view shows the list, a loading
 * indicator and messages. The presenter loads the list from a record, deletes, reads, inserts or
 * replaces rows by index, and hands back the whole list.
 */
package com.qh.sj_books.clean_manage.carclean.cc.pszd.rc;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class PsRcCleanContract {

    interface View extends BaseView {
        void setData(List<PS_CARCLEAN_DETAIL> carCleanInfos);

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void load(PS_CAR_CLEAN_INFO carCleanInfo);

        void del(int position);

        PS_CARCLEAN_DETAIL getCarCleanInfo(int position);

        /**
         * pos -1 means insert a new row; any other value replaces the row at that index.
         */
        void updateOrAddData(int pos,PS_CARCLEAN_DETAIL carCleanInfo);

        List<PS_CARCLEAN_DETAIL> getCarCleanSlaveInfo();
    }
}
