/*
 * Read-only binding of a typed CrewInfo list to a sequence number, train code, departure date and
 * leader. It has no upload icon and no swipe handling.
 */
package com.qh.sj_books.bus.crew.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

import java.util.List;

/**
 * 自报乘务Adapter
 */
public class CrewReporterModelAdapter extends CommonAdapter<CrewInfo> {

	public CrewReporterModelAdapter(Context context, List<CrewInfo> mDatas,
									int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * There is no null check here. A null item, or a CrewInfo whose getCrewInfo() returns null,
	 * throws NullPointerException on the first getter call.
	 */
	@Override
	public void convert(ViewHolder helper, CrewInfo item, int position) {
		// 序号
		helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
		// 车次
		helper.setText(R.id.txt_traffic_trips, item.getCrewInfo()
				.getDEPART_TRAINCODE(), -1);
		// 日期
		helper.setText(R.id.txt_date,item.getCrewInfo().getDEPART_DATE_STR(), -1);
		// 带队人
		helper.setText(R.id.txt_person, item.getCrewInfo().getLEADER(), -1);

	}

}
