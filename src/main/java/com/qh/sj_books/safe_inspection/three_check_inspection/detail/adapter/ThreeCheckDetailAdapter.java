/*
 * Binds each three-check slave record to a list row: the train code, check address, train number
 * and problem go into text views, and the numeric status becomes a colored label. Each call to
 * convert attaches a delete-button listener carrying that row's position. The listener passes the
 * position and record to an optional OnListViewItemClickListener, so the deletion itself is left
 * to whoever registers it.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.TB_RSI_THREECHECK_SLAVE;

import java.util.List;

public class ThreeCheckDetailAdapter extends CommonAdapter<TB_RSI_THREECHECK_SLAVE> {

    private Context context = null;
    /**
     * The same list given to the superclass; the click listener reads the record for a position
     * from it.
     */
    private List<TB_RSI_THREECHECK_SLAVE> mDatas = null;
    private OnListViewItemClickListener onListViewItemClickListener;

    public ThreeCheckDetailAdapter(Context context, List<TB_RSI_THREECHECK_SLAVE> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder helper, TB_RSI_THREECHECK_SLAVE item, int position) {
        helper.setText(R.id.txt_train_code, item.getTRAIN_CODE(), -1);
        helper.setText(R.id.txt_check_pos, item.getCHECK_ADRESS(), -1);
        helper.setText(R.id.txt_train_no, item.getTRAIN_NO(), -1);
        helper.setText(R.id.txt_problem, item.getCHECK_PROBLEM(), -1);
        TextView txt_status = helper.getView(R.id.txt_status);
        int currStaus = item.getCURRENT_STATUS();
        String showTxt = "";
        int textColor = R.color.black;
        // Statuses 1 to 3 show in black and 4 in green. Any other value leaves an empty label in
        // black.
        switch (currStaus) {
            case 1:
                showTxt = "已发现";
                textColor = R.color.black;
                break;
            case 2:
                showTxt = "已确认";
                textColor = R.color.black;
                break;
            case 3:
                showTxt = "已处理";
                textColor = R.color.black;
                break;
            case 4:
                showTxt = "已完成";
                textColor = R.color.green;
                break;
            default:
                break;
        }
        txt_status.setText(showTxt);
        // textColor holds a color resource id, so it must be resolved through the resources before
        // it is applied.
        txt_status.setTextColor(context.getResources().getColor(textColor));

        // 删除按钮
        Button sv_del = helper.getView(R.id.sv_del);
        // If the row layout has no delete button, no delete handler is attached.
        if (sv_del != null) {
            sv_del.setOnClickListener(new MyOnclickListener(position));
        }
    }

    public void setOnListViewItemClickListener(OnListViewItemClickListener onListViewItemClickListener) {
        this.onListViewItemClickListener = onListViewItemClickListener;
    }

    // 自定义按钮点击事件
    class MyOnclickListener implements View.OnClickListener {
        /**
         * Each convert call sets a new listener with the position given at that bind, so the
         * position matches the row as last bound.
         */
        private int position = -1;

        public MyOnclickListener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
            // If no listener is registered, the click does nothing.
            if (onListViewItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.sv_del:
                        if (onListViewItemClickListener != null) {
                            onListViewItemClickListener.onDelItem(position, mDatas.get(position));
                        }
                        break;
                }
            }
        }
    }

    // 按钮接口
    public interface OnListViewItemClickListener {
        /**
         * Receives the bound position and the record at that position in the adapter's list.
         */
        void onDelItem(int position, Object object);
    }
}
