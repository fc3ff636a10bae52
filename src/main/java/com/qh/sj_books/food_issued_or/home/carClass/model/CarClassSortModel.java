/*
 * Pairs a CarClassInfo with the values a sorted list needs: the letter string, a station name and
 * a SortToken.
 */
package com.qh.sj_books.food_issued_or.home.carClass.model;

import com.qh.sj_books.common.tools.contact.SortToken;

public class CarClassSortModel {

	private String sortLetters = "";  //显示数据拼音的首字母
	private String station = "";  //岗位名称
	/**
	 * Stays null until setCarClassInfo is called, so callers check it before use.
	 */
	private CarClassInfo carClassInfo = null;
	/**
	 * Created up front so getSortToken returns an object unless the setter is given null.
	 */
	private SortToken sortToken = new SortToken();

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public String getStation() {
		return station;
	}

	public void setStation(String station) {
		this.station = station;
	}

	public SortToken getSortToken() {
		return sortToken;
	}

	public void setSortToken(SortToken sortToken) {
		this.sortToken = sortToken;
	}

	public CarClassInfo getCarClassInfo() {
		return carClassInfo;
	}

	public void setCarClassInfo(CarClassInfo carClassInfo) {
		this.carClassInfo = carClassInfo;
	}
}
