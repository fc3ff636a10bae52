package com.qh.sj_books.common.controls.materialcalendarview.format;

import com.qh.sj_books.common.controls.materialcalendarview.calendarview.CalendarUtils;

/**
 * Apply formatting to week day
 *
 */
public interface WeekDayFormatter {

    /**
     * Shared default, built once from CalendarUtils.getInstance() when the interface initialises.
     */
    WeekDayFormatter DEFAULT = new CalendarWeekDayFormatter(CalendarUtils.getInstance());

    /**
     * @param weekDay day of week
     * @return formatted day of week
     */
    CharSequence format(int weekDay);
}
