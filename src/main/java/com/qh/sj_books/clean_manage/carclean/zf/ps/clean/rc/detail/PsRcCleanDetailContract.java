/*
 * Declares the two sides of the daily-clean detail screen: the View, implemented by the activity,
 * and the Presenter, which fills and saves the record. The presenter talks back only through View
 * calls such as setAdapter, notifyAdapter and saveOnSuccess, while the view forwards taps and the
 * entered carriage number to it.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.clean.rc.detail;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class PsRcCleanDetailContract {

    interface Presenter extends BasePresenter<View> {

        void loadView(PS_CARCLEAN_DETAIL ps_carclean_detail, boolean isEdit, String mClean_Date, String mTrain_Code);

        void setValue(int index, String value);

        void setValue(int index, Object value);

        void saveToUpload();

        void setValue(String content, String value);

        void setValue(String content, Object value);

        void onItemClick(int position);

        boolean isEnable();

        PS_CARCLEAN_DETAIL getDetail();

    }

    interface View extends BaseView {

        void showMessage(String mag);

        void showLoading(String msg);

        void dismissLoading();

        /**
         * The activity treats the flag as whether the rows can be edited.
         */
        void setAdapter(List<AdapterEditEntity> data, boolean isLocal);

        void showInputCxhDialog(String mcxh);

        void notifyAdapter();

        void saveOnSuccess(PS_CARCLEAN_DETAIL detail);

    }
}
