/*
 * Shows a filter dialog for a query parameter. newInstance stores the parameter, title and icon in
 * the fragment arguments, and onCreate reads them back. onCreateDialog inflates the layout, binds
 * the views and pre-fills the start date, end date and train code from the parameter. The date
 * icons open a calendar picker that overwrites the matching date text. The confirm button copies
 * the three texts back into the same parameter object, upper-casing the train code, and hands it
 * to the registered listener.
 */
package com.qh.sj_books.crew_order.car_food_destine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarQueryParam;

import java.util.Date;

/**
 * 筛选对话框
 *
 */
public class CarFilterMenuDialog extends DialogFragment {

    /**
     * These fields are package-private because the view binder assigns them directly; they are
     * null before onCreateDialog binds them and again after onDestroyView.
     */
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
    @Bind(R.id.txt_car_title)
    TextView txtCarTitle;
    @Bind(R.id.edt_train_code)
    EditText edtTrainCode;
    @Bind(R.id.btn_sure)
    Button btnSure;
    private String mTitle = "";
    private int mIcon = -1;
    private WSCarQueryParam queryParam = null;
    protected AlertDialog mAlertDialog;
    private ImageView imgIcon =null;
    private TextView tvTitle = null;

    private FilterMenuDialogListener listener = null;

    /**
     * Use this factory rather than the constructor: onCreateDialog dereferences queryParam, which
     * is only set from these arguments.
     */
    public static CarFilterMenuDialog newInstance(int icon, String mTitle, WSCarQueryParam queryParam) {
        CarFilterMenuDialog fragment = new CarFilterMenuDialog();
        Bundle args = new Bundle();
        // Fragment arguments survive re-creation, so the values are restored in onCreate instead
        // of being kept only in fields.
        args.putSerializable("PARAM",queryParam);
        args.putString("TITLE", mTitle);
        args.putInt("ICON", icon);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            queryParam = (WSCarQueryParam)getArguments().getSerializable("PARAM");
            mTitle = getArguments().getString("TITLE");
            mIcon = getArguments().getInt("ICON");
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Activity mActivity = getActivity();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.car_filter_menu_dialog, null);
        // Binding must happen before the view fields below are used, since they stay null until
        // then.
        ButterKnife.bind(this, view);
        View viewTitle = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog_title, null);
        imgIcon = (ImageView) viewTitle.findViewById(R.id.img_icon);
        tvTitle = (TextView) viewTitle.findViewById(R.id.txt_title);

        imgIcon.setImageResource(mIcon);
        tvTitle.setText(mTitle);
        // Only the first ten characters of each stored date are shown, so both strings must be at
        // least that long; confirming later writes back this shortened text.
        txtStartDate.setText(queryParam.getStartDateTime().substring(0,10));
        txtEndDate.setText(queryParam.getEndDateTime().substring(0,10));
        edtTrainCode.setText(queryParam.getTrainCode());
        mAlertDialog = new AlertDialog.Builder(mActivity)
                .setCustomTitle(viewTitle)
                .setView(view)
                .create();
        return mAlertDialog;
    }

    public interface FilterMenuDialogListener {
        void onSureClick(WSCarQueryParam queryParam);
    }

    public void setFilterMenuDialogListener(FilterMenuDialogListener listener) {
        this.listener = listener;
    }

    private void toSure(){
        String startDateTime = txtStartDate.getText().toString().trim();
        String endDateTime = txtEndDate.getText().toString().trim();
        // The parameter receives whatever date text is on screen: either the ten-character prefix
        // or the string the picker returned.
        queryParam.setStartDateTime(startDateTime);
        queryParam.setEndDateTime(endDateTime);
        // A train code typed as "g12 " is stored as "G12".
        String trainCode = edtTrainCode.getText().toString().trim().toUpperCase();
        queryParam.setTrainCode(trainCode);
        // Without a listener the parameter is still updated, but nothing is notified.
        if (listener!=null) {
            listener.onSureClick(queryParam);
        }

    }

    private void showDateDialog(final int type) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(getActivity(), R.mipmap.information, "请选择日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String resultStr, Date date) {
                // Type 0 targets the start date and any other value targets the end date.
                if (type == 0) {
                    txtStartDate.setText(resultStr);
                } else {
                    txtEndDate.setText(resultStr);
                }
            }

            @Override
            public void noSeleter() {

            }
        });
        dateTimePicker.show();
    }

    /**
     * 清除butterknife绑定数据
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null and must not be touched.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_start_date, R.id.img_end_date, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Each id listed in the annotation has a case here; any other id falls through with no
        // action.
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
