/*
 * Declares what the cleaning-detail list screen and its presenter offer each other. The view
 * receives rows, loading state and toast text. The presenter loads the records, deletes them,
 * fetches them, and replaces or inserts them by list index.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.clean.rc;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class PsRcCleanContract {
    interface View extends BaseView {
        void setData(List<PS_CARCLEAN_DETAIL> mDatas);

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void load(PS_CAR_CLEAN_INFO carCleanInfo);

        void del(int position);

        PS_CARCLEAN_DETAIL getCarCleanInfo(int pos);

        void updateOrAddData(int pos, PS_CARCLEAN_DETAIL slave);

        List<PS_CARCLEAN_DETAIL> getCarCleanSlaveInfo();
    }
}
