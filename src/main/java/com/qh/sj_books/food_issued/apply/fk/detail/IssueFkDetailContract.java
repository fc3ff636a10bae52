/*
 * Declares both sides of the gift return detail screen. The View receives the row list, loading
 * and message calls and a save-success signal. The Presenter receives the two records, row edits
 * by position or by title, row taps and the save request. It also reports whether editing is
 * allowed and returns the current record.
 */
package com.qh.sj_books.food_issued.apply.fk.detail;

import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class IssueFkDetailContract {
    interface View extends BaseView {

        void showMessage(String msg);

        void showLoading();

        void dismissLoading();

        void setAdapter(List<AdapterEditEntity> data, boolean isUpload);

        void notifyAdapter();

        void saveOnSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void loadView(TB_FD_PROVIDE_INFO leaderInfo, TB_FD_PROVIDE_WP wpInfo);

        void setValue(int position, String info);

        void setValue(int position, Object object);

        void setValue(String title, Object object);

        void setValue(String title, String info);

        void onItemClick(int position);

        void saveToUpload();

        boolean isEnable();

        TB_FD_PROVIDE_WP getWpInfo();
    }
}
