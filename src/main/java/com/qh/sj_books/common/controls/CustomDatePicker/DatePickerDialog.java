/*
 * Month picker built on the platform date dialog. It uses the spinner style with the calendar
 * hidden, removes the day column when it can be found, and keeps the title showing the selected
 * year and month.
 */
package com.qh.sj_books.common.controls.CustomDatePicker;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

/**
 * 年月选择对话框：滚轮式日期选择隐去了"日"，标题显示所选的年月；
 * 选定后照常以 OnDateSetListener.onDateSet(view, year, monthOfYear, dayOfMonth) 回调。
 */
public class DatePickerDialog extends android.app.DatePickerDialog {

    /**
     * @param theme 对话框主题，0 时用滚轮式的默认主题
     */
    public DatePickerDialog(Context context, int theme, OnDateSetListener listener,
                            int year, int monthOfYear, int dayOfMonth) {
        // A theme of 0 falls back to holo light, whose spinner-style picker is what the day-column
        // lookup below expects.
        super(context, theme == 0 ? THEME_HOLO_LIGHT : theme, listener, year, monthOfYear, dayOfMonth);
        DatePicker datePicker = getDatePicker();
        datePicker.setCalendarViewShown(false);
        // Looks up the platform's own id for the day spinner by name; when no such view exists,
        // the day column stays visible.
        View day = datePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
        if (day != null) {
            day.setVisibility(View.GONE);
        }
        updateTitle(year, monthOfYear);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
        updateTitle(year, month);
    }

    private void updateTitle(int year, int monthOfYear) {
        // Months are zero-based, so monthOfYear 0 is shown as 1月.
        setTitle(year + "年" + (monthOfYear + 1) + "月");
    }

    /**
     * 所选日期改变时通知（日期页面的 controller 登记）
     */
    public interface OnDateChangedListener {
        void onDateChanged();
    }
}
