/*
 * Binds each record to a list row, showing its 1-based row number, title, content, the first ten
 * characters of its date and its signing department name. Each row's delete button gets its own
 * click listener, which captures the row position. When clicked, that listener looks up the record
 * currently at that position in mDatas and passes the index and record to the registered callback.
 * replaceData swaps the rows and redraws them. Clicks do nothing until
 * setOnListViewItemClickListener has stored a callback.
 */
package com.qh.sj_books.handover_station.kyjl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.handover_station.kyjl.model.WSRecordInfo;

import java.util.List;

public class RecordAdapter extends CommonAdapter<WSRecordInfo> {

    public RecordAdapter(Context context, List<WSRecordInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    /**
     * setList ignores a null list and keeps the current rows, but notifyDataSetChanged still runs,
     * so the list redraws in both cases.
     */
    public void replaceData(List<WSRecordInfo> val) {
        setList(val);
        notifyDataSetChanged();
    }

    /**
     * Clears the inherited mDatas and then copies the item references in order, so a list of three
     * records leaves exactly three rows.
     */
    private void setList(List<WSRecordInfo> list) {
        if (list != null) {
            mDatas.clear();
            if (list != null) {
                for (WSRecordInfo item : list) {
                    mDatas.add(item);
                }
            }
        }
    }

    /**
     * Read at click time rather than at bind time, so a callback registered after rows are drawn
     * still receives clicks from those rows.
     */
    private OnListViewItemClickListener onListViewItemClickListener = null;

    @Override
    public void convert(ViewHolder helper, WSRecordInfo item, int position) {

        WSRecordInfo objWSRecordInfo = (WSRecordInfo) item;
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        helper.setText(R.id.txt_title, objWSRecordInfo.getRECORD_TITLE(), -1);
        helper.setText(R.id.txt_content, objWSRecordInfo.getRECORD_CONTENT(), -1);
        // Requires a date of at least ten characters: a value shaped like yyyy-MM-dd HH:mm:ss
        // shows as yyyy-MM-dd, and a shorter value, including the default "", makes substring
        // throw.
        helper.setText(R.id.txt_date, objWSRecordInfo.getRECORD_DATE().substring(0, 10), -1);
        helper.setText(R.id.txt_unit, objWSRecordInfo.getRECORD_SIGN_DEPT_NAME(), -1);

        Button btnDel = (Button) helper.getView(R.id.sv_del);
        if (btnDel != null) {
            // A new listener is made on every bind so that a recycled row view reports its current
            // position, not the one it had before.
            MyOnclickListener myOnclickListener = new MyOnclickListener(position);
            btnDel.setOnClickListener(myOnclickListener);
        }

    }


    /**
     * Dispatches on the clicked view's id and reads mDatas at the captured index when the click
     * happens, so the record passed is whatever sits at that index then.
     */
    class MyOnclickListener implements View.OnClickListener {
        private int position = -1;

        public MyOnclickListener(int _position) {
            this.position = _position;
        }

        public void onClick(View v) {
            if (onListViewItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.sv_upload:
                        if (onListViewItemClickListener != null)
                            onListViewItemClickListener.onUploadItem(position, mDatas.get(position));
                        break;
                    case R.id.sv_del:
                        if (onListViewItemClickListener != null)
                            onListViewItemClickListener.onDelItem(position, mDatas.get(position));
                        break;
                }
            }
        }

    }

    public void setOnListViewItemClickListener(OnListViewItemClickListener listViewItemClickListener) {
        this.onListViewItemClickListener = listViewItemClickListener;
    }

    /**
     * The index is the adapter position, and the model is the record at that position in mDatas.
     */
    public interface OnListViewItemClickListener {
        void onUploadItem(int index, WSRecordInfo model);

        void onDelItem(int index, WSRecordInfo model);
    }
}
