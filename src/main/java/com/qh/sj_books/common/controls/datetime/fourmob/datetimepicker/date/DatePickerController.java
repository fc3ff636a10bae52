/*
 * Declares what the date page needs from its host: the selected day, the allowed year range, the
 * first weekday, registration for date changes, a vibration hook, and callbacks for a chosen year
 * or day.
 */
package com.qh.sj_books.common.controls.datetime.fourmob.datetimepicker.date;

import com.qh.sj_books.common.controls.CustomDatePicker.DatePickerDialog;

/**
 * date页面的controller
 */
interface DatePickerController {
	SimpleMonthAdapter.CalendarDay getSelectedDay();

	int getMinYear();

	int getMaxYear();

	int getFirstDayOfWeek();

	void registerOnDateChangedListener(DatePickerDialog.OnDateChangedListener listener);

	void tryVibrate();

	void onYearSelected(int year);

	void onDayOfMonthSelected(int year, int month, int day);
}
