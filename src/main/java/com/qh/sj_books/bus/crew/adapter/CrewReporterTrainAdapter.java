/*
 * Binds each TB_BUS_CREW_TRAIN row of an editable swipe list to its train code, start and end
 * stations, and start and end dates. Before display, each date is passed twice through
 * AppDate.getNextDateStr with an offset of 0.
 */
package com.qh.sj_books.bus.crew.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonEdtAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;

import java.util.List;

/**
 * 自报乘务车次信息Adapter
 */
public class CrewReporterTrainAdapter extends CommonEdtAdapter {

    public CrewReporterTrainAdapter(Context context, List<Object> mDatas,
                                    int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        super.convert(helper, item, position);
        // Every item must be a TB_BUS_CREW_TRAIN. A null item gets only the base binding.
        TB_BUS_CREW_TRAIN tb_bus_crew_train = (TB_BUS_CREW_TRAIN) item;

        if (tb_bus_crew_train != null) {
            // 车次
            helper.setText(R.id.txt_traincode,
                    tb_bus_crew_train.getTRAIN_CODE(), -1);

            // 起始日期
            String str = AppDate.getNextDateStr(tb_bus_crew_train.getSTART_DATE(), 0);
            // The text shown is the result of this second getNextDateStr call, made on the output
            // of the first call rather than on the raw START_DATE.
            str = AppDate.getNextDateStr(str, 0);
            helper.setText(R.id.txt_start_date, str, -1);
            // 起始车站
            helper.setText(R.id.txt_start_station,
                    tb_bus_crew_train.getSTART_STATION(), -1);

            // 终到日期
            str = AppDate.getNextDateStr(tb_bus_crew_train.getEND_DATE(), 0);
            // END_DATE goes through the same two calls with offset 0 before it is shown.
            str = AppDate.getNextDateStr(str, 0);
            helper.setText(R.id.txt_end_date, str, -1);
            // 终到车站
            helper.setText(R.id.txt_end_station,
                    tb_bus_crew_train.getEND_STATION(), -1);

        }
    }
}
