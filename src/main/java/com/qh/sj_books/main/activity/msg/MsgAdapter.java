/*
 * Binds a list of message strings to rows. CommonAdapter inflates the layout id it is given, and
 * convert puts each string into that row's txt_msg view.
 */
package com.qh.sj_books.main.activity.msg;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

import java.util.List;

/**
 * 消息列表：每行一条消息
 */
public class MsgAdapter extends CommonAdapter<String> {

    public MsgAdapter(Context context, List<String> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, String item, int position) {
        helper.setText(R.id.txt_msg, item, -1);
    }
}
