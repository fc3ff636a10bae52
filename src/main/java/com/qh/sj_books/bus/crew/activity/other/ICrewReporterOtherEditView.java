package com.qh.sj_books.bus.crew.activity.other;

import android.widget.ListView;

/**
 * Contract the other-crew edit presenter uses to reach its screen. getDatas hands back the list
 * passed in as "Info".
 */
public interface ICrewReporterOtherEditView {

	/**
	 * 显示消息内容
	 *
	 * @param msg
	 */
	void showMessage(String msg);

	/**
	 * 保存数据方法返回值处理
	 *
	 * @param msg
	 */
	void onSaveResult(boolean isSuccess, String msg);

	/**
	 * 获取其他人员列表控件
	 *
	 * @return ListView
	 */
	ListView getListView();

	/**
	 * 获取其他人员信息
	 *
	 * @return 数据集合
	 */
	Object getDatas();

	/**
	 * 获取父表编辑返回来的UUID
	 *
	 * @return
	 */
	String getCrewInfoID();
}
