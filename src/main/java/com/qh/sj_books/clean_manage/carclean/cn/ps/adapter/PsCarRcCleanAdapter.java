/*
 * Binds each car-section detail to a row showing index, section number, daily score and an SD
 * percent computed from the detail's SD items. The SD percent appears only when the clean type
 * given at construction is one of three codes. That type is fixed for the adapter's life, so every
 * row takes the same branch. Data is swapped through replaceData, and a tap on a row's detail icon
 * reports its position and detail to the registered listener.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class PsCarRcCleanAdapter extends CommonAdapter<PS_CARCLEAN_DETAIL>  {
    /**
     * Set once by the constructor and read only in convert.
     */
    private String  cleanType = "";

    private OnListDetailViewItemClickListener listener = null;

    public  PsCarRcCleanAdapter(Context context, List<PS_CARCLEAN_DETAIL> mDatas, int itemLayoutId, String cleanType){
        super(context, mDatas, itemLayoutId);
        this.cleanType = cleanType;
    }
    @Override
    public void convert(ViewHolder helper, PS_CARCLEAN_DETAIL item, int position) {
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        helper.setText(R.id.txt_comp_no, String.valueOf(item.getSLAVE().getCXH()), -1);
        helper.setText(R.id.txt_rc_score, String.valueOf(item.getSLAVE().getSJ_SCORE()), -1);

        TextView sdTitle = (TextView) helper.getView(R.id.txt_sd_title);
        // A null clean type would throw here, since a string switch dereferences it.
        switch (cleanType) {
            case "68001":
            case "68005":
            case "68003":
                int sd = getSDScore(item);
                // A result of -1 means no SD items. The value is blanked and its title made
                // INVISIBLE rather than GONE, so the row keeps its layout space.
                helper.setText(R.id.txt_sd_score, (sd == -1) ? "" : String.valueOf(sd), -1);
                sdTitle.setVisibility((sd == -1) ? View.INVISIBLE : View.VISIBLE);
                break;
            default:
                helper.setText(R.id.txt_sd_score, "", -1);
                sdTitle.setVisibility(View.INVISIBLE);
                break;
        }
        ImageView imgDetail = (ImageView) helper.getView(R.id.img_detail);
        imgDetail.setOnClickListener(new MyOnclickListener(position));
    }
    /**
     * Same replacement as the record list: mDatas is cleared and refilled; null keeps the old rows
     * but still redraws.
     */
    public void replaceData(List<PS_CARCLEAN_DETAIL> tasks) {
        setList(tasks);
        notifyDataSetChanged();
    }
    private void setList(List<PS_CARCLEAN_DETAIL> tasks) {
        if (null == tasks)
            return;
        mDatas.clear();
        if (null != tasks) {
            for (PS_CARCLEAN_DETAIL cleanInfo : tasks) {
                mDatas.add(cleanInfo);
            }
        }
    }
    /**
     * Returns -1 when the detail or its SD list is null or empty. Otherwise it gives the share of
     * the maximum that was not deducted, as a whole percent. The ratio is rounded to two decimals,
     * then multiplied by 100 and rounded to the nearest int. For example, score 10 and max 20 give 0.50, which
     * becomes 50.
     */
    private int getSDScore(PS_CARCLEAN_DETAIL detail) {
        int x;
        if (detail == null) {
            x = -1;
        } else if (detail.getSD_SLAVE() == null
                || detail.getSD_SLAVE().size() == 0) {
            x = -1;
        } else {
            int score = 0;
            int maxScore = 0;
            // Each SD item adds its deduction to score and its ceiling to maxScore, so the ratio
            // covers all items together, not an average of per-item percents.
            for (TB_CLN_CARCLEAN_SLAVE_SD_OR sd : detail.getSD_SLAVE()) {
                score += sd.getJC_SCORE();
                maxScore += sd.getJC_MAX_SCORE();
            }
            DecimalFormat df = new DecimalFormat("0.00");
            // Worked through: score 5 and max 30 give 25/30 = 0.8333, formatted as "0.83", parsed
            // back, times 100 gives 83.0, rounded to 83.
            x = (int) Math.round(Double.valueOf(df.format((float) (maxScore - score) / maxScore)) * 100);
        }
        return x;
    }

    public interface OnListDetailViewItemClickListener {
        void OnListDetailViewItemClick(int position,PS_CARCLEAN_DETAIL detail);
    }
    public void setOnListViewItemClickListener(OnListDetailViewItemClickListener listener){
        this.listener = listener;
    }
    /**
     * Captures the position when the row is bound; a fresh listener replaces it on each bind.
     */
    class MyOnclickListener implements View.OnClickListener{
        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {

            if (listener != null) {
                listener.OnListDetailViewItemClick(position,mDatas.get(position));
            }
        }
    }
}
