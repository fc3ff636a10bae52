/*
 * Date-range query dialog. newInstance packs a query object, title and icon into the fragment
 * arguments, and onCreate reads them back. onCreateDialog builds an AlertDialog with a custom
 * title and a body showing the start and end dates. Tapping either date icon opens a calendar
 * picker that writes the chosen date into the matching text. The confirm button copies both texts
 * back into the query object and hands it to the registered listener. The dialog needs the PARAM
 * argument set, because onCreateDialog calls methods on the query object.
 */
package com.qh.sj_books.common.dialog;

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
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.dialog.inter.QueryMenuDialogListener;

import java.util.Date;

/**
 * 通用查询对话框
 */
public class CommonDateQueryMenuDialog<T extends CommonDateQueryModel> extends DialogFragment {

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

    protected AlertDialog mAlertDialog;
    private String mTitle = "";
    private int mIcon = -1;

    private T queryParam = null;
    private ImageView imgIcon;
    private TextView tvTitle;

    private QueryMenuDialogListener<T> listener = null;

    /**
     * The query is stored under PARAM as a Serializable and onCreate casts it back to T, so the
     * object passed here is what every later step reads and writes.
     */
    public static CommonDateQueryMenuDialog newInstance(int icon, String title, CarCleanQueryInfo param) {

        CommonDateQueryMenuDialog f = new CommonDateQueryMenuDialog();
        Bundle args = new Bundle();
        args.putSerializable("PARAM", param);
        args.putString("TITLE", title);
        args.putInt("ICON", icon);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            queryParam = (T) getArguments().getSerializable("PARAM");
            mTitle = getArguments().getString("TITLE");
            mIcon = getArguments().getInt("ICON");

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity mActivity = getActivity();
        View view = LayoutInflater.from(mActivity).inflate(
                R.layout.zd_filter_menu_dialog, null);
        ButterKnife.bind(this, view);

        View titleView = LayoutInflater.from(mActivity).inflate(
                R.layout.check_dialog_title, null);

        imgIcon = (ImageView) titleView.findViewById(R.id.img_icon);
        tvTitle = (TextView) titleView.findViewById(R.id.txt_title);

        imgIcon.setImageResource(mIcon);
        tvTitle.setText(mTitle);

        // Only the first 10 characters of each stored date are shown, so both strings must be at
        // least that long; a longer date-time value keeps just its leading part.
        txtStartDate.setText(queryParam.getStartDate().substring(0, 10));
        txtEndDate.setText(queryParam.getEndDate().substring(0, 10));

        mAlertDialog = new AlertDialog.Builder(mActivity)
                .setCustomTitle(titleView)
                .setView(view)
                .create();

        return mAlertDialog;
    }

    /**
     * 设置监听
     *
     * @param listener 监听
     */
    public void setCommonQueryMenuDialogListener(QueryMenuDialogListener<T> listener) {
        this.listener = listener;
    }

    /**
     * The dates sent back are whatever the two texts show at confirm time, either the shortened
     * initial values or a picker's output. They overwrite the query's fields in place, and the
     * listener receives that same object.
     */
    private void toSure() {
        String startDateTime = txtStartDate.getText().toString().trim();
        String endDateTime = txtEndDate.getText().toString().trim();

        queryParam.setStartDate(startDateTime);
        queryParam.setEndDate(endDateTime);

        if (listener != null) {
            listener.onSureClick(queryParam);
        }
    }

    /**
     * type 0 targets the start date; any other value targets the end date.
     */
    private void showDateDialog(final int type) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(getActivity(),
                R.mipmap.information, "请选择日期");

        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateStr, Date date) {

                if (type == 0) {
                    txtStartDate.setText(dateStr);
                } else {
                    txtEndDate.setText(dateStr);
                }

            }

            @Override
            public void noSeleter() {

            }
        });

        dateTimePicker.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment keeps no views after they are destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_sure, R.id.img_start_date, R.id.img_end_date})
    public void onViewClicked(View view) {

        // Ids other than the three listed fall through without action.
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


}
