/*
 * DialogFragment that opens a 24-hour TimePickerDialog set to the current time and passes the
 * chosen hour and minute to the listener given through setOnTimeSetListener.
 */
package com.qh.sj_books.common.controls.materialcalendarview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;

import java.util.Calendar;

/**
 * 时间选择对话框（24 小时制，从当前时间开始），选定后把时、分交给 OnTimeSetListener。
 */
public class TimePicker extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private OnTimeSetListener onTimeSetListener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // The final true selects the 24-hour view, so the starting hour comes from HOUR_OF_DAY (0
        // to 23).
        return new TimePickerDialog(getActivity(), this, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), true);
    }

    @Override
    public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
        // With no listener set, the chosen time is dropped.
        if (onTimeSetListener != null) {
            onTimeSetListener.onTimeSet(view, hourOfDay, minute);
        }
    }

    public void setOnTimeSetListener(OnTimeSetListener onTimeSetListener) {
        this.onTimeSetListener = onTimeSetListener;
    }

    public interface OnTimeSetListener {
        void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute);
    }
}
