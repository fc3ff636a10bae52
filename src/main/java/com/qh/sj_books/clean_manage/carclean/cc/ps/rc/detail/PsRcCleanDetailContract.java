/*
 * Declares the two interfaces that PsRcCleanDetailActivity and PsRcCleanDetailPresenter implement.
 * View lets the presenter fill the list, show messages and report a finished save. Presenter
 * receives the launch data, user taps and save requests from the view.
 */
package com.qh.sj_books.clean_manage.carclean.cc.ps.rc.detail;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class PsRcCleanDetailContract {
    /**
     * View
     */
    interface View extends BaseView {

        void showMessage(String msg);

        void showLoading(String msg);

        void dismissLoading();

        //region 自定义方法
        void setAdapter(List<AdapterEditEntity> list, boolean isUpdata);
        //输入车厢号
        void showInputCxhDialog(String cxh);

        void notifyAdapter();

        void saveOnSuccess(PS_CARCLEAN_DETAIL carcleanSlaveOr);
        //endregion

    }

    /**
     * Presenter
     *
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * Receives the record, edit flag, date and train code exactly as the activity read them
         * from its Intent.
         */
        void loadView(PS_CARCLEAN_DETAIL carcleanSlaveOr,boolean isEdit, String CLEAN_DATE,String TRAIN_CODE);

        //region getValue 相关

        PS_CARCLEAN_DETAIL getDetail();
        //endregion

        //region setValue 相关
        /*对应Adapter中的Edit点击时*/
        void setValue(int position, Object value);
        //endregion

        void onItemClick(int position);


        /**
         * Values can be set by list position or by string key, each with an Object or a String
         * value. A call that passes a String argument resolves at compile time to the String
         * overload.
         */
        void setValue(String string, Object value);

        boolean isEnable();

        void saveToUpload();

        //region 新方法
        void setValue(int position, String value);

        void setValue(String string, String value);
        //endregion
    }
}
