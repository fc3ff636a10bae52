/*
 * Shows each FireAccountInfo as a row with its title text and image resource. It keeps the list
 * passed to the constructor so getDatas can hand that same reference back to callers.
 */
package com.qh.sj_books.bus.fire.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.fire.model.FireAccountInfo;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

import java.util.List;

/**
 * 消防台账适配器
 */
public class FireAccountAdapter extends CommonAdapter<FireAccountInfo> {


    /**
     * Reference to the constructor's list, returned by getDatas.
     */
    private List<FireAccountInfo> mDatas = null;


    public FireAccountAdapter(Context context, List<FireAccountInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder helper, FireAccountInfo item, int position) {
        helper.setText(R.id.tv_item, item.getTitle(), -1);
        helper.setImageResource(R.id.image, item.getImg());
    }

    public List<FireAccountInfo> getDatas() {
        return mDatas;
    }
}
