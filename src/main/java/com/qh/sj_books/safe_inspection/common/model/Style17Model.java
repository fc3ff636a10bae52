/*
 * Adds two display strings and two flags to the edit-adapter entity. isEnable and setEnable
 * override the base class and use this class's own field, so callers going through the base type
 * read this value, which starts true; isEdtEnable starts false.
 */
package com.qh.sj_books.safe_inspection.common.model;

/**
 * 选项17：下拉带按钮样式 model
 */
public class Style17Model extends AdapterEditEntity 
{
	private String showInfo = "",buttonShow = "";//显示
	// 用户是否有权选择
	private boolean isEnable = true, isEdtEnable = false;
	
	public String getShowInfo() {
		return showInfo;
	}
	public void setShowInfo(String showInfo) {
		this.showInfo = showInfo;
	}
	public String getButtonShow() {
		return buttonShow;
	}
	public void setButtonShow(String buttonShow) {
		this.buttonShow = buttonShow;
	}
	
	@Override
	public boolean isEnable() {
		return isEnable;
	}
	@Override
	public void setEnable(boolean isEnable) {
		this.isEnable = isEnable;
	}
	public boolean isEdtEnable() {
		return isEdtEnable;
	}
	public void setEdtEnable(boolean isEdtEnable) {
		this.isEdtEnable = isEdtEnable;
	}
}
