/*
 * Pairs the view and presenter interfaces of the three-check list screen: the presenter owns the
 * record list and the query range, and calls back into the view to show loading, results, messages
 * and the detail screen.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.activity;

import android.content.Context;

import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.main.dialog.QueryMenuInfo;

import java.util.List;

public class ThreeCheckMainContract {

    interface View extends BaseView {

        void setAdapter(List<ThreeCheckInfo> mDatas);

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);

        void notifyAdapter();

        void toDetailView(ThreeCheckInfo threeCheckInfo);
    }

    interface Presenter extends BasePresenter<View> {

        void load();

        void onItemClick(int position);

        void toAdd();

        void setQueryMenuInfo(QueryMenuInfo queryMenuInfo);

        QueryMenuInfo getQueryMenuInfo();

        /**
         * Positions passed here and to showDelDialog index the presenter's own record list, so
         * they must come from the current list display.
         */
        boolean getIsHandOverData(int position);

        void showDelDialog(Context context, int position);
    }
}
