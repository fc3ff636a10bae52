/*
 * Single-method callback that receives the chosen CommonDateQueryModel subtype when confirmed.
 */
package com.qh.sj_books.common.dialog.inter;

import com.qh.sj_books.common.dialog.CommonDateQueryModel;

public interface QueryMenuDialogListener<T extends CommonDateQueryModel> {
	void onSureClick(T _QueryModel);
}
