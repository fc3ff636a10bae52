/*
 * List adapter for system parameter rows: each row shows the parameter name, and a check mark
 * appears only on the row whose code matches the code chosen at construction.
 */
package com.qh.sj_books.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;

import java.util.List;

public class ComSysParameterAdapter extends CommonAdapter<TB_SYS_PARAMETER>
{

    private String selectSysCode=null;

    public ComSysParameterAdapter(Context context, List<TB_SYS_PARAMETER> mDatas, int itemLayoutId,String selectSysCode)
    {
        super(context, mDatas, itemLayoutId);
        this.selectSysCode=selectSysCode;
    }

    @Override
    public void convert(ViewHolder  helper, TB_SYS_PARAMETER item, int position)
    {
            helper.setText(R.id.txt_sys_name,item.getPARA_NAME(),-1);
             ImageView img =helper.getView(R.id.img_sys_check);
             // equals is called on the row's code, so a null selectSysCode marks no row. The
             // selection is fixed at construction, so changing it means building a new adapter.
             if(item.getPARA_CODE().equals(selectSysCode))
             {
                 img.setVisibility(View.VISIBLE);
             }
             else
             {
                 img.setVisibility(View.GONE);
             }
    }


}
