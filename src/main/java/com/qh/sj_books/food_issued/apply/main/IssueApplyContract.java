package com.qh.sj_books.food_issued.apply.main;

import com.qh.sj_books.food_issued.model.GIVEAWAY;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;

import java.util.List;

// 赠品发放单(组长/餐服员)的契约类
public class IssueApplyContract {

    interface View extends BaseView {

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);

        void setData(List<GIVEAWAY_INFO> mDatas);
    }

    interface Presenter extends BasePresenter<View> {
        // 加载数据
        void load(GIVEAWAY giveaway);

        // 删除
        void del(int position);

        // 能否接班签收
        boolean isToSign(int position);

        // 接班签收
        void toSign(int position, GIVEAWAY_INFO info);

        GIVEAWAY_INFO getProvideInfo(int position);

        TB_FD_PROVIDE getGIVEAWAYInfo();

        // 发放单是否已创建
        boolean isCreate();
    }
}
