/*
 * Turns handover records into list rows. Each row shows its number, train, department, date,
 * people, station, the issued, remaining and inventory counts, and a signed mark. Clicking a row's
 * detail image passes that row's position and record to the registered listener.
 */
package com.qh.sj_books.food_issued.apply.jc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_JC;

import java.util.List;

public class IssueJcInfoAdapter extends CommonAdapter<TB_FD_PROVIDE_JC> {
    public IssueJcInfoAdapter(Context context, List<TB_FD_PROVIDE_JC> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    public void replaceData(List<TB_FD_PROVIDE_JC> taskOrders) {
        // The adapter is notified even when the list was null and no rows changed.
        setList(taskOrders);
        notifyDataSetChanged();
    }

    private void setList(List<TB_FD_PROVIDE_JC> taskOrders) {
        // A null list leaves the current rows in place; otherwise mDatas is cleared and refilled
        // with each item, in order.
        if (taskOrders != null) {
            this.mDatas.clear();
            if (taskOrders != null) {
                for (TB_FD_PROVIDE_JC temp : taskOrders) {
                    this.mDatas.add(temp);
                }
            }
        }
    }

    @Override
    public void convert(ViewHolder helper, final TB_FD_PROVIDE_JC item, int position) {
        // Row numbers start at one: position 0 shows 1.
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        helper.setText(R.id.txt_train_code, item.getTRAIN_CODE(), -1);
        helper.setText(R.id.txt_jc_class, item.getJC_DEPT_NAME(), -1);
        // Only the first ten characters of INSERT_DATE are shown, so the value must be at least
        // ten characters long.
        helper.setText(R.id.txt_jc_date, item.getINSERT_DATE().substring(0, 10), -1);
        helper.setText(R.id.txt_rs, item.getPEOPLE_NUM(), -1);
        helper.setText(R.id.txt_cz, item.getSTATION(), -1);
        helper.setText(R.id.txt_ff, item.getISSUED_NUM() + "", -1);
        helper.setText(R.id.txt_sy, item.getREMAIN_NUM() + "", -1);
        helper.setText(R.id.txt_kc, item.getINVENTORY_NUM() + "", -1);

        ImageView img_sign = helper.getView(R.id.img_sign);
        // The signed mark shows only for STATUS 1; any other value hides it with GONE, so it takes
        // no space.
        if (item.getSTATUS() == 1) {
            img_sign.setVisibility(View.VISIBLE);
        } else {
            img_sign.setVisibility(View.GONE);
        }

        ImageView img_detail = helper.getView(R.id.img_detail);
        // A fresh listener is set on every bind, so a recycled view always reports the position it
        // now shows.
        img_detail.setOnClickListener(new MyOnclickListener(position));

    }

    /**
     * Null until set; while it is null, clicks on the detail image are ignored.
     */
    private OnListDetailViewItemClickListener listener = null;

    public void setOnListViewItemClickListener(OnListDetailViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnListDetailViewItemClickListener {
        void OnListDetailViewItemClick(int position, TB_FD_PROVIDE_JC info);
    }

    class MyOnclickListener implements View.OnClickListener {
        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The record is read from mDatas when the click happens, so it is whatever sits at
            // that position at that moment.
            if (listener != null)
                listener.OnListDetailViewItemClick(position, mDatas.get(position));
        }
    }
}
