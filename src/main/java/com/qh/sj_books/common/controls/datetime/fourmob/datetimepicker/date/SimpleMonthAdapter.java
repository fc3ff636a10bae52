/*
 * Holds one calendar day as separate year, month and day fields.
 */
package com.qh.sj_books.common.controls.datetime.fourmob.datetimepicker.date;

/**
 * 日期页面的月份数据
 */
class SimpleMonthAdapter {

    /**
     * 选中的日期
     */
    static class CalendarDay {
        int year;
        int month;
        int day;
    }
}
