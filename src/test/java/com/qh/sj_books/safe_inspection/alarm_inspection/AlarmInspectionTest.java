/*
 * Robolectric tests of the inspection alarm screens. Alarms are made either through
 * AlarmInspectionAddActivity, picking a start and end through the calendar and time dialogs, or by
 * handing the list screen an "Alarms" result directly. The results are then checked in three
 * places: DBAlarm's stored rows, ShadowAlarmManager's scheduled alarms, and the list rows. The add
 * screen is never started by the framework: openAdd captures its request, the test builds the
 * screen from that intent, and receiveResult hands its result back, so these steps must run in
 * that order.
 */
package com.qh.sj_books.safe_inspection.alarm_inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialogTest;
import com.qh.sj_books.common.controls.materialcalendarview.calendarview.CalendarDay;
import com.qh.sj_books.common.controls.materialcalendarview.calendarview.MaterialCalendarView;
import com.qh.sj_books.datebase.bean.ALARM;
import com.qh.sj_books.datebase.presenter.DBAlarm;
import com.qh.sj_books.main.presenter.MainPresenterCompl;
import com.qh.sj_books.safe_inspection.alarm_inspection.activity.AlarmInspectionActivity;
import com.qh.sj_books.safe_inspection.alarm_inspection.activity.add.AlarmInspectionAddActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The inspection alarm clock from the home screen's AlarmClock entry: alarms set on the add screen,
 * kept in the local database and scheduled with AlarmManager, and AlarmReceiver when one fires.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmInspectionTest {
    private AlarmInspectionActivity activity;
    private ShadowAlarmManager alarmManager;
    /**
     * Every range starts from tomorrow, so the add screen's "start must be later than now" rule
     * passes whenever the tests run.
     */
    private CalendarDay tomorrow;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AlarmInspectionActivity.class, new Intent()).setup().get();
        // The shadow records each alarm the screens schedule or cancel, and can fire one on
        // demand.
        alarmManager = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        tomorrow = CalendarDay.from(day);
    }

    @Test
    public void alarmsOfTheChosenRangeAreKeptListedAndScheduled() {
        ShadowActivity.IntentForResult request = openAdd();
        AlarmInspectionAddActivity add = Robolectric.buildActivity(AlarmInspectionAddActivity.class, request.intent).setup().get();
        pickDate(add, R.id.start_img_date, tomorrow);
        pickTime(add, R.id.start_img_time, 10, 0);
        pickDate(add, R.id.end_img_date, tomorrow);
        pickTime(add, R.id.end_img_time, 11, 15);
        // A valid range finishes the add screen. The framework does not pass its result back here,
        // so the next line delivers it by hand.
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertTrue(add.isFinishing());
        shadowOf(activity).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        // Every 30 minutes after the start, before the end.
        String day = String.format("%04d-%02d-%02d", tomorrow.getYear(), tomorrow.getMonth() + 1, tomorrow.getDay());
        List<ALARM> stored = new DBAlarm().get();
        // From 10:00 to 11:15 this gives 10:30 and 11:00. The next step, 11:30, is past the end,
        // and the start itself gets no alarm.
        assertEquals(2, stored.size());
        assertEquals(day + " 10:30", stored.get(0).getDATETIME_STR());
        assertEquals(day + " 11:00", stored.get(1).getDATETIME_STR());
        assertEquals(2, alarmManager.getScheduledAlarms().size());
        // The next scheduled alarm is the earliest stored one. The stored list is read in time
        // order, which the index-based assertions rely on.
        assertEquals(stored.get(0).getDATETIME().getTime(), alarmManager.peekNextScheduledAlarm().triggerAtTime);
        ListView list = (ListView) activity.findViewById(R.id.lv_alarm);
        assertEquals(2, list.getAdapter().getCount());
        // List rows show only the hour and minute.
        assertEquals("10:30", ((TextView) row(list, 0).findViewById(R.id.txt_alarm_time)).getText().toString());
    }

    @Test
    public void addScreenRefusesPastStartsReversedAndLongRanges() {
        AlarmInspectionAddActivity add = Robolectric.buildActivity(AlarmInspectionAddActivity.class,
                openAdd().intent).setup().get();
        // With nothing picked, the start is not later than now, and this rule is checked first.
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertEquals("起始时间必须大于当前时间.", ShadowToast.getTextOfLatestToast());

        pickDate(add, R.id.start_img_date, tomorrow);
        pickTime(add, R.id.start_img_time, 10, 0);
        pickDate(add, R.id.end_img_date, tomorrow);
        // The end (9:00) falls before the start (10:00 tomorrow).
        pickTime(add, R.id.end_img_time, 9, 0);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertEquals("终止时间必须大于起始时间.", ShadowToast.getTextOfLatestToast());

        Calendar later = tomorrow.getCalendar();
        later.add(Calendar.DATE, 5);
        // The end moves to five days after the start, beyond the three-day limit.
        pickDate(add, R.id.end_img_date, CalendarDay.from(later));
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertEquals("时间最多相差3天.", ShadowToast.getTextOfLatestToast());
        // None of the three refusals closes the add screen.
        assertFalse(add.isFinishing());
    }

    @Test
    public void firedAlarmNotifiesAndIsSwitchedOffAsIsOneTheUserTurnsOff() throws Exception {
        Calendar at = tomorrow.getCalendar();
        at.set(Calendar.HOUR_OF_DAY, 8);
        Date first = at.getTime();
        at.add(Calendar.MINUTE, 30);
        Bundle alarms = new Bundle();
        // The add screen is skipped: an ArrayList of Dates (8:00 and 8:30 tomorrow) under
        // "Alarms", with result code 1, is exactly what the list screen accepts as new alarms.
        alarms.putSerializable("Alarms", (Serializable) new ArrayList<>(Arrays.asList(first, at.getTime())));
        shadowOf(activity).receiveResult(openAdd().intent, 1, new Intent().putExtras(alarms));
        assertEquals(2, alarmManager.getScheduledAlarms().size());

        // Firing the earliest alarm sends its broadcast to AlarmReceiver. The idle runs the UI
        // work that follows from it.
        alarmManager.fireAlarm(alarmManager.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("巡检提醒", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
        // The fired alarm's stored flag and its row switch both turn off, and only the 8:30 alarm
        // stays scheduled.
        assertFalse(new DBAlarm().get().get(0).getIS_ALARM());
        ListView list = (ListView) activity.findViewById(R.id.lv_alarm);
        assertFalse(((CompoundButton) row(list, 0).findViewById(R.id.sb_alarm)).isChecked());
        assertEquals(1, alarmManager.getScheduledAlarms().size());

        View second = row(list, 1).findViewById(R.id.sb_alarm);
        long t = SystemClock.uptimeMillis();
        // The switch is pressed as a real tap: a down and an up event at the same point, 50 ms
        // apart. The screen then reacts as it does to the user and cancels the second alarm.
        second.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new DBAlarm().get().get(1).getIS_ALARM());
        assertEquals(0, alarmManager.getScheduledAlarms().size());
    }

    @Test
    public void homeScreenSchedulesTheStoredAlarmsAndSwitchesOffPastOnes() {
        Calendar at = tomorrow.getCalendar();
        at.set(Calendar.HOUR_OF_DAY, 8);
        ALARM future = new ALARM(null, "", at.getTime(), true, 1);
        at.add(Calendar.DATE, -2);
        // The second alarm falls two days before tomorrow's 8:00 (yesterday), so it is already
        // past while still flagged on.
        ALARM past = new ALARM(null, "", at.getTime(), true, 0);
        new DBAlarm().addList(Arrays.asList(past, future));

        // Only the activity is passed; the first argument is null. setAlarm walks the stored
        // alarms, turns off those in the past and schedules the others.
        new MainPresenterCompl(null, activity).setAlarm();
        List<ALARM> stored = new DBAlarm().get();
        assertFalse(stored.get(0).getIS_ALARM());
        assertTrue(stored.get(1).getIS_ALARM());
        assertEquals(1, alarmManager.getScheduledAlarms().size());
        // Exactly one alarm is scheduled, at the future alarm's time.
        assertEquals(future.getDATETIME().getTime(), alarmManager.peekNextScheduledAlarm().triggerAtTime);
    }

    /**
     * Presses the add item and checks that the add screen was started for a result. Tests build
     * the screen from the returned request and answer it with receiveResult.
     */
    private ShadowActivity.IntentForResult openAdd() {
        shadowOf(activity).clickMenuItem(R.id.menu_add);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AlarmInspectionAddActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    /**
     * Opens the calendar dialog for the start or end date, moves it to the day's month, taps the
     * day and accepts.
     */
    private static void pickDate(AlarmInspectionAddActivity add, int image, CalendarDay day) {
        add.findViewById(image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        MaterialCalendarView calendar = (MaterialCalendarView) dialog.findViewById(R.id.calendar_view);
        CalendarDay shown = CalendarDay.today();
        // The calendar opens on the current month and goes forward at most twice until it shows
        // the target month. For example, on 31 January tomorrow is 1 February, which takes one
        // step.
        for (int i = 0; i < 2 && (shown.getYear() != day.getYear() || shown.getMonth() != day.getMonth()); i++) {
            calendar.goToNext();
            Calendar next = shown.getCalendar();
            next.add(Calendar.MONTH, 1);
            shown = CalendarDay.from(next);
        }
        CustomCalendarViewDialogTest.tapDay(calendar, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(AlarmInspectionAddActivity add, int image, int hour, int minute) {
        add.findViewById(image).performClick();
        // The time picker is shown through the fragment manager. Running the pending transactions
        // makes it the latest dialog before it is read.
        add.getFragmentManager().executePendingTransactions();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the list lay out for 100 ms, then maps the adapter position to a visible child by
     * subtracting the first visible position.
     */
    private static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
