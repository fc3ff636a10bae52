/*
 * A list adapter that draws each GIVEAWAY_INFO as one row: a 1-based row number, train code, date,
 * four status icons, and a computed count. The count is the sum of fourteen fields in the entry's
 * stock record minus the same fourteen fields in its remaining record. replaceData refills the
 * backing mDatas list and redraws it. Clicks on a row's detail icon go to the listener set through
 * setOnListViewItemClickListener, which gets the row's position and the item found at that index
 * when the click happens.
 */
package com.qh.sj_books.food_issued.apply.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;

import java.util.List;

public class IssueInfoAdapter extends CommonAdapter<GIVEAWAY_INFO> {
    /**
     * 当前行的索引
     */
    private int mSelectedItem = -1;
    /**
     * Stays null until set, and clicks on the detail icon are ignored while it is null.
     */
    private OnListDetailViewItemClickListener listener = null;


    public IssueInfoAdapter(Context context, List<GIVEAWAY_INFO> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * 替换数据.
     */
    public void replaceData(List<GIVEAWAY_INFO> tasks) {
        // Null input keeps the current rows but still triggers a redraw.
        setList(tasks);
        notifyDataSetChanged();
    }

    private void setList(List<GIVEAWAY_INFO> tasks) {
        if (tasks != null) {
            // mDatas is cleared and then refilled in order from tasks.
            mDatas.clear();
            if (tasks != null) {
                for (GIVEAWAY_INFO tf : tasks) {
                    mDatas.add(tf);
                }
            }
        }
    }

    /**
     * 设置选中行
     */
    public void updateSelectedItem(int pos) {
        this.mSelectedItem = pos;
        notifyDataSetChanged();
    }

    /**
     * 重写显示.
     */
    @Override
    public void convert(ViewHolder helper, GIVEAWAY_INFO item, final int position) {
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        helper.setText(R.id.txt_train_code, item.getProvideInfo().getTRAIN_CODE(), -1);
        // Shows only the first ten characters of INSERT_DATE, so the value must be at least ten
        // characters long.
        helper.setText(R.id.txt_date, item.getProvideInfo().getINSERT_DATE().substring(0, 10), -1);

        //签收
        ImageView imgSign = (ImageView) helper.getView(R.id.img_sign);
        // The sign icon appears only when a handover record exists and its STATUS is exactly 1,
        // the value the presenter's toSign sets.
        if (item.getProvideJc() != null && item.getProvideJc().getSTATUS() == 1) {
            imgSign.setVisibility(View.VISIBLE);
        } else {
            imgSign.setVisibility(View.GONE);
        }

        //接车
        ImageView imgJc = (ImageView) helper.getView(R.id.img_jc);
        if (item.getProvideJc() == null || item.getProvideJc().getJC_ID().equals("")) {
            imgJc.setVisibility(View.GONE);
        } else {
            imgJc.setVisibility(View.VISIBLE);
        }

        //领取
        ImageView imgQl = (ImageView) helper.getView(R.id.img_lq);
        // The pick-up icon appears when there is at least one entry in getProvideBhInfo.
        if (item.getWpInfo() == null || item.getWpInfo().getProvideBhInfo() == null
                || item.getWpInfo().getProvideBhInfo().size() == 0) {
            imgQl.setVisibility(View.GONE);
        } else {
            imgQl.setVisibility(View.VISIBLE);
        }

        //返库
        ImageView imgFan = (ImageView) helper.getView(R.id.img_fan);
        // The return icon appears when a getProvideFk record exists and its WP_ID is not the empty
        // string.
        if (item.getWpInfo() == null || item.getWpInfo().getProvideFk() == null
                || item.getWpInfo().getProvideFk().getWP_ID().equals("")) {
            imgFan.setVisibility(View.GONE);
        } else {
            imgFan.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.txt_yxqd, item.getProvideInfo().getXYQD(), -1);
        helper.setText(R.id.txt_bz, item.getProvideInfo().getBZ_NAME(), -1);

        helper.setText(R.id.txt_fx, String.valueOf(getFFNum(position)), -1);


        ImageView imgDetail = (ImageView) helper.getView(R.id.img_detail);
        // A new listener is made at each bind, so it holds the position of the row as it is drawn
        // now, even when the row view is reused.
        imgDetail.setOnClickListener(new MyOnclickListener(position));

    }

    /**
     * Returns 0 when there is no getProvideWp record or its WP_ID is empty. Otherwise it returns
     * stock minus remaining: a stock total of 20 and a remaining total of 5 give 15. A missing
     * stock record counts as 0, so the same 5 remaining would give -5.
     */
    private int getFFNum(int position) {
        if (mDatas.get(position).getWpInfo() == null ||
                mDatas.get(position).getWpInfo().getProvideWp() == null || mDatas.get(position).getWpInfo().getProvideWp().getWP_ID().equals("")) {
            return 0;
        } else {
            return getInbentoryNum(position) - getRemainNum(position);
        }
    }

    /**
     * Adds the fourteen counts of getProvideKc; it is 0 when the entry has no wpInfo or no stock
     * record.
     */
    private int getInbentoryNum(int position) {
        int num = 0;

        if (mDatas.get(position).getWpInfo() != null && mDatas.get(position).getWpInfo().getProvideKc() != null) {
            num = mDatas.get(position).getWpInfo().getProvideKc().getGTZP_LS()+
                    mDatas.get(position).getWpInfo().getProvideKc().getVIP_ZC()+
                    mDatas.get(position).getWpInfo().getProvideKc().getGTZP_KQS()+
                    mDatas.get(position).getWpInfo().getProvideKc().getVIP_TANG()+
                    mDatas.get(position).getWpInfo().getProvideKc().getVIP_SW_ZC()+
                    mDatas.get(position).getWpInfo().getProvideKc().getVIP_ZC_QC()+
                    mDatas.get(position).getWpInfo().getProvideKc().getVIP_KF()+
                    mDatas.get(position).getWpInfo().getProvideKc().getVIP_LDC()+
                    mDatas.get(position).getWpInfo().getProvideKc().getVIP_HY()+
                    mDatas.get(position).getWpInfo().getProvideKc().getVIP_CZ()+
                    mDatas.get(position).getWpInfo().getProvideKc().getVIP_BWS_GZM()+
                    mDatas.get(position).getWpInfo().getProvideKc().getVIP_BWS_PT()+
                    mDatas.get(position).getWpInfo().getProvideKc().getVIP_HKB()+
                    mDatas.get(position).getWpInfo().getProvideKc().getVIP_ZB();
        }
        return num;
    }

    /**
     * Adds the same fourteen fields, in the same order, from getProvideWp, so the two totals can
     * be subtracted field for field.
     */
    private int getRemainNum(int position) {
        int num = 0;
        if (mDatas.get(position).getWpInfo() != null && mDatas.get(position).getWpInfo().getProvideWp() != null) {
            num = mDatas.get(position).getWpInfo().getProvideWp().getGTZP_LS()+
                    mDatas.get(position).getWpInfo().getProvideWp().getVIP_ZC()+
                    mDatas.get(position).getWpInfo().getProvideWp().getGTZP_KQS()+
                    mDatas.get(position).getWpInfo().getProvideWp().getVIP_TANG()+
                    mDatas.get(position).getWpInfo().getProvideWp().getVIP_SW_ZC()+
                    mDatas.get(position).getWpInfo().getProvideWp().getVIP_ZC_QC()+
                    mDatas.get(position).getWpInfo().getProvideWp().getVIP_KF()+
                    mDatas.get(position).getWpInfo().getProvideWp().getVIP_LDC()+
                    mDatas.get(position).getWpInfo().getProvideWp().getVIP_HY()+
                    mDatas.get(position).getWpInfo().getProvideWp().getVIP_CZ()+
                    mDatas.get(position).getWpInfo().getProvideWp().getVIP_BWS_GZM()+
                    mDatas.get(position).getWpInfo().getProvideWp().getVIP_BWS_PT()+
                    mDatas.get(position).getWpInfo().getProvideWp().getVIP_HKB()+
                    mDatas.get(position).getWpInfo().getProvideWp().getVIP_ZB();
        }

        return num;
    }

    public void setOnListViewItemClickListener(OnListDetailViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the clicked row's position and the item at that index.
     */
    public interface OnListDetailViewItemClickListener {
        void OnListDetailViewItemClick(int position, GIVEAWAY_INFO inventoryModel);
    }

    class MyOnclickListener implements View.OnClickListener {
        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The item is read from mDatas when the click happens, so after a replaceData the
                // click gets whatever now sits at that index.
                listener.OnListDetailViewItemClick(position, mDatas.get(position));
            }
        }
    }
}
