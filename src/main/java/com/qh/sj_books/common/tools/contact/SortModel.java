/*
 * Holds one sortable list entry: its sort letters, a station string, an optional department model
 * and a SortToken, with plain getters and setters; the strings start empty and the token starts
 * non-null.
 */
package com.qh.sj_books.common.tools.contact;

import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;

public class SortModel {
	private String sortLetters = "";
	private String station = "";
	/**
	 * Stays null until setDepartMentModel is called, so readers must check it.
	 */
	private DepartMentModel departMentModel = null;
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

	public DepartMentModel getDepartMentModel() {
		return departMentModel;
	}

	public void setDepartMentModel(DepartMentModel departMentModel) {
		this.departMentModel = departMentModel;
	}

}
