/*
 * Binds CheckDialogInfo items to list rows that show a title, a text and a checkbox, and keeps
 * each row's checked state in a map keyed by row position. Each row's checkbox gets a listener
 * that writes into that shared map, so the state outlives recycled row views. getCheckPositions
 * then reads the map back to report which positions are checked.
 */
package com.qh.sj_books.common.controls.dialog;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 弹出菜单Adapter
 */
public class CheckMenuAdapter extends CommonAdapter<CheckDialogInfo> {
	/**
	 * Checked state per row position; a position that was never toggled has no entry.
	 */
	private Map<Integer, Boolean> map = null;

	public CheckMenuAdapter(Context context, List<CheckDialogInfo> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		map = new HashMap<Integer, Boolean>();
	}

	@Override
	public void convert(ViewHolder helper, CheckDialogInfo item, int position) {
		helper.setText(R.id.tv_title, item.getTitle(), -1);
		helper.setText(R.id.tv_show, item.getShowInfo(), -1);
		CheckBox cb = (CheckBox) helper.getView(R.id.checkbox);
		// Clearing the old listener first stops setChecked on a recycled view from firing the
		// previous row's listener and overwriting that row's entry with this row's state.
		cb.setOnCheckedChangeListener(null);
		// A position with no entry shows as unchecked.
		cb.setChecked(map.containsKey(position) && map.get(position));
		cb.setOnCheckedChangeListener(new MyCheckChangeListener(position));
	}

	/**
	 * 获取选中的菜单位置
	 */
	public List<Integer> getCheckPositions() {
		List<Integer> list = new ArrayList<Integer>();
		// Positions come back in HashMap iteration order, which is not necessarily sorted; entries
		// toggled back to false are skipped.
		for (int key : map.keySet()) {
			if (map.get(key)) {
				list.add(key);
			}
		}
		return list;
	}

	class MyCheckChangeListener implements
			android.widget.CompoundButton.OnCheckedChangeListener {

		private int position = -1;

		public MyCheckChangeListener(int position) {
			this.position = position;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			map.put(position, isChecked);

		}

	}
}
