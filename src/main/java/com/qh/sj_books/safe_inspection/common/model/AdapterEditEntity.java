/*
 * Holds the settings and values of one row in an edit list. The list reads type to pick the row's
 * layout and writes the user's input back through the showInfo setters. Every accessor only reads
 * or stores its field, with no check. Each String starts as an empty string but holds null if a
 * setter is given null, and object starts as null.
 */
package com.qh.sj_books.safe_inspection.common.model;

/**
 * 编辑列表(AdapterEdit)的一行: type 决定行的样式, 可编辑的行把输入写回 showInfo_one / showInfo_two.
 * <p>
 * type: 0 文字(可带按钮 showInfo_two、提示 hint) 1/4/10 文字输入 3/6 点击进入编辑 5 整数输入
 * 7 文字带按钮 8 日期 9 金额输入 12 扣分项 13 带说明的文字输入 14 拍照图片 15 自动填充(AutoCompleteModel)
 * 16 签字按钮(Style17Model) 17 签名图片(Style18Model) 18/20 开关(Style19Model) 19 时间
 * 22 数量(Style20Model) 23 请领/剩余/发放(Style21Model)
 */
public class AdapterEditEntity
{
	/**
	 * Defaults to 0, the plain text row in the type table above, so a row that is never given a
	 * type shows as text.
	 */
	private int type = 0;
	private String title = "", subTitle = "";
	/**
	 * showInfo_one holds the row's main value; for type 0, showInfo_two holds the optional button
	 * text listed in the table above.
	 */
	private String showInfo_one = "", showInfo_two = "";
	// 标题下的说明, 如验收人的单位
	private String description = "";
	// 内容为空时的提示, 设置后点击内容回调 EditOnClickListener
	private String hint = "";
	// 输入长度上限, -1 不限
	private int length = 20;
	// 标题颜色(颜色资源id, 0 为默认), 标题宽度(px, 0 为默认)
	private int titleColor = 0, titleWidth = 0;
	// 是否可编辑
	private boolean enable = true;
	// 行附带的数据, 拍照图片行为图片集合
	private Object object = null;

	public int getType() {
		return type;
	}

	/**
	 * No range check is made: a number outside the table is stored as given.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getShowInfo_one() {
		return showInfo_one;
	}

	public void setShowInfo_one(String showInfo_one) {
		this.showInfo_one = showInfo_one;
	}

	public String getShowInfo_two() {
		return showInfo_two;
	}

	public void setShowInfo_two(String showInfo_two) {
		this.showInfo_two = showInfo_two;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	public int getTitleWidth() {
		return titleWidth;
	}

	public void setTitleWidth(int titleWidth) {
		this.titleWidth = titleWidth;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
}
