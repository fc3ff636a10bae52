package com.qh.sj_books.common.controls.materialcalendarview.format;

import com.qh.sj_books.common.controls.materialcalendarview.calendarview.CalendarDay;

/**
 * Apply formatting to the title
 *
 */
public interface TitleFormatter {

    /**
     * @param day to format
     * @return formatted title
     */
    CharSequence format(CalendarDay day);
}
