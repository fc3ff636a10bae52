/*
 * Adds a right-side text and an integer count to the edit-adapter entity; the text starts empty
 * and the count at 0.
 */
package com.qh.sj_books.safe_inspection.common.model;

/**
 * 选项Adapter item model
 */
public class Style20Model extends AdapterEditEntity 
{
	private String edtRightInfo = "";
	private int rightNum = 0;
	
	public int getRightNum() {
		return rightNum;
	}
	public void setRightNum(int rightNum) {
		this.rightNum = rightNum;
	}
	public String getEdtRightInfo() {
		return edtRightInfo;
	}
	public void setEdtRightInfo(String edtRightInfo) {
		this.edtRightInfo = edtRightInfo;
	}
	
}
