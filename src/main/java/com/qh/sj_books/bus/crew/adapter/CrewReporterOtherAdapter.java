/*
 * Binds each TB_BUS_CREW_OTHER row of an editable swipe list to its job-type name and the person's
 * name, after the CommonEdtAdapter base binding has run.
 */
package com.qh.sj_books.bus.crew.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonEdtAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_OTHER;

import java.util.List;

/**
 * 自报乘务乘务员工信息Adapter
 */
public class CrewReporterOtherAdapter extends CommonEdtAdapter {

    public CrewReporterOtherAdapter(Context context, List<Object> mDatas,
                                    int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        super.convert(helper, item, position);
        // Every item must be a TB_BUS_CREW_OTHER, or the cast throws ClassCastException. A null
        // item gets only the base binding, and its job and name views keep whatever they held
        // before.
        TB_BUS_CREW_OTHER tb_bus_crew_other = (TB_BUS_CREW_OTHER) item;

        if (tb_bus_crew_other != null) {
            // 工种
            helper.setText(R.id.txt_job, tb_bus_crew_other.getMAN_TYPE_NAME(),
                    -1);
            // 姓名
            helper.setText(R.id.txt_name, tb_bus_crew_other.getMAN_NAME(), -1);
        }
    }
}
