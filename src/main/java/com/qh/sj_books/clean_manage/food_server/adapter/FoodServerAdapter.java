/*
 * Binds each FoodServerInfo row of a swipeable list to its item layout: an upload-status icon,
 * then train code, departure date, total score and the catering checker's name from the master
 * record. isEnable reports per row whether the master record has not yet been uploaded.
 */
package com.qh.sj_books.clean_manage.food_server.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.food_server.model.FoodServerInfo;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_MASTER;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

public class FoodServerAdapter extends AdpaterMain {

    public FoodServerAdapter(Context context, List<Object> mDatas, int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        // The base class binds first, so its shared row setup happens before the fields below are
        // filled in.
        super.convert(helper, item, position);
        FoodServerInfo foodServerInfo = (FoodServerInfo) item;
        // A null item or null master leaves the row with whatever the base binding set.
        if (foodServerInfo != null) {
            TB_CLN_MEAL_MASTER master = foodServerInfo.getMealMaster();
            if (master != null) {
                // Uploaded and not-yet-uploaded records are told apart only by this icon.
                if (master.getIS_UPLOAD()) {
                    helper.setImageResource(R.id.img_upload, R.mipmap.upload_complete);
                } else {
                    helper.setImageResource(R.id.img_upload, R.mipmap.upload_uncomplete);
                }
                helper.setText(R.id.txt_traincode, master.getTRAIN_CODE(), -1);
                // Only the date part is shown, formatted as year-month-day.
                helper.setText(R.id.txt_depart_date, AppDate.toDateString(master.getDEPART_DATE(),"yyyy-MM-dd"), -1);
                helper.setText(R.id.txt_score, String.valueOf(master.getSUM_SCORE()), -1);
                helper.setText(R.id.txt_person,master.getCYFWD_CHECK_MAN(), -1);
            }
        }
    }

    @Override
    protected boolean isEnable(int position) {
        // Defaults to false, so a null data list or null item reports false.
        boolean isUnEnable = false;
        if (datas != null) {
            FoodServerInfo foodServerInfo = (FoodServerInfo) datas.get(position);
            if (foodServerInfo != null) {
                // The result is inverted from the upload flag: a record not yet uploaded gives
                // true and an uploaded one gives false.
                if (foodServerInfo.getMealMaster().getIS_UPLOAD()) {
                    isUnEnable = false;
                } else {
                    isUnEnable = true;
                }
            }
        }
        return isUnEnable;
    }
}
