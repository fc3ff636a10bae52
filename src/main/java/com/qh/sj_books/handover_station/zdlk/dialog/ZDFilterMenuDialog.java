/*
 * Shows a date-range filter dialog: newInstance stores an icon, title and WSCrewFoodQueryParam in
 * the fragment arguments, and onCreate reads them back. onCreateDialog inflates the layout, binds
 * its views and fills the start and end dates from the parameter. Tapping either calendar icon
 * opens a picker that writes the chosen date into the matching text view. Tapping the confirm
 * button copies both texts back into the parameter and passes it to the listener set with
 * setFilterMenuDialogListener. Views are bound in onCreateDialog and released in onDestroyView.
 */
package com.qh.sj_books.handover_station.zdlk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;

import java.util.Date;

public class ZDFilterMenuDialog extends DialogFragment {
    private String mTitle = "";
    private int mIcon = -1;
    protected AlertDialog mAlertDialog;
    private WSCrewFoodQueryParam queryParam = null;
    private ImageView imgIcon = null;
    private TextView tvTitle = null;
    /**
     * Optional; without it, confirming updates queryParam but notifies nobody.
     */
    private FilterMenuDialogListener listener = null;

    @Bind(R.id.txt_food_time_title)
    TextView txtFoodTimeTitle;
    @Bind(R.id.txt_start_date)
    TextView txtStartDate;
    @Bind(R.id.img_start_date)
    ImageView imgStartDate;
    @Bind(R.id.txt_end_date)
    TextView txtEndDate;
    @Bind(R.id.img_end_date)
    ImageView imgEndDate;
    @Bind(R.id.btn_sure)
    Button btnSure;

    /**
     * 初始化该类
     *
     * @param icon      图标
     * @param title     标题
     * @param queryParam 查询参数
     * @return 返回该类
     */
    public static ZDFilterMenuDialog newInstance(int icon, String title, WSCrewFoodQueryParam queryParam) {

        ZDFilterMenuDialog f = new ZDFilterMenuDialog();

        // 传递参数
        Bundle args = new Bundle();
        // The keys PARAM, TITLE and ICON must match the reads in onCreate.
        args.putSerializable("PARAM", queryParam);
        args.putString("TITLE", title);
        args.putInt("ICON", icon);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化参数
        if (getArguments() != null) {
            // queryParam must be non-null by the time onCreateDialog runs, so the dialog has to be
            // built through newInstance.
            queryParam = (WSCrewFoodQueryParam) getArguments().getSerializable("PARAM");
            mTitle = getArguments().getString("TITLE");
            mIcon = getArguments().getInt("ICON");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 初始化Activity对象
        Activity mActivity = getActivity();

        // 初始化内容显示区布局
        View view = LayoutInflater.from(mActivity).inflate(R.layout.zd_filter_menu_dialog, null);
        // Fills the @Bind fields; they are null before this call, so all field use below must come
        // after it.
        ButterKnife.bind(this, view);

        // 初始化自定义标题显示区布局.
        View titleView = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog_title, null);
        this.imgIcon = (ImageView) titleView.findViewById(R.id.img_icon);
        this.tvTitle = (TextView) titleView.findViewById(R.id.txt_title);
        imgIcon.setImageResource(this.mIcon);
        tvTitle.setText(this.mTitle);

        // 初始化控件
        txtStartDate.setText(queryParam.getStartDateTime().substring(0, 10));
        // Both dates show their first 10 characters, for example the yyyy-MM-dd part of a
        // yyyy-MM-dd HH:mm:ss value, so each must be at least that long.
        txtEndDate.setText(queryParam.getEndDateTime().substring(0, 10));

        // 创建AlertDialog对象并进行标题和内容的赋值,最后return该对象.
        mAlertDialog = new AlertDialog.Builder(mActivity).setCustomTitle(titleView).setView(view).create();
        return mAlertDialog;
    }

    /**
     * 注册按钮处理事件
     *
     * @param listener 事件监听器
     */
    public void setFilterMenuDialogListener(FilterMenuDialogListener listener) {
        this.listener = listener;
    }

    /**
     * 确认处理
     */
    private void toSure() {
        // The parameter receives exactly the displayed text, so any time part of the original
        // dates is dropped on confirm.
        String startDateTime = txtStartDate.getText().toString().trim();
        String endDateTime = txtEndDate.getText().toString().trim();
        queryParam.setStartDateTime(startDateTime);
        queryParam.setEndDateTime(endDateTime);
        if (listener != null) {
            listener.onSureClick(queryParam);
        }
    }

    /**
     * 日期选择的处理
     */
    private void showDateDialog(final int type) {
        // type 0 targets the start date; any other value targets the end date.
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(getActivity(), R.mipmap.information, "请选择日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateStr, Date date) {
                if (type == 0) {
                    txtStartDate.setText(dateStr);
                } else {
                    txtEndDate.setText(dateStr);
                }
            }

            // Cancelling the picker leaves the current date text unchanged.
            @Override
            public void noSeleter() {
            }
        });
        dateTimePicker.show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone, so they must not be used afterwards.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_start_date, R.id.img_end_date, R.id.btn_sure})
    public void onViewClicked(View view) {
        // The ids match those wired in the binder; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.img_start_date:
                showDateDialog(0);
                break;
            case R.id.img_end_date:
                showDateDialog(1);
                break;
            case R.id.btn_sure:
                toSure();
                break;
        }
    }

    /**
     * FilterMenuDialog中listener
     */
    public interface FilterMenuDialogListener {
        /**
         * 确认按钮监听方法
         *
         * @param param 查询参数
         */
        void onSureClick(WSCrewFoodQueryParam param);
    }
}
