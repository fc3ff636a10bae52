/*
 * Shows crew group rows with a 1-based sequence number, car number, carriage, type, capacity and
 * two crew members. While binding, it also writes that sequence number back into each record's
 * TRAIN_SEQ, so the records carry the order in which they were displayed.
 */
package com.qh.sj_books.bus.crew.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_GROUP;

import java.util.List;

public class CrewReporterGroupAdapter extends CommonAdapter<Object> {

    /**
     * Holds the same list reference that is passed to the base class. Nothing else in this class
     * reads it.
     */
    private List<Object> mDatas = null;

    public CrewReporterGroupAdapter(Context context, List<Object> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {

        TB_BUS_CREW_GROUP tb_bus_crew_group = (TB_BUS_CREW_GROUP) item;

        if (tb_bus_crew_group != null) {

            //序号
            helper.setText(R.id.txt_seq, String.valueOf(position + 1), -1);
            // TRAIN_SEQ changes only when convert runs for that row. A record therefore holds its
            // position as of its last bind: after a record moves from index 3 to index 0, it holds
            // 1 only once that row is bound again.
            tb_bus_crew_group.setTRAIN_SEQ(position + 1);
            //车号
            helper.setText(R.id.txt_num, tb_bus_crew_group.getTRAIN_NO(), -1);
            //车厢
            helper.setText(R.id.txt_cx, tb_bus_crew_group.getCAR_NO(), -1);
            //车型
            helper.setText(R.id.txt_type, tb_bus_crew_group.getTRAIN_TYPE(), -1);
            //定员
            helper.setText(R.id.txt_capacity, tb_bus_crew_group.getCAPACITY(), -1);
            //乘务员1
            helper.setText(R.id.txt_crew1, tb_bus_crew_group.getCREW1_MAN(), -1);
            //乘务员2
            helper.setText(R.id.txt_crew2, tb_bus_crew_group.getCREW2_MAN(), -1);

        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Only delegates to the base class.
        super.notifyDataSetChanged();
    }

}
