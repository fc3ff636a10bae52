/*
 * Holds a switch's title, its off and on texts, and its state; the state starts false and the
 * texts start empty until their setters are called.
 */
package com.qh.sj_books.safe_inspection.common.model;

/**
 * 选项19：switch开关 model
 */
public class Style19Model extends AdapterEditEntity 
{
	private String sbTitle = "",sbOff = "", sbOn = "";//开关标题,关，开
	private boolean sbStatus = false;// 是否开启
	
	public String getSbTitle() {
		return sbTitle;
	}
	public void setSbTitle(String sbTitle) {
		this.sbTitle = sbTitle;
	}
	public boolean isSbStatus() {
		return sbStatus;
	}
	public void setSbStatus(boolean sbStatus) {
		this.sbStatus = sbStatus;
	}
	public String getSbOff() {
		return sbOff;
	}
	public void setSbOff(String sbOff) {
		this.sbOff = sbOff;
	}
	public String getSbOn() {
		return sbOn;
	}
	public void setSbOn(String sbOn) {
		this.sbOn = sbOn;
	}
}
