/*
 * Feeds the daily-cleaning list of one cleaning record, one row per TB_CLN_CARCLEAN_SLAVE_OR,
 * showing the 1-based index, CXH and SJ_SCORE. replaceData copies the given rows into the
 * adapter's own list and redraws. The detail icon on each row reports its bound position and the
 * current item at that index to the registered listener.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

import java.util.List;

/**
 * 动内日常保洁
 *
 */
public class CarRcCleanAdapter extends CommonAdapter<TB_CLN_CARCLEAN_SLAVE_OR> {

    /**
     * Taps on the detail icon do nothing until a listener is set.
     */
    private OnListDetailViewItemClickListener listener = null;

    public CarRcCleanAdapter(Context context, List<TB_CLN_CARCLEAN_SLAVE_OR> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);

    }

    @Override
    public void convert(ViewHolder helper, TB_CLN_CARCLEAN_SLAVE_OR item, int position) {
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        helper.setText(R.id.txt_comp_no, String.valueOf(item.getCXH()), -1);
        helper.setText(R.id.txt_score, String.valueOf(item.getSJ_SCORE()), -1);

        ImageView img_detail = (ImageView) helper.getView(R.id.img_detail);
        // The click listener is replaced on every bind, so a recycled row reports the position it
        // now shows.
        img_detail.setOnClickListener(new MyOnclickListener(position));
    }


    /**
     * 替换ListView中的数据源
     *
     * @param tasks
     */
    public void replaceData(List<TB_CLN_CARCLEAN_SLAVE_OR> tasks) {
        setList(tasks);
        notifyDataSetChanged();
    }

    /**
     * 设置数据列表
     *
     * @param tasks 动内日常保洁数据列表
     */
    private void setList(List<TB_CLN_CARCLEAN_SLAVE_OR> tasks) {
        // Null input keeps the current rows. Otherwise the rows are copied, so the adapter's list
        // is separate from the caller's and only picks up the caller's changes on the next
        // replaceData.
        if (tasks != null) {
            mDatas.clear();
            if (tasks != null) {
                for (TB_CLN_CARCLEAN_SLAVE_OR item : tasks) {
                    mDatas.add(item);
                }
            }
        }
    }

    /**
     * 点击回调接口
     *
     * @param listener
     */
    public void setOnListViewItemClickListener(OnListDetailViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnListDetailViewItemClickListener {
        void OnListDetailViewItemClick(int position, TB_CLN_CARCLEAN_SLAVE_OR item);
    }

    class MyOnclickListener implements View.OnClickListener {
        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.OnListDetailViewItemClick(position, mDatas.get(position));
            }
        }
    }
}
