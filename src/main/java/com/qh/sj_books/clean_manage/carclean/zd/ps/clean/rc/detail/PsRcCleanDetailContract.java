/*
 * Declares the view and presenter for the daily-cleaning detail editor. The presenter gets the
 * record and the edit flag through loadView, answers isEnable for the save menu, and validates on
 * saveToUpload. It hands the updated record back through saveOnSuccess.
 */
package com.qh.sj_books.clean_manage.carclean.zd.ps.clean.rc.detail;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class PsRcCleanDetailContract {
    interface View extends BaseView{
        /**
         * The boolean is the inverse of the edit flag that the presenter received in loadView.
         */
        void setAdapter(List<AdapterEditEntity> data, boolean b);
        void showLoading(String msg);
        void dismissLoading();
        void showMessage(String msg);
        void notifyAdapter();
        void saveOnSuccess(PS_CARCLEAN_DETAIL data);
    }

    interface Presenter extends BasePresenter<View >{
        void loadView(PS_CARCLEAN_DETAIL carcleanSlaveOr, boolean isEdit);
        void setValue(int position, String info);
        void setValue(String title, String info);
        void setValue(int position, Object item);
        void setValue(String title, Object item);
        void onItemClick(int position);
        void saveToUpload();
        boolean isEnable();

    }
}
