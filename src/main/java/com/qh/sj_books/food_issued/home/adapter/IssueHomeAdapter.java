/*
 * Binds each GIVEAWAY record to a list row, showing a 1-based sequence number and fields read from
 * its provide record, and passes taps on a row's detail icon to one registered listener.
 * replaceData swaps the whole backing list and redraws. Each bound row gets a MyOnclickListener
 * that holds its position and looks the item up in mDatas only when tapped, so the list must not
 * change between binding and a tap without a redraw.
 */
package com.qh.sj_books.food_issued.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.food_issued.model.GIVEAWAY;

import java.util.List;

/**
 * 发放列表
 * 功能:显示序号,车次,日期,起点,车次班组,班组
 */
public class IssueHomeAdapter extends CommonAdapter<GIVEAWAY> {

    /**
     * Stays null until setOnListViewItemClickListener is called; detail taps are ignored until
     * then.
     */
    private OnListDetailViewItemClickListener listener = null;

    public IssueHomeAdapter(Context mContext, List<GIVEAWAY> mDatas, int mItemLayoutId) {
        super(mContext, mDatas, mItemLayoutId);
    }

    /**
     * A null list leaves the current rows in place, but the view is still told to redraw.
     */
    public void replaceData(List<GIVEAWAY> tasks) {
        setList(tasks);
        notifyDataSetChanged();
    }

    private void setList(List<GIVEAWAY> tasks) {
        if (tasks != null) {
            mDatas.clear();
            if (tasks != null) {
                for (GIVEAWAY car : tasks) {
                    mDatas.add(car);
                }
            }
        }
    }

    @Override
    public void convert(ViewHolder helper, GIVEAWAY item, int position) {
        // Shows position + 1, so the first row reads 1.
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        helper.setText(R.id.txt_train_code, item.getProvide().getTRAIN_CODE(), -1);
        // Keeps only the first 10 characters of the date text; a shorter or null value makes this
        // line throw.
        helper.setText(R.id.txt_cw_date, item.getProvide().getPROVIDE_DATE().substring(0, 10), -1);
        helper.setText(R.id.txt_yxqd, item.getProvide().getYXQD(), -1);
        helper.setText(R.id.txt_ccbz, item.getProvide().getPROVIDE_CC_CLASS_NAME(), -1);
        helper.setText(R.id.txt_bz, item.getProvide().getBZ_NAME(), -1);

        ImageView imgFan = (ImageView) helper.getView(R.id.img_fan);
        // The img_fan icon is visible only when STATUS is 2 and is hidden otherwise, which also
        // resets a recycled row that showed it before.
        if (item.getProvide().getSTATUS() == 2) {
            imgFan.setVisibility(View.VISIBLE);
        } else {
            imgFan.setVisibility(View.GONE);
        }
        ImageView imgDetail = (ImageView) helper.getView(R.id.img_detail);
        imgDetail.setOnClickListener(new MyOnclickListener(position));
    }

    public void setOnListViewItemClickListener(OnListDetailViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnListDetailViewItemClickListener {
        void OnListDetailViewItemClick(int position, GIVEAWAY taskItemModule);
    }

    class MyOnclickListener implements View.OnClickListener {

        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (IssueHomeAdapter.this.listener != null) {
                IssueHomeAdapter.this.listener.OnListDetailViewItemClick(position, mDatas.get(position));
            }
        }
    }
}
