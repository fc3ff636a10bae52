/*
 * Binds one inspection record (TB_RSI_TRAIN_SLAVE) to a row of the swipeable list. After the base
 * adapter's own binding, it fills in the sequence number, check time, inspector, problem and
 * inspected position.
 */
package com.qh.sj_books.safe_inspection.train_inspection.adpater;

import android.content.Context;
import android.view.LayoutInflater;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

//列车巡检实体对象适配器
public class TrainCheckAdapter extends AdpaterMain {
    private Context context = null;
    private LayoutInflater mInflater = null;
    private List<Object> datas = null;

    public TrainCheckAdapter(Context context, List<Object> mDatas, int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        // The base class binds first, then the record is cast and its fields are written into this
        // row's text views.
        super.convert(helper, item, position);
        TB_RSI_TRAIN_SLAVE slave = (TB_RSI_TRAIN_SLAVE) item;

        // Row numbers are shown 1-based, so position 0 displays as "1".
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        // Check time is formatted to the second, with the same pattern the edit presenter uses
        // when it creates a new record.
        helper.setText(R.id.txt_CheckTime, AppTools.date2String(slave.getCHECK_TIME(), "yyyy-MM-dd HH:mm:ss"), -1);
        helper.setText(R.id.txt_checkMan, slave.getCHECK_MAN(), -1);
        helper.setText(R.id.txt_problem, slave.getPROBLEM(), -1);
        helper.setText(R.id.txt_position, slave.getCHECK_POSITION(), -1);
    }
}
