/*
 * Feeds a ListView of vehicle-cleaning records, one row per CAR_CLEAN_INFO. Each row shows the
 * 1-based index, the train code, the first part of CLEAN_DATE and the vehicle type name. It also
 * shows a daily score averaged from SLAVES and, for two clean type codes, a second score found by
 * taking SD_SLAVES deductions off 100. The sign icon follows the master's SIGN_STATUS. Tapping a
 * row's detail icon calls the registered listener with the bound position and the item now at that
 * index. replaceData refills the adapter's own list and redraws.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

import java.util.List;

/**
 * 车辆保洁列表
 *
 */
public class CarCleanAdapter extends CommonAdapter<CAR_CLEAN_INFO> {

    /**
     * Null until setOnListViewItemClickListener is called; while it is null, taps on the detail
     * icon do nothing.
     */
    private OnListDetailViewItemClickListener listener = null;

    public CarCleanAdapter(Context context, List<CAR_CLEAN_INFO> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);

    }

    @Override
    public void convert(ViewHolder helper, CAR_CLEAN_INFO item, int position) {
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        helper.setText(R.id.txt_train_code, item.getMASTER().getTRAIN_CODE(), -1);
        // Keeps only the first 10 characters of CLEAN_DATE for the date column.
        helper.setText(R.id.txt_bj_date, item.getMASTER().getCLEAN_DATE().substring(0, 10), -1);
        helper.setText(R.id.txt_cx, item.getMASTER().getCX_NAME(), -1);
        helper.setText(R.id.txt_rc_sroce, getScore(item, 0), -1);
        TextView txt_sd_title = (TextView) helper.getView(R.id.txt_sd_title);
        TextView txt_sd_sroce = (TextView) helper.getView(R.id.txt_sd_sroce);
        // Rows are recycled and the 68004 case overwrites the title text. So the first time this
        // view is bound, the layout's original title is saved as a tag, and the 68001 case
        // restores it from there.
        if (txt_sd_title.getTag(R.id.txt_sd_title) == null) {
            txt_sd_title.setTag(R.id.txt_sd_title, txt_sd_title.getText());
        }
        // Only codes 68001 and 68004 show the second score. Any other code hides both the title
        // and the score, so a recycled row cannot keep them from an earlier item.
        switch (item.getMASTER().getCLEAN_TYPE_CODE()) {
            case "68001":
                txt_sd_title.setVisibility(View.VISIBLE);
                txt_sd_sroce.setVisibility(View.VISIBLE);
                txt_sd_title.setText((CharSequence) txt_sd_title.getTag(R.id.txt_sd_title));
                txt_sd_sroce.setText(getScore(item, 1));
                break;
            case "68004":
                txt_sd_title.setVisibility(View.VISIBLE);
                txt_sd_sroce.setVisibility(View.VISIBLE);
                txt_sd_title.setText("餐车保洁 :");
                txt_sd_sroce.setText(getScore(item, 1));
                break;
            default:
                txt_sd_title.setVisibility(View.GONE);
                txt_sd_sroce.setVisibility(View.GONE);
                break;
        }
        ImageView img_sign = (ImageView) helper.getView(R.id.img_sign);
        // SIGN_STATUS 0 hides the sign icon; any other value shows it.
        if (item.getMASTER().getSIGN_STATUS() == 0) {
            img_sign.setVisibility(View.GONE);
        } else {
            img_sign.setVisibility(View.VISIBLE);
        }

        ImageView img_detail = (ImageView) helper.getView(R.id.img_detail);
        // A new listener is set on every bind and captures this row's position, so a recycled view
        // reports the row it currently shows.
        img_detail.setOnClickListener(new MyOnclickListener(position));
    }

    /**
     * 计算得分
     *
     * @param carCleanInfo
     * @param type         0：SLAVES 的平均分 1：100 减去 SD_SLAVES 扣分合计
     */
    private String getScore(CAR_CLEAN_INFO carCleanInfo, int type) {
        // A null info, a null or empty list, or a type other than 0 or 1 all give "0".
        String sroce = "0";
        if (carCleanInfo == null) {
            return sroce;
        }
        int total = 0;
        if (type == 0) {
            if (carCleanInfo.getSLAVES() == null || carCleanInfo.getSLAVES().size() == 0) {
                sroce = "0";
            } else {
                for (TB_CLN_CARCLEAN_SLAVE_OR item : carCleanInfo.getSLAVES()) {
                    total = total + item.getSJ_SCORE();
                }
                // Integer division truncates: scores 90 and 85 give 175 / 2 = 87.
                total = total / carCleanInfo.getSLAVES().size();
                sroce = String.valueOf(total);
            }
        } else if (type == 1) {
            if (carCleanInfo.getSD_SLAVES() == null || carCleanInfo.getSD_SLAVES().size() == 0) {
                sroce = "0";
            } else {
                for (TB_CLN_CARCLEAN_SLAVE_SD_OR item : carCleanInfo.getSD_SLAVES()) {
                    total = total + item.getJC_SCORE();
                }
                // SD_SLAVES hold deductions: JC_SCORE values 3 and 5 give 100 - 8 = 92.
                total = 100 - total;
                sroce = String.valueOf(total);
            }
        }
        return sroce;
    }

    /**
     * 替换ListView中的数据源
     *
     * @param tasks
     */
    public void replaceData(List<CAR_CLEAN_INFO> tasks) {
        setList(tasks);
        notifyDataSetChanged();
    }

    /**
     * 设置数据列表
     *
     * @param tasks 车辆保洁数据列表
     */
    private void setList(List<CAR_CLEAN_INFO> tasks) {
        // A null list leaves the current rows untouched. Otherwise the adapter's own list is
        // cleared and refilled item by item, so later changes to the caller's list are not seen
        // until replaceData runs again.
        if (tasks != null) {
            mDatas.clear();
            if (tasks != null) {
                for (CAR_CLEAN_INFO item : tasks) {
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
        void OnListDetailViewItemClick(int position, CAR_CLEAN_INFO item);
    }

    class MyOnclickListener implements View.OnClickListener {
        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // mDatas is read at click time, so the item passed is whatever sits at the
                // captured position now.
                listener.OnListDetailViewItemClick(position, mDatas.get(position));
            }
        }
    }

}
