/*
 * Declares the two-way contract between the cleaning-detail screen and its presenter. The view
 * offers list, message, loading and save-result callbacks, while the presenter loads the record,
 * takes edits and clicks, validates on save and reports whether editing is allowed.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.clean.rcclean.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class RcCleanDetailContract {

    interface View extends BaseView{
        void setAdapter(List<AdapterEditEntity> data, boolean isUpload);
        void notifyAdapter();
        void showMessage(String msg);
        void showLoading(String msg);
        void dismissLoading();
        void saveOnSuccess(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr);

    }

    /**
     * The setValue overloads address a row either by its list position or by its item title.
     */
    interface Presenter extends BasePresenter<View> {
        void loadView(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr, boolean isEdit, boolean isShowDingCar);
        void setValue(int position, String info);
        void setValue(String title, String info);
        void setValue(int position, Object info);
        void setValue(String title, Object info);
        void onItemClick(int position);
        void saveToUpload();
        boolean isEnable();
    }
}
