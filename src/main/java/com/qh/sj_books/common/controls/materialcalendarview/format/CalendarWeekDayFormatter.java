package com.qh.sj_books.common.controls.materialcalendarview.format;

import com.qh.sj_books.common.controls.materialcalendarview.calendarview.CalendarUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Formats a day of week ({@link Calendar#SUNDAY}...) as its short name in the device locale.
 */
public class CalendarWeekDayFormatter implements WeekDayFormatter {

    private final Calendar calendar;

    public CalendarWeekDayFormatter(Calendar calendar) {
        this.calendar = calendar;
    }

    public CalendarWeekDayFormatter() {
        this(CalendarUtils.getInstance());
    }

    @Override
    public CharSequence format(int weekDay) {
        calendar.set(Calendar.DAY_OF_WEEK, weekDay);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
