/*
 * Pairs the interfaces for the giveaway return detail screen. The view calls loadView first, then
 * isEnable, saveToUpload, onItemClick and the setValue overloads. The presenter drives the view
 * through loading and message calls, setAdapter, notifyAdapter, saveOnSuccess and toChoseDeptView.
 */
package com.qh.sj_books.food_issued_or.fk.detail;

import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_INFO2;
import com.qh.sj_books.food_issued_or.home.model.TB_FD_PROVIDE_CATEGORY;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class IssueFkDetailContract {

	interface Presenter extends BasePresenter<View> {

		void saveToUpload();

		/**
		 * Each value can be addressed either by row position or by row title. Title overloads rely
		 * on the presenter mapping titles to positions.
		 */
		void setValue(int position, String info);

		void setValue(int position, Object object);

		void setValue(String title, Object object);

		void setValue(String title, String info);

		void onItemClick(int position);

		/**
		 * Tells the view whether the record may be edited, which decides whether the save action
		 * is offered.
		 */
		boolean isEnable();

		/**
		 * 加载信息
		 */
		void loadView(String id, GIVEAWAY_INFO2 giveInfo, List<TB_FD_PROVIDE_CATEGORY> categories
				, List<GIVEAWAY_INFO2> ql_giveaway_info, List<GIVEAWAY_INFO2> fk_giveaway_info);
	}

	interface View extends BaseView {

		/**
		 * 显示消息
		 * @param msg
		 */
		void showMessage(String msg);

		/**
		 * 显示loading
		 * @param msg
		 */
		void showLoading(String msg);

		/**
		 * 隐藏loading
		 */
		void dismissLoading();

		void setAdapter(List<AdapterEditEntity> data, boolean isUpload);

		void notifyAdapter();

		void saveOnSuccess();

		void toChoseDeptView(UserDeptInfo deptInfo);

	}
}
