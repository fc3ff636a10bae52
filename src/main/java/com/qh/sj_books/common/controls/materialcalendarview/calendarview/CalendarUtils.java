package com.qh.sj_books.common.controls.materialcalendarview.calendarview;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar helpers: every Calendar handed out is a new instance set to midnight.
 */
public class CalendarUtils {

    /**
     * @return a new Calendar for today at midnight
     */
    public static Calendar getInstance() {
        Calendar calendar = Calendar.getInstance();
        clearTime(calendar);
        return calendar;
    }

    /**
     * @return a new Calendar for the given date at midnight, or today when date is null
     */
    public static Calendar getInstance(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        clearTime(calendar);
        return calendar;
    }

    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    public static int getDay(Calendar calendar) {
        return calendar.get(Calendar.DATE);
    }

    public static int getDayOfWeek(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
