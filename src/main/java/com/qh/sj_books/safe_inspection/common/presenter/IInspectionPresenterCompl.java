package com.qh.sj_books.safe_inspection.common.presenter;

import java.util.List;

/**
 * 检查对列表逻辑处理接口
 */
public interface IInspectionPresenterCompl 
{
	/**
	 * 初始化View
	 */
	public void loadView();
	
	/**
	 * 点击编辑按钮
	 */
	public void onClickEdit();
	
	/**
	 * 退出编辑模式
	 */
	public void exitEditView();
	
	/**
	 * 点击添加
	 */
	public void onClickAdd();
	
	/**
	 * 添加数据后更新view
	 */
	public void AddDataToRefreshView(Object object);
	
	/**
	 * 删除数据后更新view
	 */
	public void DelDataToRefreshView(int position);
	
	/**
	 * 更新数据后更新Views
	 * @param object
	 */
	public void UpdateDataToRefreshView(Object object);
	
	/**
	 * 设置上传前状态view
	 * @param position
	 */
	public void setBeforeUploadStatus(int position);
	
	/**
	 * 上传完成后更新view
	 */
	public void uploadCompleteToUpdateView(boolean isSuccess);
	
	/**
	 * 同步完成后更新view
	 */
	public void synchronizeCompleteToUpdateView();

	/**
	 * 同步完成数据后
	 * @param datas
	 */
	public void synchronizeToUpdateView(List<Object> datas);

}
