package com.qh.sj_books.bus.crew.activity.train;

import android.widget.ListView;

/**
 * Contract between the train edit presenter and its screen. getDatas returns a single record, not
 * a list.
 */
public interface ICrewReporterTrainEditView {

	/**
	 * 显示消息内容
	 *
	 * @param msg
	 */
	void showMessage(String msg);

	/**
	 * Opens a date picker for the row at position. time is expected as yyyy-MM-dd, and the chosen
	 * value is written back to that row.
	 */
	void showDialog(int position, String title, String time);

	/**
	 * 获取乘务员车次基本信息列表控件
	 *
	 * @return
	 */
	ListView getListView();

	/**
	 * 获得数据
	 *
	 * @return 数据集合
	 */
	Object getDatas();

	/**
	 * 保存数据方法返回值处理
	 *
	 * @param msg
	 */
	void onSaveResult(boolean isSuccess, String msg);

	/**
	 * 获取父表编辑返回来的UUID
	 * @return
     */
	String getCrewInfoID();
}
