/*
 * Binds each TB_RSI_CLINGAGE_SLAVE cleaning entry to a list row, showing its row number, meal
 * number, clearing time and the two people recorded; AdpaterMain supplies the list and swipe
 * behaviour.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.adpater;

import android.content.Context;
import android.view.LayoutInflater;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

/**
 * 清理信息适配器
 */
public class ClingageCheckAdapter extends AdpaterMain
{
    private Context context = null;
    private LayoutInflater mInflater = null;
    private List<Object> datas = null;

    @Override
    public void convert(ViewHolder helper, Object item, int position)
    {
        super.convert(helper, item, position);

        TB_RSI_CLINGAGE_SLAVE info = (TB_RSI_CLINGAGE_SLAVE) item;

        // The row number is 1-based, so position 0 shows "1".
        helper.setText(R.id.txt_sort, String.valueOf(position+1),-1);
        // A MEAL_NO of 2 is shown as "第2餐".
        helper.setText(R.id.txt_mealno, "第"+info.getMEAL_NO() + "餐",-1);
        helper.setText(R.id.txt_cleartime, AppTools.date2String(info.getCLEAR_DATE(),
                "yyyy-MM-dd HH:mm:ss"),-1);
        helper.setText(R.id.txt_clearMan, info.getCLEAR_MAN(),-1);
        helper.setText(R.id.txt_controlman, info.getCONTROL_MAN(),-1);
    }

    public ClingageCheckAdapter(Context context, List<Object> mDatas, int itemLayoutId,
                                SwipeListView swipeListView)
    {
        super(context, mDatas, itemLayoutId, swipeListView);
    }
}
