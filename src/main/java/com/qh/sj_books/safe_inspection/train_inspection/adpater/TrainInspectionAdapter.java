/*
 * Binds each train entry (WSTrainInfo) to a list row showing upload state, train code with
 * departure date, stop place and inspection count. The master record's IS_UPLOAD flag picks the
 * icon and decides whether the row stays enabled. When an upload starts, the records at the
 * positions held in the inherited map are flagged as uploaded. From then on they count as disabled
 * and bind with the completed icon.
 */
package com.qh.sj_books.safe_inspection.train_inspection.adpater;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.train_inspection.model.WSTrainInfo;

import java.util.List;

//列车基本信息实体对象适配器
public class TrainInspectionAdapter extends AdpaterMain {
    public TrainInspectionAdapter(Context context, List<Object> mDatas, int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        super.convert(helper, item, position);
        WSTrainInfo info = (WSTrainInfo) item;
        // A null IS_UPLOAD counts as not uploaded, so a record that was never flagged gets the
        // pending icon.
        if (info.getTrainMaster().getIS_UPLOAD() != null && info.getTrainMaster().getIS_UPLOAD()) {
            helper.setImageResource(R.id.img_upload, R.mipmap.upload_complete);
        } else {
            helper.setImageResource(R.id.img_upload, R.mipmap.upload_uncomplete);
        }

        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        helper.setText(R.id.txt_traincode, (info.getTrainMaster().getTRAIN_CODE() + " [" + AppDate.toDateString(info.getTrainMaster().getDEPART_DATE(), "yyyy-MM-dd") + "]"), -1);
        helper.setText(R.id.txt_stopadress, info.getTrainMaster().getSTOP_PLACE(), -1);
        // The count is the size of the inspection list. For example, three records show 已巡检3次
        // followed by the line separator that %n adds.
        helper.setText(R.id.txt_checkno, String.format("已巡检%s次%n", info.getTrainSlave().size()), -1);
    }

    /*
     * 根据位置，让某项是否可用
     * */
    @Override
    protected boolean isEnable(int position) {
        // A row is enabled only for a non-null record whose master is not flagged as uploaded.
        // With no data list, every row is disabled.
        boolean flag = false;
        if (datas != null) {
            WSTrainInfo info = (WSTrainInfo) datas.get(position);
            if (info != null && (info.getTrainMaster().getIS_UPLOAD() == null || !info.getTrainMaster().getIS_UPLOAD())) {
                flag = true;
            }
        }
        return flag;
    }

    /*
     * 当开始上传则判断为已上传状态
     * */
    @Override
    protected void updateDatasToUpload() {
        super.updateDatasToUpload();
        // Keys of the inherited map are used as indexes into datas. Each record found there is
        // marked uploaded, so isEnable returns false for it afterwards.
        for (int i : map.keySet()) {
            WSTrainInfo info = (WSTrainInfo) datas.get(i);
            if (info != null && info.getTrainMaster() != null) {
                info.getTrainMaster().setIS_UPLOAD(true);
            }
        }
    }
}
