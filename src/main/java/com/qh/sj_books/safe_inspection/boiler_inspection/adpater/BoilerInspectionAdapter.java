/*
 * Renders the summary list of boiler records, each a WSBoilerInfo pairing a master record with its
 * inspection entries. A row shows the upload state icon, the train code with its departure date,
 * the train and compartment numbers, and how many inspections exist. isEnable allows only rows
 * whose master is not yet marked uploaded. updateDatasToUpload, after the base step, marks as
 * uploaded the entries whose positions are keys of the inherited map, so later renders show the
 * complete icon and disable those rows.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.adpater;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.safe_inspection.boiler_inspection.model.WSBoilerInfo;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

/**
 * 锅炉安全管理界面适配器
 */

public class BoilerInspectionAdapter extends AdpaterMain {
    
    public BoilerInspectionAdapter(Context context, List<Object> mDatas, int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }

    @Override
    public void convert(final ViewHolder helper, Object item, final int position) {
        super.convert(helper, item, position);

        WSBoilerInfo info = (WSBoilerInfo) item;

        // The flag is a Boolean, so it is checked for null before unboxing; null counts as not
        // uploaded.
        if (info.getBoilerMaster().getIS_UPLOAD() != null && info.getBoilerMaster().getIS_UPLOAD()) {
            helper.setImageResource(R.id.img_upload, R.mipmap.upload_complete);
        } else {
            helper.setImageResource(R.id.img_upload, R.mipmap.upload_uncomplete);
        }

        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        // Shows the train code followed by the departure date as yyyy-MM-dd in square brackets.
        helper.setText(R.id.txt_traincode, info.getBoilerMaster().getTRAIN_CODE()
                + " [" + AppDate.toDateString(info.getBoilerMaster().getDEPART_DATE(), "yyyy-MM-dd") + "]", -1);
        helper.setText(R.id.txt_trainno, info.getBoilerMaster().getTRAIN_NO(), -1);
        helper.setText(R.id.txt_compno, info.getBoilerMaster().getCOMPARTMENT_NO(), -1);

        // For example, three inspection entries give 已巡检3次 followed by the platform line separator
        // from %n.
        helper.setText(R.id.txt_checkno, String.format("已巡检%s次%n", info.getBoilerSlave().size()), -1);

    }

    @Override
    protected boolean isEnable(int position) {
        // The default is disabled, so a missing list or a null item at this position yields false.
        boolean isEnable = false;
        if (datas != null) {
            WSBoilerInfo info = (WSBoilerInfo) datas.get(position);
            // A null upload flag is treated like false, matching the icon choice in convert.
            if (info != null && (info.getBoilerMaster().getIS_UPLOAD() == null || !info.getBoilerMaster().getIS_UPLOAD())) {
                isEnable = true;
            }
        }
        return isEnable;
    }

    @Override
    protected void updateDatasToUpload() {
        super.updateDatasToUpload();

        // Keys of the inherited map are read as row positions into datas.
        for (int position : map.keySet()) {
			WSBoilerInfo info = (WSBoilerInfo) datas.get(position);
            if (info != null && info.getBoilerMaster() != null) {
                info.getBoilerMaster().setIS_UPLOAD(true);
            }
        }
    }

}
