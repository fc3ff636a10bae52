/*
 * Shows each WSClingageInfo record as a list row with an upload-state icon, train code and depart
 * day, hall, compartment and the number of cleanings. isEnable lets only records not yet uploaded
 * be selected, and updateDatasToUpload marks the records whose positions are keys in the inherited
 * map as uploaded. Both overrides read the inherited datas list by position.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.adpater;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.safe_inspection.clingage_inspection.model.WSClingageInfo;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

/**
 *  油污点检命令
 */
public class ClingageInspectionAdapter extends AdpaterMain
{
    public ClingageInspectionAdapter(Context context, List<Object> mDatas, int itemLayoutId,
                                     SwipeListView swipeListView)
    {
        super(context, mDatas, itemLayoutId, swipeListView);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position)
    {
        super.convert(helper, item, position);

        WSClingageInfo info = (WSClingageInfo) item;

        // A null IS_UPLOAD is treated the same as false, so the row gets the "not uploaded" icon.
        if (info.getClingageMaster().getIS_UPLOAD() != null&&info.getClingageMaster().getIS_UPLOAD())
        {//上传成功
            helper.setImageResource(R.id.img_upload,R.mipmap.upload_complete);
        }
        else
        {//未上传
            helper.setImageResource(R.id.img_upload,R.mipmap.upload_uncomplete);
        }

        helper.setText(R.id.txt_sort,String.valueOf(position+1),-1);
        // The depart date is cut to "yyyy-MM-dd" and shown in square brackets after the train
        // code.
        helper.setText(R.id.txt_traincode,info.getClingageMaster().getTRAIN_CODE()+" ["+
                AppDate.toDateString(info.getClingageMaster().getDEPART_DATE(), "yyyy-MM-dd")+"]",-1);
        helper.setText(R.id.txt_hall,info.getClingageMaster().getDINING_HALL(),-1);
        helper.setText(R.id.txt_compno,info.getClingageMaster().getCOMPARTMENT_NO(),-1);
        // The count is the size of the slave list; three entries give "已清理3次" plus a line
        // separator.
        helper.setText(R.id.txt_checkno,String.format("已清理%s次%n",info.getClingageSlave().size()),-1);
    }

    @Override
    protected boolean isEnable(int position)
    {
        // Records with a null or false IS_UPLOAD are enabled; uploaded ones, a null datas list or
        // a null item all return false.
        if (datas != null)
        {
            WSClingageInfo datainfo = (WSClingageInfo) datas.get(position);
            if (datainfo != null)
            {
                if (datainfo.getClingageMaster().getIS_UPLOAD() == null
                        || !datainfo.getClingageMaster().getIS_UPLOAD())
                {//没有上传
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void updateDatasToUpload()
    {
        super.updateDatasToUpload();

        // Each key in map is used as an index into datas; entries with no master are skipped.
        for (int key : map.keySet())
        {
            WSClingageInfo datainfo = (WSClingageInfo) datas.get(key);
            if (datainfo != null && datainfo.getClingageMaster() != null)
            {
                datainfo.getClingageMaster().setIS_UPLOAD(true);
            }
        }
    }

}
