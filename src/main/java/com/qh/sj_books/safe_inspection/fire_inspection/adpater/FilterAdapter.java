/*
 * Shows history entries (FilterModel) in a list where each row has the history text and a delete
 * image. A tap on the image sends that row's position to the OnItemDelClickListener registered
 * through setOnDelClickListener, or does nothing if none is set. The adapter also acts as
 * Filterable, but its filter ignores the typed text and always hands back the whole list it was
 * built with, so filtering only refreshes the display.
 */
package com.qh.sj_books.safe_inspection.fire_inspection.adpater;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.safe_inspection.fire_inspection.model.FilterModel;

import java.util.List;

/**
 * 带删除按钮的历史记录列表适配器
 * 
 *
 */
public class FilterAdapter extends CommonAdapter<FilterModel> implements
		Filterable {
	private List<FilterModel> mDatas = null;

	private MyFilter myFilter = null;

	public FilterAdapter(Context context, List<FilterModel> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		this.mDatas = mDatas;
		myFilter = new MyFilter();
	}

	@Override
	public void convert(ViewHolder helper, FilterModel item, int position) {

		helper.setText(R.id.txt_name, item.getHistory(), -1);
		ImageView imageView = helper.getView(R.id.image);
		// A new listener is made on each bind so it carries the position of the row now shown in
		// this recycled view.
		imageView.setOnClickListener(new FilterClickListener(position));

	}

	// 按钮点击接口
	public interface OnItemDelClickListener {
		public void itemDelClickListener(int position);
	}

	private OnItemDelClickListener listener = null;

	public void setOnDelClickListener(OnItemDelClickListener listener) {
		this.listener = listener;
	}

	public class FilterClickListener implements View.OnClickListener {
		/**
		 * Starts at -1 but is always overwritten by the constructor.
		 */
		private int pos = -1;

		public FilterClickListener(int pos) {
			this.pos = pos;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.itemDelClickListener(pos);
			}
		}

	}

	@Override
	public Filter getFilter() {
		return myFilter;
	}

	// 不做筛选, 始终返回全部数据
	private class MyFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// The constraint is ignored; the size is read on each call, so entries added to or
			// removed from the shared list are reflected.
			results.values = mDatas;
			results.count = mDatas.size();
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// An empty list gives count 0, so the list is invalidated rather than merely
			// refreshed.
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}
}
