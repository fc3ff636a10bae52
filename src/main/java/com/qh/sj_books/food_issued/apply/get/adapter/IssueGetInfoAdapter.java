/*
 * ListView adapter for TB_FD_PROVIDE_WP rows. Each row shows a 1-based index, its insert date, the
 * sum of fourteen quantity fields, and a sign icon when SIGN_STATUS is 1. Its detail icon reports
 * the position and row to one registered listener.
 */
package com.qh.sj_books.food_issued.apply.get.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;

import java.util.List;

public class IssueGetInfoAdapter extends CommonAdapter<TB_FD_PROVIDE_WP> {

    private OnListDetailViewItemClickListener listener = null;

    public IssueGetInfoAdapter(Context context, List<TB_FD_PROVIDE_WP> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    public void replaceData(List<TB_FD_PROVIDE_WP> tasks) {
        // Copies the new rows into the adapter's own list and redraws; a null argument keeps the
        // current rows.
        setList(tasks);
        notifyDataSetChanged();
    }

    private void setList(List<TB_FD_PROVIDE_WP> tasks) {
        if (tasks != null) {
            mDatas.clear();
            if (tasks != null) {
                for (TB_FD_PROVIDE_WP task : tasks) {
                    mDatas.add(task);
                }
            }
        }
    }


    @Override
    public void convert(ViewHolder helper, TB_FD_PROVIDE_WP item, int position) {
        // Shows position + 1, so the first row reads "1".
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        helper.setText(R.id.txt_date, item.getINSERT_DATE(), -1);
        helper.setText(R.id.txt_fx, "" + getRemainNum(position), -1);
        ImageView imgSign = helper.getView(R.id.img_sign);
        if (item.getSIGN_STATUS() == 1) {
            imgSign.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an unsigned row takes up no space for the icon.
            imgSign.setVisibility(View.GONE);
        }
        ImageView imgUpload = helper.getView(R.id.img_detail);
        // A new listener is created on every bind so that it carries the position this view is
        // showing now.
        imgUpload.setOnClickListener(new MyOnclickListener(position));
    }

    class MyOnclickListener implements View.OnClickListener {
        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {

            if (listener != null) {
                // Looks up the row at click time, so the listener gets the current contents at
                // that index.
                listener.OnListDetailViewItemClick(position, mDatas.get(position));
            }
        }
    }

    /**
     * Adds up fourteen counts; for example GTZP_LS 3 and VIP_ZC 2 with all others 0 gives 5.
     */
    private int getRemainNum(int position) {
        int remainNum = 0;
        remainNum = mDatas.get(position).getGTZP_LS() + mDatas.get(position).getVIP_ZC() +
                mDatas.get(position).getGTZP_KQS() + mDatas.get(position).getVIP_TANG() +
                mDatas.get(position).getVIP_SW_ZC() + mDatas.get(position).getVIP_ZC_QC() +
                mDatas.get(position).getVIP_KF() + mDatas.get(position).getVIP_LDC() +
                mDatas.get(position).getVIP_HY() + mDatas.get(position).getVIP_CZ() +
                mDatas.get(position).getVIP_BWS_GZM() + mDatas.get(position).getVIP_BWS_PT() +
                mDatas.get(position).getVIP_HKB() + mDatas.get(position).getVIP_ZB();
        return remainNum;
    }

    /**
     * 列表项详情点击事件监听器
     */
    public void setOnListViewItemClickListener(OnListDetailViewItemClickListener listener) {
        // Only one listener is kept; passing null makes detail clicks do nothing.
        this.listener = listener;
    }

    public interface OnListDetailViewItemClickListener {
        void OnListDetailViewItemClick(int pos,TB_FD_PROVIDE_WP info);
    }
}
