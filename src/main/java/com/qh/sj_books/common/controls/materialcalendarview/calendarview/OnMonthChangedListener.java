package com.qh.sj_books.common.controls.materialcalendarview.calendarview;

/**
 * Listen for month changes
 *
 */
public interface OnMonthChangedListener {

    /**
     * @param widget The MaterialCalendarView
     * @param date   selected date
     */
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
