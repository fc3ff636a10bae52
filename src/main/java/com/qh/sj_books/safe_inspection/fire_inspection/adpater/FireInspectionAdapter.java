/*
 * Fills the main list rows with FireInspection records after the base adapter has done its own
 * binding. Each row shows an upload icon, a 1-based row number, the train code, the section, a
 * problem summary and the check time. isEnable lets only rows that have not yet been uploaded
 * respond to actions.
 */
package com.qh.sj_books.safe_inspection.fire_inspection.adpater;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

/**
 * 
 *         主界面列表适配器
 */
public class FireInspectionAdapter extends AdpaterMain {

	public FireInspectionAdapter(Context context, List<Object> mDatas,
			int itemLayoutId, SwipeListView swipeListView) {
		super(context, mDatas, itemLayoutId, swipeListView);
	}

	@Override
	public void convert(ViewHolder helper, Object item, int position) {
		super.convert(helper, item, position);
		FireInspection fireInspection = (FireInspection) item;
		// A blank problem or the default "无问题" shows as no problem; any other text is summarized
		// as "存在问题" instead of being shown in full.
		String info = fireInspection.getPROBLEM();
		if (info.equals("") || info.equals("无问题"))
			info = "无问题";
		else
			info = "存在问题";

		if (fireInspection.getIS_UPLOAD())
			helper.setImageResource(R.id.img_upload, R.mipmap.upload_complete);
		else
			helper.setImageResource(R.id.img_upload,
					R.mipmap.upload_uncomplete);
		// Position 0 shows as "1".
		helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
		helper.setText(R.id.txt_traincode, fireInspection.getTRAIN_CODE(), -1);
		helper.setText(R.id.txt_Interval, fireInspection.getCHECK_SECTION(), -1);
		helper.setText(R.id.txt_info, info, -1);
		helper.setText(R.id.txt_time, fireInspection.getCHECK_TIME_STR(), -1);
	}

	// 未上传的条目才可操作
	@Override
	protected boolean isEnable(int position) {
		// A null list, a null entry or an uploaded record all return false, so only non-uploaded
		// records are enabled.
		if (datas != null) {
			FireInspection fireInspection = (FireInspection) datas
					.get(position);
			if (fireInspection != null)
				if (fireInspection.getIS_UPLOAD())
					return false;
				else
					return true;
		}
		return false;

	}

	@Override
	protected void updateDatasToUpload() {
		super.updateDatasToUpload();

	}

}
