package com.qh.sj_books.food_issued.apply.get;

import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

/**
 * Contract between the request (领取) screen and its presenter.
 */
public class IssueGetContract {
    interface View extends BaseView {
        void showToastMsg(String msg);

        void setData(List<TB_FD_PROVIDE_WP> mDatas);

        void showLoading(String loadingMsg);

        void dismissLoading();
    }

    interface Presenter extends BasePresenter<View> {

        void load(GIVEAWAY_INFO giveAwayInfo);

        void del(int position);

        void sign(int position, boolean isSign);

        TB_FD_PROVIDE_WP getWpInfo(int position);

        /**
         * pos -1 adds the record at the top; otherwise the row at pos is replaced.
         */
        void exChangeData(int pos, TB_FD_PROVIDE_WP exchangeInfo);

        boolean isCreater();
    }
}
