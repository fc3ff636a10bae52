/*
 * Declares both sides of the return-to-stock screen. The view is what the presenter drives for
 * loading state, messages and list data. The presenter is what the activity calls to load, sign,
 * delete and replace rows, and to check whether a record exists or the delivery was handed over.
 */
package com.qh.sj_books.food_issued.apply.fk;

import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

public class IssueFkContract {
    interface View extends BaseView {
        void showToastMsg(String msg);

        boolean isRefresh();

        void setData(List<TB_FD_PROVIDE_WP> mDatas);

        void showLoading(String loadingMsg);

        void dismissLoading();

        //刷新数据集合
        void notifyData();
    }

    interface Presenter extends BasePresenter<View> {

        boolean isAdd();

        void load(GIVEAWAY_INFO wpInfo);

        void del(int position);

        void sign(int pos, boolean isSign);

        TB_FD_PROVIDE_WP getWpInfo(int position);

        /**
         * The implementation replaces the whole list with wpInfo rather than the row at curPos.
         */
        void exChangeData(int curPos, TB_FD_PROVIDE_WP wpInfo);

        boolean isFkCreater();

        boolean isJc();
    }
}
