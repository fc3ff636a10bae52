/*
 * Holds one history string; toString returns it unchanged, so anything that renders the object by
 * toString shows exactly that text.
 */
package com.qh.sj_books.safe_inspection.fire_inspection.model;

/**
 * 历史记录项(巡检区段), 以json保存在偏好设置中
 */
public class FilterModel
{
	private String history = "";

	public String getHistory() {
		return history;
	}

	public void setHistory(String history) {
		this.history = history;
	}

	/**
	 * 自动填充框选中一项时以此文字填入
	 */
	@Override
	public String toString() {
		return history;
	}
}
