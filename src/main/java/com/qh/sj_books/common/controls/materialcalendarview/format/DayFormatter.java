package com.qh.sj_books.common.controls.materialcalendarview.format;

import android.support.annotation.NonNull;

import com.qh.sj_books.common.controls.materialcalendarview.calendarview.CalendarDay;

/**
 * Applies formatting to labels on the calendar
 *
 */
public interface DayFormatter {

    /**
     * One shared instance, created when the interface is first initialised and reused by every
     * caller of DEFAULT.
     */
    DayFormatter DEFAULT = new DateFormatDayFormatter();

    /**
     * Format a day label for displaying
     *
     * @param day label being drawn
     * @return formatted label, return a blank string to not draw anything
     */
    @NonNull
    String format(@NonNull CalendarDay day);
}
