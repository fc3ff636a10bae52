/*
 * Binds each TB_BUS_CREW_DATA row of an editable swipe list to its train code and the LKRS, XBJS,
 * KPJK and CYJK values, after the CommonEdtAdapter base binding has run.
 */
package com.qh.sj_books.bus.crew.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonEdtAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;

import java.util.List;

/**
 * 自报乘务出乘乘务员数据Adapter
 */
public class CrewReporterDataAdapter extends CommonEdtAdapter {

    public CrewReporterDataAdapter(Context context, List<Object> mDatas,
                                   int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        super.convert(helper, item, position);
        // Every item must be a TB_BUS_CREW_DATA, or the cast throws. A null item gets only the
        // base binding, and its five text views keep whatever they held before.
        TB_BUS_CREW_DATA tb_bus_crew_data = (TB_BUS_CREW_DATA) item;

        if (tb_bus_crew_data != null) {
            helper.setText(R.id.txt_traincode,
                    tb_bus_crew_data.getTRAIN_CODE(), -1);

            helper.setText(R.id.txt_lk, tb_bus_crew_data.getLKRS(), -1);
            helper.setText(R.id.txt_xb, tb_bus_crew_data.getXBJS(), -1);

            helper.setText(R.id.txt_kp, tb_bus_crew_data.getKPJK(), -1);
            helper.setText(R.id.txt_cy, tb_bus_crew_data.getCYJK(), -1);
        }
    }
}
