/*
 * Binds each ThreeCheckInfo record into a list row and sends the row's delete and preview button
 * clicks to a listener supplied by the caller. The base CommonAdapter calls convert for each row
 * it shows. convert fills the train code, date, team, user and count texts from the record's
 * master, chooses the status icon from department codes, and gives each button a new
 * MyOnclickListener holding that row's position. On a click, the record is read again from mDatas
 * at that position and passed to OnListViewItemClickListener. That listener must be set through
 * setOnListViewItemClickListener, or clicks do nothing.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;

import java.util.List;

public class ThreeCheckMainAdapter extends CommonAdapter<ThreeCheckInfo> {


    private Context context = null;

    /**
     * Kept so that click handlers can fetch the record for a stored position. It is the same list
     * reference this constructor passes to the base class.
     */
    private List<ThreeCheckInfo> mDatas = null;

    public ThreeCheckMainAdapter(Context context,
                              List<ThreeCheckInfo> mDatas,
                              int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder helper,
                        final ThreeCheckInfo item,
                        int position) {


        helper.setText(R.id.txt_train_code, item.getThreeCheckMaster().getTRAIN_CODE(), -1);

        // Only the first ten characters of DEPART_DATE are shown. A value shorter than ten
        // characters makes substring throw StringIndexOutOfBoundsException.
        helper.setText(R.id.txt_date, item.getThreeCheckMaster().getDEPART_DATE().substring(0, 10), -1);
        helper.setText(R.id.txt_class, "班组 : " + item.getThreeCheckMaster().getINSERT_DEPT_NAME(), -1);
        helper.setText(R.id.txt_insert_user, "用户 : " + item.getThreeCheckMaster().getINSERT_USER(), -1);
        helper.setText(R.id.txt_no, "数量 : " + item.getThreeCheckMaster().getPROBLEM_NO(), -1);


        ImageView imgStatus = helper.getView(R.id.image_status);

        // Records inserted by the department returned by AppUserInfo.getUserDept for key "10104"
        // show the jiao icon only when a handover department code is present, and no icon
        // otherwise. Records from any other department show the jie icon. Rows are reused, so
        // every branch sets visibility explicitly.
        String deptCode = item.getThreeCheckMaster().getINSERT_DEPT_CODE();
        if (deptCode.equals(AppUserInfo.getUserDept("10104").getDeptcode())) {
            if (!item.getThreeCheckMaster().getHANDOVER_DEPT_CODE().equals("")) {
                imgStatus.setImageResource(R.mipmap.three_check_jiao_icon);
                imgStatus.setVisibility(View.VISIBLE);

            } else {
                // INVISIBLE rather than GONE keeps the icon's layout space.
                imgStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            imgStatus.setImageResource(R.mipmap.three_check_jie_icon);
            imgStatus.setVisibility(View.VISIBLE);
        }

        // Each button is looked up with a null check, so row layouts without that button still
        // bind.
        Button btnDel = helper.getView(R.id.sv_del);
        if (null != btnDel) {
            // A new listener is set on every bind. This replaces the one left by a reused row, so
            // the button reports the current position.
            btnDel.setOnClickListener(new MyOnclickListener(position));
        }


        Button previewDel = helper.getView(R.id.sv_preview);
        if (null != previewDel) {
            previewDel.setOnClickListener(new MyOnclickListener(position));
        }


    }


    /**
     * Captures the position when the row is bound and reads mDatas only when clicked. If the list
     * changes in between, the position can point at another record or past the end.
     */
    class MyOnclickListener implements View.OnClickListener {

        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (onListViewItemClickListener != null) {
                // Both buttons use this listener class, so the view id tells delete apart from
                // preview.
                switch (v.getId()) {
                    case R.id.sv_del:
                        if (onListViewItemClickListener != null) {
                            onListViewItemClickListener.onDelItem(position, mDatas.get(position));
                        }
                        break;
                    case R.id.sv_preview:
                        if (onListViewItemClickListener != null) {
                            onListViewItemClickListener.onPreview(position, mDatas.get(position));
                        }
                        break;
                }
            }
        }
    }


    /**
     * Set by the host. While it is null, button clicks do nothing.
     */
    private OnListViewItemClickListener onListViewItemClickListener = null;

    public void setOnListViewItemClickListener(OnListViewItemClickListener onListViewItemClickListener) {
        this.onListViewItemClickListener = onListViewItemClickListener;
    }

    /**
     * Both callbacks receive the row position and the ThreeCheckInfo at that position, typed as
     * Object, so implementors cast it back.
     */
    public interface OnListViewItemClickListener {
        void onDelItem(int position, Object o);

        void onPreview(int position, Object o);

    }

}
