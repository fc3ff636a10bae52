/*
 * Binds a swipe list view to its adapter and keeps the backing list in step with add, replace and
 * delete requests, calling notifyDataSetChanged after each change so the list redraws. The view
 * hands over the list view, adapter and data list once, during construction, so loadView must come
 * after the constructor. Front-view taps and the adapter's delete requests are passed back to the
 * view with the position and item.
 */
package com.qh.sj_books.common.presenter;

import com.qh.sj_books.common.activity.ICommonEdtView;
import com.qh.sj_books.common.adapter.CommonEdtAdapter;
import com.qh.sj_books.common.controls.swipelistview.BaseSwipeListViewListener;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.List;

public class CommonEdtPresenter implements ICommonEdtPresenter,
		CommonEdtAdapter.OnListViewItemClickListener {

	private ICommonEdtView iCrewReporterEditCommonView = null;
	private SwipeListView swipeListView = null;
	private CommonEdtAdapter adapter = null;
	private List<Object> object = null;

	public CommonEdtPresenter(ICommonEdtView _ICommonEdtView) {
		super();
		this.iCrewReporterEditCommonView = _ICommonEdtView;
		this.init();
	}

	private void init() {
		this.swipeListView = this.iCrewReporterEditCommonView.getListView();
		this.adapter = this.iCrewReporterEditCommonView.getAdapter();
		this.object = this.iCrewReporterEditCommonView.getDatas();
	}

	@Override
	public void loadView() {
		// Without both an adapter and a list view nothing is wired, so taps and delete requests
		// are never reported.
		if (this.adapter != null && this.swipeListView != null) {
			swipeListView.setAdapter(adapter);
			adapter.setOnListViewItemClickListener(this);
			swipeListView.setSwipeListViewListener(new MyBaseSwipeListViewListener());
		}

	}

	@Override
	public Object getDatas() {
		return this.object;
	}

	@Override
	public void addDataToUpdateView(Object _object, int _index) {
		// A null list is replaced by a new one here, so the first add works even if the view
		// supplied no data.
		if (this.object == null)
			this.object = new ArrayList<Object>();
		// An index of -1 appends; any other value inserts there, e.g. index 0 puts the item first
		// and shifts the rest down by one.
		if (_index == -1)
			this.object.add(_object);
		else
			this.object.add(_index, _object);
		this.adapter.notifyDataSetChanged();
	}

	@Override
	public void updateDataToUpdateView(int positon, Object _object) {
		// Replaces in place by removing and reinserting at the same position; a null list makes
		// this a no-op.
		if (this.object != null) {
			this.object.remove(positon);
			this.object.add(positon, _object);
			this.adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onDelItem(int _position, Object _object) {
		// The item is not removed here; the delete is only forwarded to the view.
		this.iCrewReporterEditCommonView.onDelItem(_position, _object);
	}

	@Override
	public void delItemToUpdateView(int positon) {
		this.object.remove(positon);
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * Only front-view taps add behaviour; the other callbacks defer to the base listener and
	 * dismissals are ignored.
	 */
	class MyBaseSwipeListViewListener extends BaseSwipeListViewListener {
		@Override
		public void onStartOpen(int position, int action, boolean right) {
			super.onStartOpen(position, action, right);
		}

		@Override
		public void onStartClose(int position, boolean right) {
			super.onStartClose(position, right);
		}

		@Override
		public void onClickFrontView(int position) {
			super.onClickFrontView(position);
			// The item is looked up in the presenter's own list at the tapped position.
			iCrewReporterEditCommonView.OnItemClick(position, object.get(position));
		}

		@Override
		public void onClickBackView(int position) {
			super.onClickBackView(position);
		}

		@Override
		public void onDismiss(int[] reverseSortedPositions) {
		}

	}

}
