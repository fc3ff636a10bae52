package com.qh.sj_books.food_issued_or.home.carClass.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.food_issued_or.home.carClass.model.CarClassSortModel;

import java.util.List;

/**
 * 班组列表Adapter：按拼音首字母分组，每组第一行显示字母
 */
public class CarClassSortAdapter extends CommonAdapter<CarClassSortModel> {

    public CarClassSortAdapter(Context context, List<CarClassSortModel> mDatas) {
        super(context, mDatas, R.layout.listview_contacts_item);
    }

    /**
     * 显示新的列表（搜索结果或全部班组）
     */
    public void updateListView(List<CarClassSortModel> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder helper, CarClassSortModel item, int position) {
        TextView txtLetter = helper.getView(R.id.txt_catalog);
        // 该行是其首字母的第一行时显示字母
        if (position == getPositionForSection(getSectionForPosition(position))) {
            txtLetter.setVisibility(View.VISIBLE);
            txtLetter.setText(item.getSortLetters());
        } else {
            txtLetter.setVisibility(View.GONE);
        }
        helper.setText(R.id.txt_station, item.getStation(), -1);
    }

    /**
     * 该行首字母的char值
     */
    public int getSectionForPosition(int position) {
        return mDatas.get(position).getSortLetters().charAt(0);
    }

    /**
     * 首字母为section的第一行，没有时返回-1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mDatas.get(i).getSortLetters();
            if (sortStr.length() > 0 && sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
