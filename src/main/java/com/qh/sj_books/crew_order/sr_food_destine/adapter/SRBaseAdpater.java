/*
 * Base list adapter that adds a checkbox and swipe buttons to each row and records checked rows as
 * position keys in a map. Select-all combines a flag with filling the map with every enabled
 * position, and unchecking any row clears the flag. Button clicks close open swipe rows and then
 * go to an OnListViewItemClickListener with the row's position and item. Subclasses can override
 * isEnable to lock rows and updateDatasToUpload to act after an upload. SRFoodAdapter calls
 * convert first and then fills its row contents.
 */
package com.qh.sj_books.crew_order.sr_food_destine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SR端用于多选操作的基类
 */

public class SRBaseAdpater<T> extends CommonAdapter {
    /**
     * Keeps the constructor's list with its element type. Clicks and select-all index into it by
     * row position.
     */
    protected List<T> datas = null;
    protected boolean isShowEditView = false; //是否显示多选项
    private List<T> selectedDatas = null; //选择的数据item
    protected Map<Integer, Boolean> map = null; //Integer是position

    /**
     * While this is true, every enabled row shows as checked whatever the map holds. Unchecking a
     * row turns it off.
     */
    private boolean isAllCheck = false;

    private OnListViewItemClickListener onListViewItemClickListener = null;
    private SwipeListView swipeListView = null;

    public SRBaseAdpater(Context context, List<T> mDatas, int itemLayoutId, SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId);
        this.datas = mDatas;
        this.swipeListView = swipeListView;
        selectedDatas = new ArrayList<T>();
        map = new HashMap<Integer, Boolean>();
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        //设置多选框
        final CheckBox cb = helper.getView(R.id.cb_insepection);
        //复用的item仍带着旧position的监听，先移除，避免setChecked改动旧position的选中状态
        cb.setOnCheckedChangeListener(null);
        // Outside edit mode the checkbox is hidden, and its checked state is left as it is.
        if (isShowEditView) {
            boolean isEnable = isEnable(position);
            cb.setVisibility(View.VISIBLE);
            // Locked rows show unchecked and cannot be toggled, even during select-all.
            if (!isEnable) {
                cb.setEnabled(false); //不能操作
                cb.setChecked(false);
            } else {
                cb.setEnabled(true); //可以操作
                // Example: with the map holding {0, 2} and no select-all, rows 0 and 2 show
                // checked and row 1 shows unchecked.
                if (!isAllCheck) {
                    cb.setChecked(map.containsKey(position));
                } else {
                    cb.setChecked(true);
                }
            }
        } else {
            cb.setVisibility(View.GONE);
        }

        Button btnDel = helper.getView(R.id.sv_del);
        Button btnUpload = helper.getView(R.id.sv_upload);
        Button btnPreView = helper.getView(R.id.sv_preview);
        // A new listener is made on every bind and captures the current position, so a recycled
        // row acts on the row it now shows.
        if (btnDel != null)
            btnDel.setOnClickListener(new MyOnclickListener(position));
        if (btnUpload != null)
            btnUpload.setOnClickListener(new MyOnclickListener(position));
        if (btnPreView != null)
            btnPreView.setOnClickListener(new MyOnclickListener(position));

        //CheckBox OnCheckedChangeListener is also triggered for cells in a listview recycled
        cb.setOnCheckedChangeListener(new OnCheckChangeListener(position));
    }


    //是否在这个状态可以进行操作
    protected boolean isEnable(int position) {
        // By default every row can be selected.
        return true;
    }

    class MyOnclickListener implements View.OnClickListener {
        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Open swipe rows are closed before dispatch, even when no listener is set.
            swipeListView.closeOpenedItems();
            if (onListViewItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.sv_upload:
                        // The position comes from the last bind of this row, so it indexes the
                        // current list.
                        onListViewItemClickListener.onUploadItem(position, datas.get(position));
                        break;
                    case R.id.sv_del:
                        onListViewItemClickListener.onDelItem(position, datas.get(position));
                        break;
                    case R.id.sv_preview:
                        onListViewItemClickListener.onPreviewItem(position, datas.get(position));
                        break;
                }
            }
        }
    }

    class OnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        private int position = -1;

        public OnCheckChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // During select-all the map already holds every enabled position, so checking does not
            // change it. Unchecking a row ends select-all and removes that row.
            if (!isChecked) {
                // Example: after select-all on three rows the map holds {0, 1, 2}. Unchecking row
                // 1 clears the flag and removes key 1, leaving {0, 2}, so rows 0 and 2 stay
                // checked on rebind.
                isAllCheck = false;
            }
            if (!isAllCheck) {
                if (isChecked) {
                    map.put(position, true);
                } else {
                    map.remove(Integer.valueOf(position));
                }
            }
        }
    }
    //修改上传状态
    public void updateUploadStatus(int position, boolean isUpload) {

    }

    //获取选中的对象list
    @SuppressWarnings("unchecked")
    public List<T> getSelectedItems() {
        // Refills the same list on every call, so a list returned earlier changes too. The order
        // follows the map's key iteration, not row order.
        selectedDatas.clear();
        for (int key : map.keySet()) {
            selectedDatas.add((T) mDatas.get(key));
        }
        return selectedDatas;
    }

    //显示多选布局
    public void toEditView() {
        isShowEditView = true;
        notifyDataSetChanged();
    }

    //隐藏多选布局
    public void dissmissEditView() {
        // Leaving edit mode discards all selection state and the select-all flag before redrawing.
        clearDatas();
        notifyDataSetChanged();
    }

    private void clearDatas() {
        isShowEditView = false;
        map.clear();
        selectedDatas.clear();
        isAllCheck = false;
    }

    //全选
    public void updateAllCheck() {
        // The flag is set even when datas is null, but then nothing is marked and nothing is
        // redrawn.
        isAllCheck = true;
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (isEnable(i)) {
                    map.put(i, true);
                }
            }
            notifyDataSetChanged();
        }
    }

    //取消全选
    public void updateCancleAllCheck() {
        isAllCheck = false;
        if (datas != null) {
            map.clear();
            notifyDataSetChanged();
        }
    }


    //上传成功后刷新界面
    public void updateViewForUploadCompete(boolean isSuccess) {
        // Selection and edit mode are cleared in both outcomes. The subclass hook and the redraw
        // run only on success, before the clear.
        if (mDatas != null) {
            if (isSuccess) {
                updateDatasToUpload();
                notifyDataSetChanged();
            }
            clearDatas();
        }
    }

    //数据同步完成刷新界面
    public void updateViewForSynCompete() {
        // Resets selection and edit mode without redrawing.
        clearDatas();
    }

    protected void updateDatasToUpload() {

    }

    //添加上传数据
    public void setUploadData(int position) {
        // Marks a position as selected without redrawing.
        map.put(position, true);
    }

    public interface OnListViewItemClickListener {
        public void onDelItem(int position, Object object);

        public void onUploadItem(int position, Object object);

        public void onPreviewItem(int position, Object object);
    }

    public void setOnListViewItemClickListener(OnListViewItemClickListener onListViewItemClickListener) {
        this.onListViewItemClickListener = onListViewItemClickListener;
    }
}
