/*
 * Binds each WSBedding record to a list row and forwards the row's delete and upload button clicks
 * to one registered listener. convert fills the texts and status icons from the record's master
 * part. It also attaches a fresh click handler, carrying the row's position, to each button. That
 * handler picks the callback by the clicked button's id and passes the position together with the
 * record at that position in mDatas.
 */
package com.qh.sj_books.clean_manage.bedding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.bedding.model.WSBedding;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.tools.AppDate;

import java.util.List;

public class BeddingAdapter extends CommonAdapter<WSBedding> {

    private OnListViewItemClickListener onListViewItemClickListener = null;

    public BeddingAdapter(Context context, List<WSBedding> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, WSBedding item, int position) {
        helper.setText(R.id.txt_train_code, item.getBeddingConnectMaster().getTRAIN_CODE(), -1);
        // The departure date is shown in the yyyy-MM-dd form.
        helper.setText(R.id.txt_date, AppDate.toDateString(item.getBeddingConnectMaster().getDEPART_DATE(), "yyyy-MM-dd"), -1);
        helper.setText(R.id.txt_leader, item.getBeddingConnectMaster().getLEADER(), -1);
        helper.setText(R.id.txt_problem, item.getBeddingConnectMaster().getCONTENT(), -1);

        // Only a train type code equal to the string 18001 gets the start-station icon; every
        // other code gets the end-station icon.
        if (item.getBeddingConnectMaster().getTRAIN_TYPE_CODE().equals("18001")) {
            helper.setImageResource(R.id.image_later_status, R.mipmap.start_station_icon);
        } else {
            helper.setImageResource(R.id.image_later_status, R.mipmap.end_station_icon);
        }

        boolean isUpload = item.getBeddingConnectMaster().getIS_UPLOAD();
        // The upload flag chosen here is the same one the activity's delete dialog and the
        // presenter's upload check read.
        if (isUpload) {
            helper.setImageResource(R.id.image_status, R.mipmap.upload_complete);
        } else {
            helper.setImageResource(R.id.image_status, R.mipmap.upload_uncomplete);
        }

        // Buttons are looked up on each bind and may be absent from the layout. Each bind replaces
        // the listener, so a recycled row never keeps the position of the record it showed before.
        Button btnDel = helper.getView(R.id.sv_del);
        if (null != btnDel) {
            btnDel.setOnClickListener(new MyOnclickListener(position));
        }

        Button btnUpload = helper.getView(R.id.sv_upload);
        if (null != btnUpload) {
            btnUpload.setOnClickListener(new MyOnclickListener(position));
        }
    }

    class MyOnclickListener implements View.OnClickListener {

        /**
         * The position of the row this button belongs to, used to fetch the record from mDatas
         * when the button is clicked.
         */
        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until a listener has been set.
            if (onListViewItemClickListener == null) {
                return;
            }

            // Both buttons share this class, so the view id decides which callback runs; any other
            // id does nothing.
            switch (v.getId()) {
                case R.id.sv_del:
                    if (onListViewItemClickListener != null) {
                        onListViewItemClickListener.onDelItem(position, mDatas.get(position));
                    }
                    break;
                case R.id.sv_upload:
                    if (onListViewItemClickListener != null) {
                        onListViewItemClickListener.onUploadItem(position, mDatas.get(position));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置接口操作类对象
     *
     * @param onListViewItemClickListener
     */
    public void setOnListViewItemClickListener(OnListViewItemClickListener onListViewItemClickListener) {
        this.onListViewItemClickListener = onListViewItemClickListener;
    }

    public interface OnListViewItemClickListener {
        void onDelItem(int position, WSBedding t);

        void onUploadItem(int position, WSBedding t);
    }
}
