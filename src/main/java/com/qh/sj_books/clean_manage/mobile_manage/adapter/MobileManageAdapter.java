/*
 * Displays cleaning-quality records in a swipe list. Each row shows an upload-state icon, the
 * train code, the score with the qualified name in full-width brackets, and the address with the
 * type name. Only records that have not been uploaded report themselves as enabled to the base
 * adapter.
 */
package com.qh.sj_books.clean_manage.mobile_manage.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

public class MobileManageAdapter extends AdpaterMain {

    public MobileManageAdapter(Context context, List<Object> mDatas, int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }

    /**
     * Casts each item to TB_CLN_QUALITY, so every object in the data list must be of that type.
     * The base class binds its own views first.
     */
    @Override
    public void convert(ViewHolder helper,Object item, int position) {
        super.convert(helper, item, position);
        TB_CLN_QUALITY quality = (TB_CLN_QUALITY)item;
        if(quality.getIS_UPLOAD())
            helper.setImageResource(R.id.img_upload, R.mipmap.upload_complete);
        else
            helper.setImageResource(R.id.img_upload, R.mipmap.upload_uncomplete);
        helper.setText(R.id.txt_traincode, quality.getTRAIN_CODE(), -1);
        helper.setText(R.id.txt_score, String.valueOf(quality.getSCORE()), -1);
        helper.setText(R.id.txt_score_status, "（" + quality.getQUALIFIED_NAME() + "）", -1);
        helper.setText(R.id.txt_address, quality.getADDRESS_NAME() + "（" + quality.getTYPE_NAME() + "）", -1);
    }

    @Override
    protected boolean isEnable(int position) {
        if(datas != null){
            TB_CLN_QUALITY quality = (TB_CLN_QUALITY)datas.get(position);
            if (quality != null && !quality.getIS_UPLOAD())
                return true;
            else
                return false;
        }
        return false;
    }

    @Override
    protected void updateDatasToUpload() {
        super.updateDatasToUpload();
    }

}
