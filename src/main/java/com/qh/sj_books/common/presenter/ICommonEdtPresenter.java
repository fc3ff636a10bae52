/*
 * Operations a view's presenter offers to bind the list and change its items.
 */
package com.qh.sj_books.common.presenter;

public interface ICommonEdtPresenter {

	public void loadView();

	public Object getDatas();

	public void updateDataToUpdateView(int position, Object object);

	public void addDataToUpdateView(Object _object, int _index);

	public void delItemToUpdateView(int position);

}
