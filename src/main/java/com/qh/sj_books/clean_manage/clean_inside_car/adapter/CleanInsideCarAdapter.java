/*
 * Fills each row of a swiped list of train cleaning records from CarCleanInfo items, after the
 * base AdpaterMain has done its own binding. convert reads only the master record: it picks an
 * uploaded or not-uploaded icon and shows the train code, departure date, average score and check
 * person. isEnable reads the same upload flag, so rows whose record is already uploaded are
 * reported as disabled.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.clean_inside_car.model.CarCleanInfo;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_MASTER;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

public class CleanInsideCarAdapter extends AdpaterMain {

    public CleanInsideCarAdapter(Context context, List<Object> mDatas, int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId,swipeListView);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position)
    {
        super.convert(helper, item, position);

        //列车清扫记录信息
        CarCleanInfo carCleanInfo = (CarCleanInfo)item;
        // Null items, or items without a master record, leave the row's views exactly as the base
        // class left them.
        if(carCleanInfo != null)
        {
            TB_CLN_CARCLEAN_MASTER carCleanMber = carCleanInfo.getCarCleanMaster();
            if(carCleanMber != null)
            {
                // The same IS_UPLOAD flag drives isEnable, so the icon shown here matches whether
                // the row counts as enabled.
                if(carCleanMber.getIS_UPLOAD())
                {
                    helper.setImageResource(R.id.img_upload, R.mipmap.upload_complete);
                }
                else
                {
                    helper.setImageResource(R.id.img_upload, R.mipmap.upload_uncomplete);
                }

                helper.setText(R.id.txt_traincode,carCleanMber.getTRAIN_CODE(), -1);
                // The departure date is shown as year-month-day only, with no time part.
                helper.setText(R.id.txt_depart_date,AppDate.toDateString(carCleanMber.getDEPART_DATE(),"yyyy-MM-dd"), -1);
                helper.setText(R.id.txt_score,String.valueOf(carCleanMber.getAVG_SCORE()), -1);
                helper.setText(R.id.txt_person,carCleanMber.getKYD_CHECK_MAN(), -1);
            }

        }

    }

    @Override
    protected boolean isEnable(int position) {
        // Stays false when there is no data list or the item at this position is null, so such
        // rows count as disabled.
        boolean flag = false;

        if(datas != null){
            CarCleanInfo carCleanInfo = (CarCleanInfo)datas.get(position) ;
            if(carCleanInfo != null){
                if(!carCleanInfo.getCarCleanMaster().getIS_UPLOAD()){
                    flag = true;
                }
            }
        }

        return flag;
    }
}
