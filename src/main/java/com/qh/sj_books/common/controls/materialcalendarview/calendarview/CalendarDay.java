/*
 * Immutable day value of year, zero-based month and day of month. The factories build it from
 * fields, a Calendar or a Date, and the Calendar and Date ones return null for null input.
 * getCalendar, getDate and copyTo turn it back into a midnight Calendar or Date through
 * CalendarUtils. Ordering, range checks and equality compare the three fields only.
 */
package com.qh.sj_books.common.controls.materialcalendarview.calendarview;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar. The month is zero based, as in {@link Calendar}.
 */
public final class CalendarDay implements Serializable {

    private final int year;
    private final int month;
    private final int day;

    /**
     * No range check: the values are stored as given.
     */
    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(CalendarUtils.getInstance());
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay from(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new CalendarDay(CalendarUtils.getYear(calendar), CalendarUtils.getMonth(calendar),
                CalendarUtils.getDay(calendar));
    }

    public static CalendarDay from(Date date) {
        if (date == null) {
            return null;
        }
        return from(CalendarUtils.getInstance(date));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * @return a new Calendar at midnight of this day
     */
    public Calendar getCalendar() {
        Calendar calendar = CalendarUtils.getInstance();
        copyTo(calendar);
        return calendar;
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    public void copyTo(Calendar calendar) {
        // clear resets every field, including the time of day, so only the date fields below are
        // set and the time is midnight.
        calendar.clear();
        calendar.set(year, month, day);
    }

    /**
     * Compares year, then month, then day; for two equal days both isBefore and isAfter return
     * false.
     */
    public boolean isBefore(CalendarDay other) {
        if (year != other.year) {
            return year < other.year;
        }
        if (month != other.month) {
            return month < other.month;
        }
        return day < other.day;
    }

    public boolean isAfter(CalendarDay other) {
        return other.isBefore(this);
    }

    /**
     * @return true when this day lies between minDate and maxDate, both included; a null bound is
     * open
     */
    public boolean isInRange(CalendarDay minDate, CalendarDay maxDate) {
        // Both bounds are included, because a day equal to a bound is neither before nor after it.
        return !(minDate != null && minDate.isAfter(this)) && !(maxDate != null && maxDate.isBefore(this));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay that = (CalendarDay) o;
        return year == that.year && month == that.month && day == that.day;
    }

    @Override
    public int hashCode() {
        // Packs the fields into one number, for example year 10, month 3, day 7 gives 100307;
        // equal days always give equal hashes, as equals needs.
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        // Adds one to the zero-based month for display.
        return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}";
    }
}
