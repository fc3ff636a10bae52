/*
 * Extends the edit-adapter entity with two independent lists of FilterModel entries used as
 * auto-complete sources; both start null and each setter stores the list it is given, so readers
 * must handle a null list.
 */
package com.qh.sj_books.safe_inspection.common.model;

import com.qh.sj_books.safe_inspection.fire_inspection.model.FilterModel;

import java.util.List;

/**
 * 自动填充model
 */
public class AutoCompleteModel extends AdapterEditEntity 
{	
	private List<FilterModel> autoCompleteOneList = null;
	private List<FilterModel> autoCompleteTwoList = null;

	public List<FilterModel> getAutoCompleteOneList() {
		return autoCompleteOneList;
	}

	public void setAutoCompleteOneList(List<FilterModel> autoCompleteOneList) {
		this.autoCompleteOneList = autoCompleteOneList;
	}

	public List<FilterModel> getAutoCompleteTwoList() {
		return autoCompleteTwoList;
	}

	public void setAutoCompleteTwoList(List<FilterModel> autoCompleteTwoList) {
		this.autoCompleteTwoList = autoCompleteTwoList;
	}
	
}
