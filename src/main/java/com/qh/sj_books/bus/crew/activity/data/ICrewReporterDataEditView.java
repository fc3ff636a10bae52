package com.qh.sj_books.bus.crew.activity.data;

import android.widget.ListView;

/**
 * The edit screen passes itself to its presenter through this interface, for messages, save
 * results and data.
 */
public interface ICrewReporterDataEditView {
	/**
	 * 显示消息
	 * @param msg
	 */
	void showMessage(String msg);
	/**
	 * 保存结果
	 * @param isSuccess
	 */
	void onSaveResult(boolean isSuccess,String msg);
	/**
	 * 获得ListView
	 * @return
	 */
	ListView getListView();
	/**
	 * 获得数据信息
	 */
	Object getDatas();

	/**
	 * 获得UUID
	 * @return
     */
	String getCrewInfoID();

}
