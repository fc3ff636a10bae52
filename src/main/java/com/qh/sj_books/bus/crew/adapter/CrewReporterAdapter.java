/*
 * Binds each CrewInfo row of a swipeable list to its views: an upload-status icon, a 1-based
 * sequence number, the train code, the departure date and the leader. The AdpaterMain base binding
 * runs first. isEnable reports a row as swipeable only when its record has not yet been uploaded.
 */
package com.qh.sj_books.bus.crew.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_INFO;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

/**
 * 自报乘务Adapter
 */
public class CrewReporterAdapter extends AdpaterMain {

    public CrewReporterAdapter(Context context, List<Object> mDatas,
            int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        super.convert(helper, item, position);
        // Every item must be a CrewInfo, or the cast throws ClassCastException. A null item, or a
        // CrewInfo with no TB_BUS_CREW_INFO, gets only the base-class binding.
        CrewInfo crewInfo = (CrewInfo) item;
        if (crewInfo != null) {
            TB_BUS_CREW_INFO tb_bus_crew_info = crewInfo.getCrewInfo();
            if (tb_bus_crew_info != null) {
                // 上传状态
                if (tb_bus_crew_info.getIS_UPLOAD()) {
                    helper.setImageResource(R.id.img_upload,
                            R.mipmap.upload_complete);
                } else {
                    helper.setImageResource(R.id.img_upload,
                            R.mipmap.upload_uncomplete);
                }

                // The sequence number is the list position plus one and is only displayed:
                // position 0 shows "1" and position 4 shows "5".
                helper.setText(R.id.txt_sort, String.valueOf(position + 1),
                        -1);
                // 车次
                helper.setText(R.id.txt_traffic_trips,
                        tb_bus_crew_info.getDEPART_TRAINCODE(), -1);
                // 日期
                helper.setText(R.id.txt_date,
                        tb_bus_crew_info.getDEPART_DATE_STR(), -1);
                // 带队人
                helper.setText(R.id.txt_person,
                        tb_bus_crew_info.getLEADER(), -1);
            }
        }
    }

    /**
     * 是否可以滑动
     */
    @Override
    protected boolean isEnable(int position) {
        // Starts as not swipeable. Only a non-null CrewInfo whose record has IS_UPLOAD false sets
        // it to true, so uploaded rows and rows with missing data cannot be swiped.
        boolean dataValue = false;
        if (datas != null) {
            // position must be a valid index into datas, or get throws. A null datas returns false
            // without reading the list.
            CrewInfo crewInfo = (CrewInfo) datas.get(position);
            TB_BUS_CREW_INFO tb_bus_crew_info;
            if (crewInfo != null) {
                tb_bus_crew_info = crewInfo.getCrewInfo();
                if (tb_bus_crew_info != null) {
                    if (!tb_bus_crew_info.getIS_UPLOAD()) {
                        dataValue = true;
                    }
                }
            }
        }

        return dataValue;
    }

    @Override
    protected void updateDatasToUpload() {
        // Only delegates to the base class and adds no crew-specific behaviour.
        super.updateDatasToUpload();
    }
}
