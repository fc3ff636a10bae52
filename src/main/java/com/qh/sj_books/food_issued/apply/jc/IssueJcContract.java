package com.qh.sj_books.food_issued.apply.jc;

import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_JC;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

/**
 * Contract between the handover (交班) screen and its presenter.
 */
public class IssueJcContract {
    interface View extends BaseView {
        void showToastMsg(String msg);

        void setData(List<TB_FD_PROVIDE_JC> mDatas);

        void showLoading(String loadingMsg);

        void dismissLoading();
    }

    interface Presenter extends BasePresenter<View> {

        void load(GIVEAWAY_INFO info);

        void del(int position);

        // 交接详情保存后的数据
        void exChangeJcInfo(GIVEAWAY_INFO info);

        // 发放保存后的数据
        void exChangeJcData(TB_FD_PROVIDE_WP wp, int issued_num, int inventory_num, int remain_num);

        void sign(int position, boolean isSign);

        TB_FD_PROVIDE_JC getJCInfo(int position);

        GIVEAWAY_INFO getGiveAwayInfo();

        boolean isCreater();
    }
}
