/*
 * Fills one list row per boiler inspection entry. Each item is cast to TB_RSI_BOILER_SLAVE, and
 * its row number, check time to the second, inspector and problem text are written into the row's
 * text views after AdpaterMain's own row setup.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.adpater;

import android.content.Context;
import android.view.LayoutInflater;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

public class BoilerCheckAdapter extends AdpaterMain {

    private Context context = null;
    private LayoutInflater mInflater = null;
    private List<Object> datas = null;

    public BoilerCheckAdapter(Context context, List<Object> mDatas, int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        // The base class handles the row first, so these fields are written on top of whatever it
        // sets.
        super.convert(helper, item, position);

        // The list must hold only TB_RSI_BOILER_SLAVE items, or this cast throws
        // ClassCastException.
        TB_RSI_BOILER_SLAVE info = (TB_RSI_BOILER_SLAVE) item;
        // position counts from zero, so the first row shows "1".
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        helper.setText(R.id.txt_CheckTime, AppTools.date2String(info.getCHECK_TIME(), "yyyy-MM-dd HH:mm:ss"), -1);

        helper.setText(R.id.txt_checkMan, info.getCHECK_MAN(), -1);

        helper.setText(R.id.txt_problem, info.getPROBLEM(), -1);


    }


}
