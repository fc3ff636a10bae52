package com.qh.sj_books.common.controls.materialcalendarview.calendarview;

/**
 * Allow decorators to check against an index of date ranges
 *
 */
interface DateRangeIndex {

    /**
     * @param calendarDay the day to find
     * @return negative values if not indexed, or non-negative value if indexed
     */
    int indexOf(CalendarDay calendarDay);

    /**
     * Number of indexed days, which getItem reads by position.
     */
    int getCount();

    CalendarDay getItem(int i);

}
