/*
 * Binds each cleaning record to one list row: index, train code, date, car type, daily average
 * score and, for three clean-type codes, a second SD average, plus a sign marker and a detail
 * icon. Callers swap the whole list through replaceData. A tap on a row's detail icon is passed,
 * with its position and record, to the listener set through setOnListViewItemClickListener.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

import java.util.List;

public class PsCarCleanAdapter extends CommonAdapter<PS_CAR_CLEAN_INFO>  {

    /**
     * Stays null until a caller registers one; detail taps are ignored until then.
     */
    private OnListDetailViewItemClickListener listener = null;
    public  PsCarCleanAdapter(Context context, List<PS_CAR_CLEAN_INFO> mDatas, int itemLayoutId){
        super(context, mDatas, itemLayoutId);
    }
    @Override
    public void convert(ViewHolder helper, PS_CAR_CLEAN_INFO item, int position) {
        // Row numbers are shown from 1, so position 0 reads "1".
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        helper.setText(R.id.txt_train_code, item.getMASTER().getTRAIN_CODE(), -1);
        // Keeps only the leading ten characters of the date string; a string shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        helper.setText(R.id.txt_bj_date, item.getMASTER().getCLEAN_DATE().substring(0, 10), -1);


        helper.setText(R.id.txt_cx, item.getMASTER().getCX_NAME(), -1);
        helper.setText(R.id.txt_rc_sroce, String.valueOf(item.getMASTER().getAVG_SOCRE()), -1);
        final TextView sdTitleTv = (TextView) helper.getView(R.id.txt_sd_title);
        final TextView sdScoreTv = (TextView) helper.getView(R.id.txt_sd_sroce);
        // A string switch dereferences the code, so it must not be null. Only these three codes
        // can show the SD column; every other code hides both SD views.
        switch (item.getMASTER().getCLEAN_TYPE_CODE()) {
            case "68001":
            case "68003":
            case "68005":
                int sd = item.getMASTER().getSD_AVG_SCORE();
                // An SD average of -1 marks a record without one and hides both the title and the
                // value; the text is still set either way.
                sdTitleTv.setVisibility((sd == -1) ? View.GONE : View.VISIBLE);
                sdScoreTv.setVisibility((sd == -1) ? View.GONE : View.VISIBLE);
                sdScoreTv.setText(String.valueOf(sd));
                break;
            default:
                sdTitleTv.setVisibility(View.GONE);
                sdScoreTv.setVisibility(View.GONE);
                break;
        }
        ImageView imgSign = (ImageView) helper.getView(R.id.img_sign);
        // Only a status of exactly 0 hides the sign marker; any other value shows it.
        if (item.getMASTER().getSIGN_STATUS()==0){
            imgSign.setVisibility(View.GONE);
        }else {
            imgSign.setVisibility(View.VISIBLE);
        }
        ImageView imgDetail = (ImageView) helper.getView(R.id.img_detail);
        // A new listener is set on every bind, so a recycled row reports the position it was most
        // recently bound to.
        imgDetail.setOnClickListener(new MyOnclickListener(position));
    }
    private String getScore(PS_CAR_CLEAN_INFO carCleanInfo, int type) {
        String s ;
        if (carCleanInfo == null) {
            s ="0";
        } else if (carCleanInfo.getSLAVES() == null
                || carCleanInfo.getSLAVES().size() == 0) {
            s ="0";
        } else {
            int sroce = 0;
            for (PS_CARCLEAN_DETAIL detail : carCleanInfo.getSLAVES()) {
                if (type == 0){
                    sroce += detail.getSLAVE().getSJ_SCORE();
                }else {
                    int sdScore = 0;
                    for(TB_CLN_CARCLEAN_SLAVE_SD_OR sdOr: detail.getSD_SLAVE()){
                        sdScore += sdOr.getJC_SCORE();

                    }
                    sroce += (100 - sdScore);
                }
            }
            s = String.valueOf(sroce / carCleanInfo.getSLAVES().size());
        }
        return s;
    }
    /**
     * Clears mDatas, adds each new record to it and redraws; a null argument leaves the current
     * rows in place but still redraws.
     */
    public void replaceData(List<PS_CAR_CLEAN_INFO> tasks) {
        setList(tasks);
        notifyDataSetChanged();
    }
    private void setList(List<PS_CAR_CLEAN_INFO> tasks) {
        // Returning on null keeps the old rows instead of clearing them.
        if (null == tasks)
            return;
        mDatas.clear();
        if (null != tasks) {
            for (PS_CAR_CLEAN_INFO cleanInfo : tasks) {
                mDatas.add(cleanInfo);
            }
        }
    }
    /**
     * Holds the row position captured at bind time and looks the record up in mDatas only when
     * clicked.
     */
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
    public interface OnListDetailViewItemClickListener {
        void OnListDetailViewItemClick(int position,PS_CAR_CLEAN_INFO cleanInfo);
    }
    public void setOnListViewItemClickListener(OnListDetailViewItemClickListener listener){
        this.listener = listener;
    }
}
