/*
 * Declares the two sides of the telegraph edit screen. The activity implements View, which the
 * presenter drives to fill the list, open child screens, show dialogs and finish. The activity
 * calls Presenter with user actions and with values returned from child screens.
 */
package com.qh.sj_books.handover_station.tldb.activity.edit;

import com.qh.sj_books.handover_station.tldb.model.TB_BUS_TELEGRAPH_DETAIL;
import com.qh.sj_books.handover_station.tldb.model.TELEGRAPH_INFO;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class TelegraphEditContract {

	interface View extends BaseView {

		void showMessage(String msg);

		// 跳转到编辑内容页面
		void toEditView(int position, String info, boolean isEdit);

		// 跳转到选择单位页面
		void toChoseUnit(int position, List<TB_BUS_TELEGRAPH_DETAIL> info, int type, String telID);

		/**
		 * 设置Adapter数据
		 * 
		 * @param data
		 * @param isUpload
		 *            true不能编辑状态,false可编辑状态
		 */
		void setAdapter(List<AdapterEditEntity> data, boolean isUpload);

		// 适配器刷新数据
		void notifyAdapter();

		// 保存或上传成功
		void saveOnSuccess();

		/**
		 * 显示加载框
		 * 
		 * @param msg
		 */
		void showLoading(String msg);

		// 隐藏提交Dialog
		void dismissLoading();

		// 显示主送 抄送单位列表
		void showUnitDetail(List<TB_BUS_TELEGRAPH_DETAIL> infos);
	}

	/**
	 * isEnable says whether the record may be changed. The activity asks it before showing the
	 * send menu, the date picker or the save prompt, and the presenter refuses saveToUpload when
	 * it is false.
	 */
	interface Presenter extends BasePresenter<View> {

		// 初始赋值
		void loadView(TELEGRAPH_INFO telegraphInfo);

		/**
		 * 设置Adapter中对应的Item的值
		 * 
		 * @param title
		 *            标题
		 * @param info
		 *            值
		 */
		void setValue(String title, String info);

		void setValue(int position, String info);

		void setValue(String title, Object info);

		void setValue(int position, Object info);

		// 点击事件处理
		void onItemClick(int position);

		// 保存或上传
		void saveToUpload();

		/**
		 * 是否可编辑
		 * 
		 * @return
		 */
		boolean isEnable();
	}

}
