/*
 * Adapts a list of SpinnerInfo items, showing each item's name in the txtShow view. replaceData
 * swaps the backing list's contents for the caller's items and then refreshes the view.
 */
package com.qh.sj_books.clean_manage.carclean.query.dialog;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.query.model.SpinnerInfo;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

import java.util.List;

/**
 * 动车查询适配器
 */

public class CarCleanQueryAdapter extends CommonAdapter<SpinnerInfo> {

    public CarCleanQueryAdapter(Context context, List<SpinnerInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, SpinnerInfo item, int position) {
        helper.setText(R.id.txtShow, item.getName(), -1);
    }

    /**
     * 数据替换
     */
    public void replaceData(List<SpinnerInfo> tasks) {
        setList(tasks);
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the current rows untouched. Otherwise the adapter's own list is cleared
     * and refilled element by element, so an empty list clears every row and the caller's list
     * object is not kept.
     */
    private void setList(List<SpinnerInfo> tasks) {
        if (tasks != null) {
            mDatas.clear();
        } else {
            return;
        }
        if (tasks != null) {
            for (SpinnerInfo cleanInfo : tasks) {
                mDatas.add(cleanInfo);
            }
        }
    }
}
