/*
 * Binds each OutSideInfo row of the outer-skin scoring list to its list item view. From the row's
 * master record it shows an upload-status icon, the train code, the departure date, the average
 * score and the check man. isEnable then decides, per position, whether a row can be acted on.
 * Both methods read the same data list held by the AdpaterMain base class. A row is enabled only
 * while its master record has not been uploaded.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.out_skin_arrange.model.OutSideInfo;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_MASTER;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

/**
 * 车外蒙皮评分 List
 */
public class OutSkinArrangeAdapter extends AdpaterMain{
    public OutSkinArrangeAdapter(Context context, List<Object> mDatas, int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }
    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        super.convert(helper, item, position);
        // The cast assumes the list holds only OutSideInfo objects; any other element type throws
        // ClassCastException here.
        OutSideInfo materInfo = (OutSideInfo) item;
        if(materInfo != null){
            TB_CLN_OUTSIDE_MASTER masterInfo = materInfo.getOutSideMaster();
            if(masterInfo != null){
                //是否上传数据
                if(masterInfo.getIS_UPLOAD()){
                    helper.setImageResource(R.id.img_upload,R.mipmap.upload_complete);
                }else{
                    helper.setImageResource(R.id.img_upload,R.mipmap.upload_uncomplete);
                }
                helper.setText(R.id.txt_traincode, masterInfo.getTRAIN_CODE(),-1);
                // The pattern yyyy-MM-dd keeps only the date part of the departure date, so any
                // time of day is not shown.
                helper.setText(R.id.txt_depart_date,  AppDate.toDateString(masterInfo.getDEPART_DATE(), "yyyy-MM-dd"),-1);
                helper.setText(R.id.txt_score,  String.valueOf(masterInfo.getAVG_SCORE()),-1);
                helper.setText(R.id.txt_person, masterInfo.getKYD_CHECK_MAN(),-1);
            }
        }
    }

    @Override
    protected boolean isEnable(int position) {
        // Starts false, so a null data list or a null row at this position gives a disabled row.
        boolean isEnable = false;
        if(datas != null){
            OutSideInfo info =(OutSideInfo) datas.get(position);
            if(info != null){
                // Once the master record is marked uploaded the row is locked; only records still
                // waiting for upload return true.
                if(!info.getOutSideMaster().getIS_UPLOAD()){
                    isEnable = true;
                }
            }
        }
        return isEnable;
    }
}
