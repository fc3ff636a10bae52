/*
 * Declares the view and presenter interfaces for the giveaway handover detail screen;
 * IssueJcDetailActivity implements the view side.
 */
package com.qh.sj_books.food_issued.apply.jc.detail;

import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class IssueJcDetailContract {
    interface View extends BaseView {
        void showMessage(String msg);

        void showLoading();

        void dismissLoading();

        void toFxView();

        void toEditView(int positon, String str, boolean isEnable);

        void toChoseDept(String sendClass);

        void setAdapter(List<AdapterEditEntity> data, boolean isEnable);

        void notifyAdapter();

        void saveOnSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void loadView(GIVEAWAY_INFO info);

        boolean isEnable();

        void onItemClick(int position);

        /**
         * The setValue overloads address a row either by its label or by its position, and take
         * either a string or an object. The activity uses the label form for the department and
         * the position form for edited text and dates.
         */
        void setValue(String temp, Object cls);

        void setValue(String temp, String str);

        void setValue(int postion, String str);

        void setValue(int postion, Object cls);

        GIVEAWAY_INFO getGiveAwayInfo();

        void saveToUpload();

        /**
         * Receives the WP record that the issue screen returned.
         */
        void updateDate(TB_FD_PROVIDE_WP provideWp);
    }
}
