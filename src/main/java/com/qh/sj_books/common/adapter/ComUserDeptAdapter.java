/*
 * List adapter for the user's departments: each row shows a department name, and a check mark
 * appears only beside the department whose code equals the one passed to the constructor.
 */
package com.qh.sj_books.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class ComUserDeptAdapter extends CommonAdapter<UserDeptInfo>
{


    private String selectSysCode=null;

    public ComUserDeptAdapter(Context context, List<UserDeptInfo> mDatas, int itemLayoutId,String selectSysCode)
    {
        super(context, mDatas, itemLayoutId);
        this.selectSysCode=selectSysCode;
    }

    @Override
    public void convert(ViewHolder  helper, UserDeptInfo item, int position)
    {
            helper.setText(R.id.txt_sys_name,item.getDeptname(),-1);
             ImageView img =helper.getView(R.id.img_sys_check);
             // Both branches set visibility, so every bind leaves the image in a known state. A
             // null selectSysCode leaves every row unchecked.
             if(item.getDeptcode().equals(selectSysCode))
             {
                 img.setVisibility(View.VISIBLE);
             }
             else
             {
                 img.setVisibility(View.GONE);
             }
    }

}
