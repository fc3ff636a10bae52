package com.qh.sj_books.food_issued_or.get.detail;

import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_INFO2;
import com.qh.sj_books.food_issued_or.home.model.TB_FD_PROVIDE_CATEGORY;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class IssueGetDetailContract {

	interface Presenter extends BasePresenter<View> {

		void saveToUpload();

		/**
		 * True when the record may be edited; the view uses it to decide whether to offer saving.
		 */
		boolean isEnable();

		/**
		 * 加载信息：giveInfo 为 null 时按品目新建请领
		 */
		void loadView(String id, GIVEAWAY_INFO2 giveInfo, List<TB_FD_PROVIDE_CATEGORY> categories);
	}

	interface View extends BaseView {

		void showMessage(String msg);

		void showLoading(String msg);

		void dismissLoading();

		/**
		 * isUpload true makes the rows read-only.
		 */
		void setAdapter(List<AdapterEditEntity> data, boolean isUpload);

		void saveOnSuccess();
	}
}
