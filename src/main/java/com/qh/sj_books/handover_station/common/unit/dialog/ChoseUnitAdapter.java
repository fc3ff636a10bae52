/*
 * List adapter for chosen units. Each row shows the unit name in white and a delete button. A
 * click on the button reports the row position, and the item at that position, to an outside
 * listener. The constructor flag decides whether the delete buttons are visible.
 */
package com.qh.sj_books.handover_station.common.unit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.handover_station.common.unit.model.UNIT_INFO;

import java.util.List;

public class ChoseUnitAdapter extends CommonAdapter<UNIT_INFO> {
    private OnListViewItemClickListener onListViewItemClickListener;

    private boolean isShowDel = true;

    public ChoseUnitAdapter(Context context, List<UNIT_INFO> mDatas, int itemLayoutId, boolean isShowDel) {
        super(context, mDatas, itemLayoutId);
        this.isShowDel = isShowDel;
    }

    @Override
    public void convert(ViewHolder helper, UNIT_INFO item, int position) {
        helper.setText(R.id.txt_name, item.getDeptname(), Color.WHITE);
        Button btnDel = (Button) helper.getView(R.id.btn_del);
        if (isShowDel) {
            btnDel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout is the same
            // either way.
            btnDel.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on every bind because rows are recycled; the captured position is
        // the one this row shows now.
        btnDel.setOnClickListener(new MyOnclickListener(position));
    }

    class MyOnclickListener implements View.OnClickListener {
        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (onListViewItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.btn_del:
                        if (onListViewItemClickListener != null) {
                            // The item is looked up from mDatas at click time, so it is whatever
                            // sits at that position when the button is pressed.
                            onListViewItemClickListener.onDelItem(position, mDatas.get(position));
                        }
                        break;
                }
            }
        }
    }

    /**
     * 与外部点击监听交互
     */
    public interface OnListViewItemClickListener {
        void onDelItem(int position, UNIT_INFO unitInfo);
    }

    public void setOnListViewItemClickListener(OnListViewItemClickListener onListViewItemClickListener) {
        this.onListViewItemClickListener = onListViewItemClickListener;
    }
}
