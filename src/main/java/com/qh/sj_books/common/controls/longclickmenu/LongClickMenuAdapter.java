/*
 * Fills the rows of a menu list from LongClickMenuInfo items. convert puts each item's menu text
 * and image resource into the row's views, and the constructor only hands the context, items and
 * row layout to CommonAdapter.
 */
package com.qh.sj_books.common.controls.longclickmenu;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

import java.util.List;

/**
 * 弹出菜单Adapter
 * 
 */
public class LongClickMenuAdapter extends CommonAdapter<LongClickMenuInfo> {

	public LongClickMenuAdapter(Context context, List<LongClickMenuInfo> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, LongClickMenuInfo item, int position) {
		helper.setText(R.id.tv_menu, item.getMenu(), -1);
		helper.setImageResource(R.id.image, item.getImgId());
	}

}
