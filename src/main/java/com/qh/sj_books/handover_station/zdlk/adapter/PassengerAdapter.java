/*
 * Backs a list of passenger records. replaceData swaps the contents of the shared mDatas list and
 * refreshes the list view. convert fills one row's text views from a WSPassengerInfo. Each row's
 * delete button gets a listener that hands the row's index and record to the
 * OnListViewItemClickListener registered through setOnListViewItemClickListener. That target is
 * read at click time, so registering it after rows are drawn still works.
 */
package com.qh.sj_books.handover_station.zdlk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.handover_station.zdlk.model.WSPassengerInfo;

import java.util.List;

/**
 * 重点旅客列表Adapter
 *
 */
public class PassengerAdapter extends CommonAdapter<WSPassengerInfo> {
    /**
     * Stays null until set; while null, row clicks are ignored instead of dispatched.
     */
    private OnListViewItemClickListener onListViewItemClickListener = null;

    public PassengerAdapter(Context context, List<WSPassengerInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * A null list leaves the current rows untouched, yet notifyDataSetChanged still runs.
     */
    public void replaceData(List<WSPassengerInfo> tasks) {
        // 更新数据源
        setList(tasks);
        // 通知ListView更新
        notifyDataSetChanged();
    }

    /**
     * Copies the items into the existing mDatas instead of keeping the caller's list, so later
     * changes to tasks do not reach the adapter.
     */
    private void setList(List<WSPassengerInfo> tasks) {
        if (tasks != null) {
            mDatas.clear();
            if (tasks != null) {
                for (WSPassengerInfo passengerInfo : tasks) {
                    mDatas.add(passengerInfo);
                }
            }
        }
    }

    @Override
    public void convert(ViewHolder helper, WSPassengerInfo item, int position) {
        // Row numbers are 1-based: position 0 shows "1".
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        helper.setText(R.id.txt_name, item.getSERVER_NAME(), -1);
        helper.setText(R.id.txt_train_code, item.getSERVER_TRAINCODE(), -1);
        helper.setText(R.id.txt_start_station, item.getSERVER_DEP_STATION(), -1);
        helper.setText(R.id.txt_end_station, item.getSERVER_ARR_STATION_NAME(), -1);
        // Takes characters 5 to 9 of the date, so a value shaped yyyy-MM-dd HH:mm:ss shows as
        // MM-dd. The date must be non-null and at least 10 characters long.
        String date = item.getSERVER_DATE().substring(5, 10);
        helper.setText(R.id.txt_date, date, -1);
        helper.setText(R.id.txt_content, item.getSERVER_CONTENT(), -1);
        Button btnDel = (Button) helper.getView(R.id.sv_del);


        if (btnDel != null) {
            // A new listener per bind captures the row position; the record itself is looked up in
            // mDatas only when the button is clicked.
            btnDel.setOnClickListener(new MyOnclickListener(position));
        }
    }

    /**
     * ListView item中的点击事件
     */
    class MyOnclickListener implements View.OnClickListener {

        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (null != onListViewItemClickListener) {
                switch (v.getId()) {
                    case R.id.sv_upload:
                        if (onListViewItemClickListener != null) {
                            onListViewItemClickListener.onUploadItem(position, mDatas.get(position));
                        }
                        break;
                    case R.id.sv_del:
                        if (onListViewItemClickListener != null) {
                            onListViewItemClickListener.onDelItem(position, mDatas.get(position));
                        }
                        break;
                }
            }
        }
    }


    /**
     * 设置item点击事件接口
     *
     * @param listener
     */
    public void setOnListViewItemClickListener(OnListViewItemClickListener listener) {
        this.onListViewItemClickListener = listener;
    }

    /**
     * item cell click listener.
     * ListView的某一项中的事件
     */
    public interface OnListViewItemClickListener {

        void onDelItem(int position, WSPassengerInfo unitInfo);

        void onUploadItem(int position, WSPassengerInfo unitInfo);
    }
}
