/*
 * Binds GIVEAWAY2 rows to list item views, filling each row from the item's provide record plus a
 * 1-based sequence number and a status icon. Taps on a row's detail image are passed to the
 * listener registered through setOnListViewItemClickListener, with the row position and the item
 * at that position in mDatas. replaceData swaps the backing data and then redraws the list.
 */
package com.qh.sj_books.food_issued_or.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY2;

import java.util.List;

public class IssueHomeAdapter extends CommonAdapter<GIVEAWAY2> {

    //list选择点击监听
    private OnListDetailViewItemClickListener listener = null;

    // 详情点击事件接口
    public interface OnListDetailViewItemClickListener {
        //点击传入选择哪一个，跟对应的数据
        void OnListDetailViewItemClick(int position, GIVEAWAY2 bean);
    }

    public IssueHomeAdapter(Context context, List<GIVEAWAY2> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    public void replaceData(List<GIVEAWAY2> tasks){
        setList(tasks);
        notifyDataSetChanged();
    }

    /**
     * A null argument leaves the current rows unchanged. Otherwise the elements are copied one by
     * one into mDatas, so later changes to the caller's list do not reach the adapter.
     */
    private void setList(List<GIVEAWAY2> tasks){
        if (tasks != null) {
            mDatas.clear();
            if(tasks != null){
                for(GIVEAWAY2 mine: tasks){
                    mDatas.add(mine);
                }
            }

        }
    }


    @Override
    public void convert(ViewHolder helper, GIVEAWAY2 item, int position) {

        // Positions are 0-based, so the first row shows 1.
        helper.setText(R.id.txt_sort, String.valueOf(position+1), -1);
        helper.setText(R.id.txt_train_code,  item.getProvide().getTRAIN_CODE(), -1);
        // Shows only the first ten characters of CCRQ, so CCRQ must hold at least ten characters.
        helper.setText(R.id.txt_cw_date,  item.getProvide().getCCRQ().substring(0,10), -1);
        helper.setText(R.id.txt_yxqd, item.getProvide().getYXQD(),-1);
        helper.setText(R.id.txt_ccbz, item.getProvide().getINSERT_DEPT_NAME(), -1);
        //班组名称
        helper.setText(R.id.txt_bz, item.getProvide().getBZ_NAME(), -1);

        ImageView imgFan =  helper.getView(R.id.img_fan);
        int status = item.getProvide().getSTATUS();
        // Status 1, 2 and 3 each show their own icon. Any other value hides the icon with GONE, so
        // it takes no room in the row.
        switch (status) {
            case 1:
                //领标记
                imgFan.setVisibility(View.VISIBLE);
                imgFan.setImageResource(R.mipmap.ling_icon);
                break;
            case 2:
                //反标记
                imgFan.setVisibility(View.VISIBLE);
                imgFan.setImageResource(R.mipmap.fan_icon);
                break;
            case 3:
                imgFan.setVisibility(View.VISIBLE);
                imgFan.setImageResource(R.mipmap.js_icon);
                break;
            default:
                //不显示标记
                imgFan.setVisibility(View.GONE);
                break;
        }
        //详情image
        ImageView imgDetail = helper.getView(R.id.img_detail);
        // A new listener is attached on every bind so it holds the position of the row being drawn
        // now.
        imgDetail.setOnClickListener(new MyOnclickListener(position));
    }

    //为listview注入listener
    public void setOnListViewItemClickListener(OnListDetailViewItemClickListener listener) {
        this.listener = listener;
    }

    // 详情按钮点击
    class MyOnclickListener implements View.OnClickListener {
        /**
         * Set once by the constructor; -1 is only the initial value before that.
         */
        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                //点击item按钮
                listener.OnListDetailViewItemClick(position, mDatas.get(position));
            }
        }

    }

}
