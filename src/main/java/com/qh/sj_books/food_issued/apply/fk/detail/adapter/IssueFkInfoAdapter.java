/*
 * Binds a list of TB_FD_PROVIDE_WP records to list rows. Each row shows its 1-based number, the
 * insert date, a total of fourteen count fields, a sign icon and a detail button. replaceData
 * swaps the rows and redraws. Detail clicks go through MyOnclickListener to whichever listener is
 * registered when the click happens.
 */
package com.qh.sj_books.food_issued.apply.fk.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;

import java.util.List;

/**
 * 赠品适配器
 */
public class IssueFkInfoAdapter extends CommonAdapter<TB_FD_PROVIDE_WP> {

    /**
     * Stays null until setOnListViewItemClickListener is called; detail clicks do nothing while it
     * is null.
     */
    private OnListDetailViewItemClickListener listener = null;

    public IssueFkInfoAdapter(Context context, List<TB_FD_PROVIDE_WP> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    public void replaceData(List<TB_FD_PROVIDE_WP> tasks) {
        // setList has to run before notifyDataSetChanged, or the redraw would still show the old
        // rows.
        setList(tasks);
        notifyDataSetChanged();
    }

    /**
     * A null list keeps the current rows. Otherwise the rows are cleared and every item is copied
     * in, in order.
     */
    private void setList(List<TB_FD_PROVIDE_WP> tasks) {
        if (tasks != null) {
            mDatas.clear();
            if (tasks != null) {
                for (TB_FD_PROVIDE_WP item : tasks) {
                    mDatas.add(item);
                }
            }
        }
    }
    @Override
    public void convert(ViewHolder helper,TB_FD_PROVIDE_WP item,int position){
        // Numbering starts at one, so position 0 shows "1".
        helper.setText(R.id.txt_sort,String.valueOf(position+1),-1);
        helper.setText(R.id.txt_date,item.getINSERT_DATE(),-1);
        helper.setText(R.id.txt_fx,""+getRemainNum(position),-1);
        ImageView imgSign = helper.getView(R.id.img_sign);
        // Rows are reused, so the icon is set in both branches. Only a SIGN_STATUS of 1 shows it;
        // any other value hides it.
        if(item.getSIGN_STATUS()==1){
            imgSign.setVisibility(View.VISIBLE);
        }else{
            imgSign.setVisibility(View.GONE);
        }
        //详情点击事件
        ImageView imgDetail = helper.getView(R.id.img_detail);
        // Each bind makes a new listener holding this row's position. The record itself is looked
        // up in mDatas when the click happens.
        imgDetail.setOnClickListener(new MyOnclickListener(position));
    }

    /**
     * Adds fourteen count fields of the record at this position. For example, values 2 and 3 with
     * twelve zeros give 5.
     */
    private int getRemainNum(int position){
        int result = mDatas.get(position).getGTZP_LS()+mDatas.get(position).getVIP_ZC()+
                mDatas.get(position).getGTZP_KQS()+mDatas.get(position).getVIP_TANG()+
                mDatas.get(position).getVIP_SW_ZC()+mDatas.get(position).getVIP_ZC_QC()+mDatas.get(position).getVIP_KF()+
                mDatas.get(position).getVIP_LDC()+mDatas.get(position).getVIP_HY()+mDatas.get(position).getVIP_CZ()+
                mDatas.get(position).getVIP_BWS_GZM()+mDatas.get(position).getVIP_BWS_PT()+mDatas.get(position).getVIP_HKB()+
                mDatas.get(position).getVIP_ZB();
        return result;
    }

    public interface OnListDetailViewItemClickListener {
        public void OnListDetailViewItemClick(int position, TB_FD_PROVIDE_WP reportInfo);
    }

    public void setOnListViewItemClickListener(
            OnListDetailViewItemClickListener listener) {
        this.listener = listener;
    }

    class MyOnclickListener implements View.OnClickListener {
        private int position = -1;
        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.OnListDetailViewItemClick(position,
                        mDatas.get(position));
            }
        }
    }
}
