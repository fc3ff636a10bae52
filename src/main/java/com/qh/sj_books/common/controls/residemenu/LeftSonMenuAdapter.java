/*
 * Binds each ResideMenuItemInfo to a list row, putting its icon into the row's iv_icon image and
 * its title into tv_title.
 */
package com.qh.sj_books.common.controls.residemenu;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

import java.util.List;

/**
 * 左侧二级菜单适配器
 */
public class LeftSonMenuAdapter extends CommonAdapter<ResideMenuItemInfo> {

    /**
     * Rows use the layout passed as itemLayoutId, which must contain iv_icon and tv_title.
     */
    public LeftSonMenuAdapter(Context context, List<ResideMenuItemInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, ResideMenuItemInfo item, int position) {
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        helper.setText(R.id.tv_title, item.getTitle(), -1);
    }
}
