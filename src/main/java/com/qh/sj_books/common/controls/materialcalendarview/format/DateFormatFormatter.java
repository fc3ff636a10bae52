package com.qh.sj_books.common.controls.materialcalendarview.format;

import com.qh.sj_books.common.controls.materialcalendarview.calendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Default title formatter.
 * Uses a {@linkplain DateFormat}
 */
public class DateFormatFormatter implements TitleFormatter {
    /**
     * One DateFormat serves every format call, and DateFormat is not thread-safe, so use each
     * formatter from one thread.
     */
    private final DateFormat dateFormat;


    /**
     * Create a default formatter using SimpleDateFormat
     */
    public DateFormatFormatter() {
        // LLLL is the standalone full month name, so titles show the month and a four-digit year
        // in the device locale.
        dateFormat = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    }

    /**
     * Create a formatter using the provided {@linkplain DateFormat}
     *
     * @param format the format to use
     */
    public DateFormatFormatter(DateFormat format) {
        dateFormat = format;
    }


    @Override
    public CharSequence format(CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
