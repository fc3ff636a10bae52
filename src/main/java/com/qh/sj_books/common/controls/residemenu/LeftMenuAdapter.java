/*
 * Adapter for the first level of the side menu. Each row shows an item's icon and title. The row
 * whose position matches the stored selection gets a visible arrow, blue text and a grey
 * background, and every other row gets a hidden arrow, black text and grey7. Callers move the
 * highlight through setSeleted, which redraws the list.
 */
package com.qh.sj_books.common.controls.residemenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

import java.util.List;

/**
 * 左侧菜单适配器
 */
public class LeftMenuAdapter extends CommonAdapter<ResideMenuItemInfo> {

    /**
     * 记录哪个item被选中了，默认为-1
     */
    private int seleted = -1;

    public LeftMenuAdapter(Context context, List<ResideMenuItemInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * getCount, getItem, getItemId and getView only defer to CommonAdapter.
     */
    @Override
    public int getCount() {
        return super.getCount();

    }

    @Override
    public ResideMenuItemInfo getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return super.getView(position, convertView, parent);
    }

    @Override
    public void convert(ViewHolder helper, ResideMenuItemInfo item, int position) {
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        ImageView img = helper.getView(R.id.img_arrow);
        TextView txt = helper.getView(R.id.tv_title);
        txt.setText(item.getTitle());
        // Both branches set every styled property because a row view may be reused for another
        // position, and a stale highlight would otherwise remain on it.
        if (seleted == position) {
            img.setVisibility(View.VISIBLE);
            txt.setTextColor(mContext.getResources().getColor(R.color.blue));
            helper.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.grey));
        } else {
            img.setVisibility(View.INVISIBLE);
            txt.setTextColor(mContext.getResources().getColor(R.color.black));
            helper.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.grey7));
        }
    }

    /**
     * Any int is accepted; a value that matches no row, such as the initial -1, leaves every row
     * unhighlighted.
     */
    public void setSeleted(int position) {
        this.seleted = position;
        notifyDataSetChanged();
    }

}
