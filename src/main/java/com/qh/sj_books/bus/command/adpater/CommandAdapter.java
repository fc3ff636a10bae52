/*
 * Binds crew command records into the shared swipe list adapter. Each row shows an upload-status
 * icon, a 1-based sequence number, the command number, the department, the transfer date as
 * yyyy-MM-dd and the transfer person. isEnable reports true only for records not yet uploaded.
 */
package com.qh.sj_books.bus.command.adpater;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

public class CommandAdapter extends AdpaterMain {

    public CommandAdapter(Context context, List<Object> mDatas,
                          int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId, swipeListView);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        super.convert(helper, item, position);
        TB_BUS_CREW_COMMAND info = (TB_BUS_CREW_COMMAND) item;
        // A null IS_UPLOAD is shown with the same not-uploaded icon as false.
        if (info.getIS_UPLOAD() != null) {
            if (info.getIS_UPLOAD()) {
                helper.setImageResource(R.id.img_upload,
                        R.mipmap.upload_complete);
            } else {
                helper.setImageResource(R.id.img_upload,
                        R.mipmap.upload_uncomplete);
            }
        } else {
            helper.setImageResource(R.id.img_upload, R.mipmap.upload_uncomplete);
        }
        // Adds one to the position so the first row shows 1.
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        helper.setText(R.id.txt_command_no, info.getCOMMAND_NO(), -1);
        helper.setText(R.id.txt_command_dept, info.getCOMMAND_DEPT(), -1);
        helper.setText(R.id.txt_transfer_time, AppTools.date2String(
                info.getTRANSFER_DATE(), "yyyy-MM-dd"), -1);
        helper.setText(R.id.txt_transfer_man, info.getTRANSFER_MAN(), -1);
    }

    @Override
    protected boolean isEnable(int position) {
        if (datas == null) {
            return false;
        }

        // Assumes every item in datas is a TB_BUS_CREW_COMMAND; any other type throws
        // ClassCastException.
        TB_BUS_CREW_COMMAND bean = (TB_BUS_CREW_COMMAND) (datas
                .get(position));

        if (bean == null) {
            return false;
        }

        // True when IS_UPLOAD is null or false; uploaded records return false.
        return (bean.getIS_UPLOAD() == null || !bean.getIS_UPLOAD());
    }

    @Override
    protected void updateDatasToUpload() {
        super.updateDatasToUpload();
    }
}
