/*
 * Lists monthly cleaning records in a swipe list, extending the shared AdpaterMain adapter.
 * convert fills each row's upload icon and text fields from the record, and isEnable decides which
 * rows can be acted on. The split depends on the record's IS_UPLOAD flag.
 */
package com.qh.sj_books.safe_inspection.monthly_clingage_inspection.adapter;

import android.content.Context;
import android.graphics.Color;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MONTH;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

/**
 * 每月一检--适配器
 */
public class MonthlyClingageInspectionAdapter extends AdpaterMain {

    public MonthlyClingageInspectionAdapter(Context context, List<Object> mDatas, int itemLayoutId,
                                            SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }

    @Override
    public void convert(final ViewHolder helper, final Object item, final int position) {
        super.convert(helper, (Object) item, position);

        // Every item is cast to TB_RSI_CLINGAGE_MONTH, so the list passed to the constructor must
        // hold only these records.
        TB_RSI_CLINGAGE_MONTH as = (TB_RSI_CLINGAGE_MONTH) item;

        if (as != null) {

            if (as != null) {
                // The icon shows whether the record has been uploaded; isEnable relies on the same
                // flag.
                if (as.getIS_UPLOAD()) {
                    helper.setImageResource(R.id.img_upload, R.mipmap.upload_complete);
                } else {
                    helper.setImageResource(R.id.img_upload, R.mipmap.upload_uncomplete);
                }
                helper.setText(R.id.txt_clean_month, as.getCLEAN_MONTH(), Color.WHITE);
                // The clear date is shown with seconds, while the month field keeps its own stored
                // text.
                helper.setText(R.id.txt_depart_date, AppDate.toDateString(as.getCLEAR_DATE(), "yyyy-MM-dd HH:mm:ss"), Color.WHITE);
                helper.setText(R.id.txt_compartment_no, as.getCOMPARTMENT_NO(), Color.WHITE);
                // The txt_score view is filled with the cleaning person's name.
                helper.setText(R.id.txt_score, as.getCLEAR_MAN(), Color.WHITE);


            }
        }
    }

    @Override
    protected boolean isEnable(int position) {
        // The default is false, so a missing data list or a null entry leaves the row disabled.
        boolean bool = false;
        if (datas != null) {
            TB_RSI_CLINGAGE_MONTH as = (TB_RSI_CLINGAGE_MONTH) datas.get(position);
            if (as != null) {
                // Uploaded records are disabled and pending ones are enabled, matching the two
                // upload icons.
                if (as.getIS_UPLOAD()) {
                    bool = false;
                } else {
                    bool = true;
                }
            }
        }
        return bool;
    }
}
