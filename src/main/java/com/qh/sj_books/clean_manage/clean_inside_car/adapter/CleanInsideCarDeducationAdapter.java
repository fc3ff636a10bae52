/*
 * Shows one row per compartment cleaning score in the deduction list, on top of the base
 * CommonEdtAdapter binding. Each row gets a running number, the compartment number and the actual
 * score.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonEdtAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_SLAVE;

import java.util.List;

public class CleanInsideCarDeducationAdapter extends CommonEdtAdapter {

    public CleanInsideCarDeducationAdapter(Context context, List<Object> mDatas, int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId,swipeListView);

    }

    @Override
    public void convert(ViewHolder helper, Object item, int position)
    {
        super.convert(helper, item, position);

        //清扫信息
        TB_CLN_CARCLEAN_SLAVE carCleanInfo = (TB_CLN_CARCLEAN_SLAVE) item;
        if(carCleanInfo != null)
        {
            // The position is zero-based, so the first row shows 1 and the fifth row shows 5.
            helper.setText(R.id.txt_sort,String.valueOf(position+1), -1);//序号
            helper.setText(R.id.txt_comp_no,carCleanInfo.getCOMPARTMENT_NO(), -1);//车厢
            helper.setText(R.id.txt_score,String.valueOf(carCleanInfo.getSCORE_ACTUAL()), -1);
        }
    }

}
