/*
 * Defines the two sides of the cleaning-detail screen. The view shows messages, a progress
 * overlay, the row list and a car-number dialog, and it receives the saved detail. The presenter
 * takes the detail, edit flag and plan list, builds the rows, validates them and saves.
 */
package com.qh.sj_books.clean_manage.carclean.cc.pszd.rc.detail;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class PsRcCleanDetailContract {
    interface View extends BaseView {
        void showMessage(String msg);

        void showLoading(String msg);

        void dismissLoading();

        /**
         * The second argument is the presenter's edit flag negated.
         */
        void setAdapter(List<AdapterEditEntity> data, boolean isUpload);

        void notifyAdapter();

        void saveOnSuccess(PS_CARCLEAN_DETAIL carcleanSlaveOr);

        void showInputCxhDialog(String cxh);
    }

    interface Presenter extends BasePresenter<View> {

        PS_CARCLEAN_DETAIL getDetail();

        void loadView(PS_CARCLEAN_DETAIL data, boolean isEdit, List<VI_CLN_CARCLEAN_PS_PLAN> PLANS);

        void saveToUpload();

        boolean isEnable();

        /**
         * The setValue overloads address a row either by its list index or by its title.
         */
        void setValue(int position, String data);

        void setValue(String title, String data);

        void setValue(int position, Object data);

        void setValue(String title, Object data);

        void onItemClick(int position);
    }
}
