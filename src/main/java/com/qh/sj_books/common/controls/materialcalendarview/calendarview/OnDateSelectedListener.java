package com.qh.sj_books.common.controls.materialcalendarview.calendarview;

import android.support.annotation.NonNull;

/**
 * Listen for date changes
 *
 */
public interface OnDateSelectedListener {

    /**
     * Called when a date is selected or un-selected.
     *
     * @param widget The MaterialCalendarView.
     * @param date   the date that was selected or un-selected
     * @param selected If the date is selected or un-selected
     */
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
