/*
 * Binds each deduction row of the outer-skin scoring list to its list item. Each row is one
 * compartment's TB_CLN_OUTSIDE_SLAVE record, and the item shows a running sequence number, the
 * compartment number and the actual score. The base CommonEdtAdapter binding runs first.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonEdtAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_SLAVE;

import java.util.List;

/**
 * 扣分车厢信息 List
 */
public class OutSkinArrangeDeducationAdapter extends CommonEdtAdapter {

    public OutSkinArrangeDeducationAdapter(Context context, List<Object> mDatas, int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }
    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        super.convert(helper, item, position);
        TB_CLN_OUTSIDE_SLAVE slaveInfo = (TB_CLN_OUTSIDE_SLAVE) item;
        // For a non-null record the sequence number is position plus one, so the first row shows
        // 1. The score shown is SCORE_ACTUAL, which the deduction edit presenter sets to 100 minus
        // the summed deductions.
        if(slaveInfo != null) {
            //序号
            helper.setText(R.id.txt_sort, String.valueOf(position + 1),-1);
            //车厢号
            helper.setText(R.id.txt_comp_no, slaveInfo.getCOMPARTMENT_NO(),-1);
            //实际分数
            helper.setText(R.id.txt_score, String.valueOf(slaveInfo.getSCORE_ACTUAL()),-1);
        }
    }
}
