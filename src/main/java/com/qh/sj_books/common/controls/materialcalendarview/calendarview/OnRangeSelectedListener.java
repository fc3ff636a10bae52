package com.qh.sj_books.common.controls.materialcalendarview.calendarview;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Listen for when a range is selected
 *
 */
public interface OnRangeSelectedListener {

    /**
     * @param widget The MaterialCalendarView.
     * @param dates the selected range of days
     */
    void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates);
}
