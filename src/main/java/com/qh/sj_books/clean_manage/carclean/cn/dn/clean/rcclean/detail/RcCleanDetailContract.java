/*
 * Pairs the interfaces for the daily cleaning detail screen. The presenter receives the record,
 * item clicks and save requests. The view exposes messages, a loading indicator, the row list and
 * the success callback that hands the saved record back.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.clean.rcclean.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class RcCleanDetailContract {
    interface Presenter extends BasePresenter<RcCleanDetailContract.View> {
        void loadView(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr, boolean isEdit, boolean isShowDingCar);

        void setValue(int position, String value);

        // 第二种
        void setValue(String content, String value);

        void setValue(int position, Object object);

        // 第二种
        void setValue(String content, Object object);

        void onItemClick(int position);

        void saveToUpload();

        boolean isEnable();
    }

    interface View extends BaseView {

        void showMessage(String msg);

        void showLoading(String msg);

        void dismissLoading();

        /**
         * The presenter passes isUpload as the inverse of the edit flag it received in loadView.
         */
        void setAdapter(List<AdapterEditEntity> data, boolean isUpload);

        void notifyAdapter();

        void saveOnSuccess(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr);
    }
}
