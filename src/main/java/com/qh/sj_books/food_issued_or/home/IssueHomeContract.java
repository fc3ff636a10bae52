/*
 * Declares the two sides of the giveaway list screen. The view shows loading state, toasts and the
 * record list. The presenter loads, settles and deletes records by list position and exposes the
 * current records, departments and query. A position passed to the presenter is an index into the
 * list last given to setData.
 */
package com.qh.sj_books.food_issued_or.home;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY2;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

// 赠品发放的契约类
public class IssueHomeContract {

    interface View extends BaseView {

        /**
         * 显示对话框
         */
        public void showLoading(String msg);

        /**
         * dialog消失
         */
        public void dismissLoading();

        void showToastMsg(String msg);

        boolean isRefresh();

        /**
         * Receives the whole list to display, not a change to it.
         */
        void setData(List<GIVEAWAY2> mDatas);
    }

    interface Presenter extends BasePresenter<View> {
        // 加载数据
        void load(WSCrewFoodQueryParam queryParam);

        // 结算
        void toJieSuan(int position,boolean isJie);

        // 删除
        void del(int position);

        // 取得发放赠品数据
        GIVEAWAY2 getProvideInfo(int position);

        // 取部门数据
        List<UserDeptInfo> getDeptInfo();

        // 取筛选对象
        WSCrewFoodQueryParam getQueryParam();
    }
}
