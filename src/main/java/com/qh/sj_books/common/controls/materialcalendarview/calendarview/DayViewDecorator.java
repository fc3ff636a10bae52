package com.qh.sj_books.common.controls.materialcalendarview.calendarview;

/**
 * Decorate several days with a span
 *
 */
public interface DayViewDecorator {

    /**
     * @param day day to possibly decorate
     * @return true if decorator should be applied to the provided day
     */
    boolean shouldDecorate(CalendarDay day);

    /**
     * Set decoration options onto facade
     *
     * @param view View to decorate
     */
    void decorate(DayViewFacade view);
}
