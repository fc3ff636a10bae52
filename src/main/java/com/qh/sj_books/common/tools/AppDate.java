/*
 * Static helpers that format, parse and shift dates between Date objects and strings, mainly in
 * yyyy-MM-dd and yyyy-MM-dd HH:mm:ss. Parsing tries several patterns in turn. Invalid input yields
 * null, 0, an empty string or the original string, depending on the method.
 */
package com.qh.sj_books.common.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具
 */
public class AppDate {
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /* 解析日期字符串时依次尝试的格式 */
    private static final String[] PARSE_FORMATS = {DATE_TIME_FORMAT, "yyyy-MM-dd HH:mm", DATE_FORMAT,
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    /**
     * 系统当前日期时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getSystemDateTime() {
        return toDateString(new Date(), DATE_TIME_FORMAT);
    }

    /**
     * 系统当前日期 yyyy-MM-dd
     */
    public static String getSystemDate() {
        return toDateString(new Date(), DATE_FORMAT);
    }

    /**
     * 系统当前日期 yyyy-MM-dd（日志文件名）
     */
    public static String GetSystemDate() {
        return getSystemDate();
    }

    /**
     * 日期格式化，日期为空时返回空字符串
     */
    public static String toDateString(Date date, String format) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // calls or threads. Uses the default locale and time zone.
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 日期字符串按指定格式重新格式化，无法解析时返回空字符串
     */
    public static String toDateString(String date, String format) {
        return toDateString(getStringToDate(date), format);
    }

    /**
     * 字符串转日期，按常用格式解析，无法解析时返回 null
     */
    public static Date getStringToDate(String date) {
        if (date == null) {
            return null;
        }
        // The order matters because SimpleDateFormat.parse ignores trailing text: "2017-05-03
        // 08:30:15" matches the full date-time pattern first and keeps its time. If yyyy-MM-dd
        // came first, it would parse as midnight. "2017-05-03" fails the patterns that need a time
        // and then matches yyyy-MM-dd.
        for (String format : PARSE_FORMATS) {
            Date d = getStringToDate(date, format);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * 按指定格式将字符串转为日期，无法解析时返回 null
     */
    public static Date getStringToDate(String date, String format) {
        if (date == null) {
            return null;
        }
        try {
            // Surrounding whitespace is trimmed; a string that does not match from its start
            // throws ParseException and yields null.
            return new SimpleDateFormat(format).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 字符串转日期（异常记录的时间）
     */
    public static Date getStringToData(String date) {
        return getStringToDate(date);
    }

    /**
     * 日期字符串的日（1-31）
     */
    public static int getStringToDateDay(String date) {
        Date d = getStringToDate(date);
        if (d == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Read in the default time zone; unparseable input has already returned 0, which is
        // outside the 1-31 range.
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 日期加减天数
     */
    public static Date getNextDate(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add rolls over month and year, so one day past a month's last day is the first
        // of the next month. A null date throws here.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /**
     * 日期加减天数，返回 yyyy-MM-dd
     */
    public static String getNextDateStr(Date date, int days) {
        return toDateString(getNextDate(date, days), DATE_FORMAT);
    }

    /**
     * 日期字符串加减天数，返回 yyyy-MM-dd，无法解析时返回原字符串
     */
    public static String getNextDateStr(String date, int days) {
        Date d = getStringToDate(date);
        // Whatever the input pattern, the result is date-only, so any time part is dropped.
        return d == null ? date : getNextDateStr(d, days);
    }

    /**
     * 按指定格式的日期字符串加减天数，返回同一格式，无法解析时返回原字符串
     */
    public static String getNextDateStr(String date, String format, int days) {
        Date d = getStringToDate(date, format);
        return d == null ? date : toDateString(getNextDate(d, days), format);
    }

    /**
     * 按指定格式取日期部分，用于按日命名的文件
     */
    public static String getTimeStamp(String date, String format) {
        Date d = getStringToDate(date, format);
        // Reformatting with the same pattern normalises the string and drops text after the match;
        // unparseable input gives "".
        return d == null ? "" : toDateString(d, format);
    }

    /**
     * 比较两个日期字符串：前者大返回 1，相等或无法解析返回 0，前者小返回 -1
     */
    public static int compareDate(String date1, String date2) {
        Date d1 = getStringToDate(date1);
        Date d2 = getStringToDate(date2);
        if (d1 == null || d2 == null) {
            return 0;
        }
        // signum folds any millisecond difference into -1, 0 or 1, so there is no int overflow
        // from subtracting large values.
        return Long.signum(d1.getTime() - d2.getTime());
    }

    /**
     * 两个时间相差的分钟数（end - start）
     */
    public static int getTimeDifference(String start, String end) {
        Date d1 = getStringToDate(start);
        Date d2 = getStringToDate(end);
        if (d1 == null || d2 == null) {
            return 0;
        }
        // Integer division truncates toward zero: 90 seconds gives 1, and -90 seconds gives -1.
        return (int) ((d2.getTime() - d1.getTime()) / (60 * 1000));
    }

    /**
     * 两个日期相差的天数（end - start），按日历日计算
     */
    public static int getGapCount(Date start, Date end) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(start);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(end);
        // Adding the zone and DST offsets moves the millis onto the local clock before dividing by
        // a day's length. At UTC+8, 00:30 and 23:30 on the same local day fall on different UTC
        // days, but after the shift both give the same day number, so the gap is 0.
        long day1 = (c1.getTimeInMillis() + c1.get(Calendar.ZONE_OFFSET) + c1.get(Calendar.DST_OFFSET)) / 86400000L;
        long day2 = (c2.getTimeInMillis() + c2.get(Calendar.ZONE_OFFSET) + c2.get(Calendar.DST_OFFSET)) / 86400000L;
        return (int) (day2 - day1);
    }

    /**
     * 时间加减分钟
     */
    public static Date getAppendDateForMin(Date date, int minutes) {
        // The 60L factor makes the multiplication run in long arithmetic; 40,000 minutes is
        // 2,400,000,000 ms, which would overflow int.
        return new Date(date.getTime() + minutes * 60L * 1000L);
    }
}
