/*
 * CommonAdapter over WSCrewFood rows whose convert binds nothing, so each row shows its layout
 * without any order data.
 */
package com.qh.sj_books.crew_order.sr_food_destine.adapter;

import android.content.Context;

import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;

import java.util.List;

public class SrFoodDestineAdapter extends CommonAdapter<WSCrewFood>{
    public SrFoodDestineAdapter(Context context, List<WSCrewFood> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * Leaves every view untouched, so recycled rows keep their earlier content.
     */
    @Override
    public void convert(ViewHolder helper, WSCrewFood item, int position) {

    }
}
