/*
 * List adapter for the inspection screens that shows swipe rows with delete, upload and preview
 * buttons and, in edit mode, a checkbox per row. Selection is kept in a map of row positions that
 * the checkbox listener, select-all and setUploadData fill and getSelectedItems turns back into
 * items. Subclasses override isEnable to keep rows out of selection and updateDatasToUpload to
 * mark rows after a successful upload.
 */
package com.qh.sj_books.safe_inspection.common.adapter;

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
 * 安全检查适配器
 *
 */
public class AdpaterMain extends CommonAdapter<Object> implements IAdpaterMain {

    /**
     * Same list as the base adapter's mDatas; button clicks and updateAllCheck read this
     * reference.
     */
    protected List<Object> datas = null;
    protected boolean isShowEditView = false;
    private List<Object> selectedDatas = null;
    /**
     * Keys are selected row positions; values are always true, so only key presence matters.
     */
    protected Map<Integer, Boolean> map = null;
    /**
     * True while select-all is on; a row uncheck or clearDatas turns it off.
     */
    private boolean isAllCheck = false;
    private OnListViewItemClickListener onListViewItemClickListener = null;
    private SwipeListView swipeListView = null;

    public AdpaterMain(Context context, List<Object> mDatas, int itemLayoutId,
                       SwipeListView swipeListView) {
        super(context, mDatas, itemLayoutId);
        datas = mDatas;
        this.swipeListView = swipeListView;
        selectedDatas = new ArrayList<Object>();
        map = new HashMap<Integer, Boolean>();
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        CheckBox cb = helper.getView(R.id.cb_insepection);
        // Detach the recycled row's old listener before setChecked, or restoring the box would
        // fire it and add or remove the previous position in the map.
        cb.setOnCheckedChangeListener(null);
        // The checkbox appears only in edit mode. Rows where isEnable is false show unchecked and
        // disabled; others follow the select-all flag or their own selection.
        if (isShowEditView) {
            boolean isEnable = isEnable(position);
            cb.setVisibility(View.VISIBLE);
            if (!isEnable) {
                cb.setEnabled(false);
                cb.setChecked(false);
            } else {
                cb.setEnabled(true);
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

        // A row layout may lack some buttons, so each is wired only if present; every listener
        // captures this row's position.
        if (btnDel != null) {
            btnDel.setOnClickListener(new MyOnclickListener(position));
        }
        if (btnUpload != null) {
            btnUpload.setOnClickListener(new MyOnclickListener(position));
        }
        if (btnPreView != null) {
            btnPreView.setOnClickListener(new MyOnclickListener(position));
        }

        cb.setOnCheckedChangeListener(new OnCheckChangeListener(position));
    }


    /**
     * Default lets every row be selected; a false result disables the row's checkbox and skips it
     * in select-all.
     */
    protected boolean isEnable(int position) {
        return true;
    }

    @Override
    public void updateUploadStatus(int i, boolean isUoload) {

    }

    @Override
    public List<Object> getSelectedItems() {
        // Rebuilt from the map on each call, in HashMap key order rather than list order, and
        // reusing one list, so earlier returned lists change too.
        selectedDatas.clear();
        for (Integer key : map.keySet()) {
            selectedDatas.add(mDatas.get(key));
        }
        return selectedDatas;
    }

    @Override
    public void toEditView() {
        isShowEditView = true;
        notifyDataSetChanged();
    }

    @Override
    public void dissmissEditView() {
        clearDatas();
        notifyDataSetChanged();
    }

    private void clearDatas() {
        isShowEditView = false;
        map.clear();
        selectedDatas.clear();
        isAllCheck = false;
    }

    @Override
    public void updateAllCheck() {
        isAllCheck = true;
        // With datas null nothing is selected and no refresh happens, though isAllCheck is still
        // set. For three rows where row 1 is disabled, the map ends with keys 0 and 2.
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                boolean isEnable = isEnable(i);
                if (isEnable) {
                    map.put(i, true);
                }

            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void updateCancleAllCheck() {
        isAllCheck = false;
        if (datas != null) {
            map.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void updateViewForUploadCompete(boolean isSuccess) {
        // Selection and edit mode are reset after any upload result, but the list is only redrawn
        // on success.
        if (mDatas != null) {
            if (isSuccess) {
                updateDatasToUpload();
                notifyDataSetChanged();
            }
            clearDatas();
        }
    }

    @Override
    public void updateViewForSynCompete() {
        // Resets selection and edit mode without calling notifyDataSetChanged.
        clearDatas();
    }

    protected void updateDatasToUpload() {
    }

    /**
     * Marks one row selected without refreshing or checking isEnable.
     */
    public void setUploadData(int position) {
        map.put(position, true);
    }


    public void setOnListViewItemClickListener(OnListViewItemClickListener onListViewItemClickListener) {
        this.onListViewItemClickListener = onListViewItemClickListener;
    }

    public interface OnListViewItemClickListener {
        void onUploadItem(int pos, Object obj);

        void onDelItem(int pos, Object obj);

        void onPreviewItem(int pos, Object obj);
    }

    class MyOnclickListener implements View.OnClickListener {

        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Any open swipe row is closed before the click is dispatched.
            swipeListView.closeOpenedItems();

            // Clicks are ignored until a listener is set; the item passed is looked up in datas at
            // the position captured when the row was bound.
            if (onListViewItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.sv_upload:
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
            // While select-all is on, the map keeps every enabled row, so checking does not change
            // it. Unchecking a row ends select-all and removes that row.
            if (!isChecked) {
                isAllCheck = false;
            }
            if (!isAllCheck) {
                if (isChecked) {
                    map.put(position, true);
                } else {
                    map.remove(position);
                }
            }
        }
    }


}
