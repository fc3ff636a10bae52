/*
 * Turns a CalendarDay into its label by formatting the day's Date with the DateFormat given at
 * construction.
 */
package com.qh.sj_books.common.controls.materialcalendarview.format;

import android.support.annotation.NonNull;

import com.qh.sj_books.common.controls.materialcalendarview.calendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Day label formatter: the day of month through a {@link DateFormat}, "d" by default.
 */
public class DateFormatDayFormatter implements DayFormatter {

    private final DateFormat dateFormat;

    public DateFormatDayFormatter() {
        // The pattern "d" gives the day of month without a leading zero, e.g. 5 rather than 05.
        this(new SimpleDateFormat("d", Locale.getDefault()));
    }

    public DateFormatDayFormatter(@NonNull DateFormat format) {
        this.dateFormat = format;
    }

    @Override
    @NonNull
    public String format(@NonNull CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
