package com.qh.sj_books.bus.crew.activity.group;

import android.widget.ListView;

/**
 * 人员编组编辑界面接口
 * 
 * 
 */
public interface ICrewReporterGroupEditView
{
	/**
	 * 提示消息
	 * 
	 * @param msg
	 *            消息
	 */
	void showMessage(String msg);

	/**
	 * 获取信息
	 * 
	 * @return
	 */
	Object getDatas();

	/**
	 * 获取人员信息ID
	 * 
	 * @return
	 */
	String getCrewInfoID();
	
	/**
	 * 获取序号
	 * @return
	 */
	int getSeq();
	
	/**
	 * 获取列表
	 * 
	 * @return
	 */
	ListView getListView();

	/**
	 * 当结束保存时
	 * 
	 * @param isSuccess
	 *            是否成功
	 * @param msg
	 *            消息
	 */
	void onSaveResult(boolean isSuccess, String msg);
}
