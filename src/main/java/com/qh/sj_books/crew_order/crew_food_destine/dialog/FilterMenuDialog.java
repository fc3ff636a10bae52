/*
 * Lets the user edit a crew food query filter: start and end date and time, a unit and a train
 * code. newInstance stores the query, title and icon in the fragment arguments, and onCreate reads
 * them back. onCreateDialog fills the inputs from that query. Clicking an icon opens a date or
 * time picker whose result goes back into the text fields. Confirming writes all fields into the
 * same query object and hands it to the listener set through setFilterMenuDialogListener; if no
 * listener is set, the edits stay only in that object.
 */
package com.qh.sj_books.crew_order.crew_food_destine.dialog;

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
import com.qh.sj_books.common.controls.materialcalendarview.TimePicker;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;

import java.util.Date;

public class FilterMenuDialog extends DialogFragment {
    private String mTitle = "";
    private int mIcon = -1;

    private WSCrewFoodQueryParam queryParam = null;

    @Bind(R.id.txt_start_date)
    TextView txtStartDate;
    @Bind(R.id.img_start_date)
    ImageView imgStartDate;
    @Bind(R.id.txt_start_time)
    TextView txtStartTime;
    @Bind(R.id.img_start_time)
    ImageView imgStartTime;
    @Bind(R.id.txt_end_date)
    TextView txtEndDate;
    @Bind(R.id.img_end_date)
    ImageView imgEndDate;
    @Bind(R.id.txt_end_time)
    TextView txtEndTime;
    @Bind(R.id.img_end_time)
    ImageView imgEndTime;
    @Bind(R.id.edt_unit)
    EditText edtUnit;
    @Bind(R.id.edt_train_code)
    EditText edtTrainCode;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.txt_unit_title)
    TextView txtUnitTitle;
    @Bind(R.id.txt_food_time_title)
    TextView txtFoodTimeTitle;
    @Bind(R.id.txt_train_code_title)
    TextView txtTrainCodeTitle;

    /**
     * Putting the values in the arguments Bundle lets the system rebuild the fragment with them;
     * the keys must match those read in onCreate, and the query must be Serializable.
     */
    public static FilterMenuDialog newInstance(int icon, String title, WSCrewFoodQueryParam queryParam) {
        FilterMenuDialog f = new FilterMenuDialog();
        Bundle args = new Bundle();
        args.putSerializable("PARAM", queryParam);
        args.putString("TITLE", title);
        args.putInt("ICON", icon);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment is built without arguments, the defaults stay in place: empty title,
        // icon -1 and a null query.
        if (getArguments() != null) {
            queryParam = (WSCrewFoodQueryParam) getArguments().getSerializable("PARAM");
            mTitle = getArguments().getString("TITLE");
            mIcon = getArguments().getInt("ICON");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity mActivity = getActivity();

        View view = LayoutInflater.from(mActivity).inflate(R.layout.filter_menu_dialog, null);
        // Binding must come right after inflation, because the field accesses below rely on it.
        ButterKnife.bind(this, view);
        View titleView = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog_title, null);
        imgIcon = ((ImageView) titleView.findViewById(R.id.img_icon));
        tvTitle = ((TextView) titleView.findViewById(R.id.txt_title));
        imgIcon.setImageResource(mIcon);
        tvTitle.setText(mTitle);

        // The stored date-time is taken as ten date characters, one separator and then the time,
        // split at index 10 and 11; a string shorter than eleven characters throws here. toSure
        // joins the parts again with one space, so a value read and saved without edits keeps that
        // shape.
        txtStartDate.setText(queryParam.getStartDateTime().substring(0, 10));
        txtStartTime.setText(queryParam.getStartDateTime().substring(11));

        txtEndDate.setText(queryParam.getEndDateTime().substring(0, 10));
        txtEndTime.setText(queryParam.getEndDateTime().substring(11));

        // The unit label switches between the passenger section (for food users) and the meal
        // supplier unit; edtUnit holds whichever unit that label names.
        if (queryParam.isFoodUser())
            txtUnitTitle.setText("客运段 :");
        else
            txtUnitTitle.setText("供餐单位 :");

        edtUnit.setText(queryParam.getQueryUnit());
        edtTrainCode.setText(queryParam.getTrainCode());

        // The dialog has no built-in buttons, so the only way to confirm is the inflated btnSure.
        mAlertDialog = new AlertDialog.Builder(mActivity).setCustomTitle(titleView)
                .setView(view)
                .create();

        return mAlertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The dialog is kept in a field and returned to the framework, which shows it.
     */
    protected AlertDialog mAlertDialog;
    private ImageView imgIcon = null;
    private TextView tvTitle = null;

    private FilterMenuDialogListener listener = null;

    public void setFilterMenuDialogListener(FilterMenuDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Routes each click by view ID; the 0 or 1 passed to the pickers picks the start (0) or end
     * (1) field to update.
     */
    @OnClick({R.id.btn_sure, R.id.img_start_date, R.id.img_end_date, R.id.img_start_time, R.id.img_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                toSure();
                break;
            case R.id.img_start_date:
                showDateDialog(0);
                break;
            case R.id.img_end_date:
                showDateDialog(1);
                break;
            case R.id.img_start_time:
                showTimeDialog(0);
                break;
            case R.id.img_end_time:
                showTimeDialog(1);
                break;
        }
    }

    private void toSure() {
        // Each date and time text is trimmed, then they are joined with one space, matching the
        // split in onCreateDialog; for example the texts "2000-01-01" and "08:05" become
        // "2000-01-01 08:05".
        String startDateTime = txtStartDate.getText().toString().trim() + " " + txtStartTime.getText().toString().trim();
        String endDateTime = txtEndDate.getText().toString().trim() + " " + txtEndTime.getText().toString().trim();
        String unit = edtUnit.getText().toString().trim();
        // The train code is uppercased, so "g12" is stored as "G12".
        String trainCode = edtTrainCode.getText().toString().trim().toUpperCase();

        // The existing query object is changed in place rather than copied.
        queryParam.setStartDateTime(startDateTime);
        queryParam.setEndDateTime(endDateTime);
        queryParam.setTrainCode(trainCode);
        queryParam.setQueryUnit(unit);

        // With no listener set, nothing is told of the confirm, but the setters above have already
        // run.
        if (listener != null)
            listener.onSureClick(queryParam);
    }

    /**
     * A fresh calendar dialog is made on each click. The selected date string is written into the
     * field as given, and cancelling (noSeleter) leaves the field unchanged.
     */
    private void showDateDialog(final int type) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(getActivity(), R.mipmap.information, "请选择日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String selectDate, Date date) {
                if (type == 0)
                    txtStartDate.setText(selectDate);
                else
                    txtEndDate.setText(selectDate);
            }

            @Override
            public void noSeleter() {
            }
        });
        dateTimePicker.show();
    }

    /**
     * A new TimePicker fragment is shown through the fragment manager under the tag "timePicker".
     * Its callback writes to the start or end time field according to type.
     */
    private void showTimeDialog(final int type) {
        TimePicker timePicker = new TimePicker();
        timePicker.show(getFragmentManager(), "timePicker");
        timePicker.setOnTimeSetListener(new TimePicker.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int hour, int minute) {
                // Values under 10 get a leading zero, so hour 8 and minute 5 give "08:05", while
                // 14 and 30 give "14:30". This keeps the HH:mm shape that toSure joins and
                // onCreateDialog later splits.
                String time = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
                if (type == 0)
                    txtStartTime.setText(time);
                else
                    txtEndTime.setText(time);
            }
        });
    }

    /**
     * Callers implement this to receive the updated query when the user confirms.
     */
    public interface FilterMenuDialogListener {
        void onSureClick(WSCrewFoodQueryParam param);
    }
}
