/*
 * Presenter contract for editing one boiler inspection slave entry: set fields by row or key, load
 * the view, return the entry.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.presenter;

import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;

public abstract interface IBoilerCheckEditPresenter {
	public abstract void setValue(int position, String Info);

	public abstract void setValue(String key, String Info);

	public abstract void loadView();

	public abstract TB_RSI_BOILER_SLAVE getInfo();


}
