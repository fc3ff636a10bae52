/*
 * Drives CustomCalendarViewDialog the way the edit screens do. show builds it with an optional
 * current date, a cancelable flag and a listener that logs into calls. tapDay finds a day's cell
 * through its CalendarDay tag, and confirm presses the positive button and idles. The tests pick a
 * day in the current month, check the preselected date, move to the next month with the ">" arrow,
 * and confirm with nothing picked. They also set the time in the package's TimePicker fragment.
 */
package com.qh.sj_books.common.controls.materialcalendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialcalendarview.calendarview.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The date dialog of the edit screens, used as they use it, and the time dialog beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomCalendarViewDialogTest {

    private Activity activity;
    /**
     * determineSeleter adds "dateStr yyyy-MM-dd HH:mm", noSeleter adds "none", and the time picker
     * adds "hour:minute"; the list is shared across the dialogs opened within one test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Taps the cell of the given day in the dialog's calendar (for the tests of the screens that
     * open the dialog, too).
     */
    public static void tapDay(View root, CalendarDay day) {
        // Throwing an AssertionError that names the day makes a missing cell fail the test with a
        // readable message instead of a NullPointerException.
        View cell = findDay(root, day);
        if (cell == null) {
            throw new AssertionError("no cell for " + day);
        }
        cell.performClick();
    }

    private static View findDay(View view, CalendarDay day) {
        // A match is a visible TextView whose tag equals the day, so a hidden cell with the same
        // tag is skipped; the search is depth-first and stops at the first match.
        if (view instanceof TextView && day.equals(view.getTag()) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findDay(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private AlertDialog show(Date current, boolean cancelable) {
        CustomCalendarViewDialog picker = new CustomCalendarViewDialog(activity, R.mipmap.information, "请选择保洁日期");
        // A null date leaves no day selected, which is what the no-selection test relies on.
        picker.setCurremtDate(current);
        picker.setIsCancle(cancelable);
        picker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateStr, Date date) {
                calls.add(dateStr + " " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
            }

            @Override
            public void noSeleter() {
                calls.add("none");
            }
        });
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is fetched from ShadowDialog, which means show must really display it before
        // returning.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickedDayComesBackAsYearMonthDay() {
        AlertDialog dialog = show(null, false);
        CalendarDay today = CalendarDay.today();
        // Day 15 exists in every month, so the test works whatever today's date is.
        CalendarDay day = CalendarDay.from(today.getYear(), today.getMonth(), 15);

        tapDay(dialog.findViewById(R.id.calendar_view), day);
        confirm(dialog);

        // CalendarDay months are zero-based, so 1 is added; for example, getMonth 5 becomes
        // "-06-15". The Date handed back is expected at 00:00.
        String expected = String.format("%04d-%02d-15", day.getYear(), day.getMonth() + 1);
        assertEquals(1, calls.size());
        assertEquals(expected + " " + expected + " 00:00", calls.get(0));
        assertFalse(dialog.isShowing());
        // Without setIsCancle(true) the dialog can only be left through its button.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void currentDateIsPreselectedAndOtherMonthsAreReachedByTheArrows() {
        // Parsing with a ParsePosition avoids the checked ParseException; on a bad string it
        // returns null, which the dialog would treat as no current date.
        AlertDialog dialog = show(new SimpleDateFormat("yyyy-MM-dd").parse("2016-12-20", new java.text.ParsePosition(0)), true);
        assertTrue(shadowOf(dialog).isCancelable());
        // Confirming straight away hands back the preselected 2016-12-20 as the first log entry.
        confirm(dialog);

        dialog = show(new SimpleDateFormat("yyyy-MM-dd").parse("2016-12-20", new java.text.ParsePosition(0)), true);
        View calendar = dialog.findViewById(R.id.calendar_view);
        // The ">" arrow moves from December 2016 to January 2017, where the cell for the 3rd is
        // tapped (Calendar.JANUARY is 0).
        findText(calendar, ">").performClick();
        tapDay(calendar, CalendarDay.from(2017, Calendar.JANUARY, 3));
        confirm(dialog);

        assertEquals("2016-12-20 2016-12-20 00:00", calls.get(0));
        assertEquals("2017-01-03 2017-01-03 00:00", calls.get(1));
    }

    @Test
    public void confirmingWithoutADayReportsNoSelection() {
        AlertDialog dialog = show(null, false);
        confirm(dialog);
        assertEquals("none", calls.get(0));
    }

    @Test
    public void timePickerHandsOnTheChosenTime() {
        // This is the package's own TimePicker fragment; the framework widget appears only, fully
        // qualified, in the callback.
        TimePicker timePicker = new TimePicker();
        timePicker.show(activity.getFragmentManager(), "timePicker");
        // The listener is set before the pending transaction runs, which is when the fragment
        // builds its dialog.
        timePicker.setOnTimeSetListener(new TimePicker.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
                calls.add(hourOfDay + ":" + minute);
            }
        });
        activity.getFragmentManager().executePendingTransactions();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting 9:05 is expected to arrive as 9 and 5, which the log writes unpadded as "9:5".
        dialog.updateTime(9, 5);
        confirm(dialog);

        assertEquals("9:5", calls.get(0));
    }

    /**
     * Overload for framework dialogs such as TimePickerDialog; the support AlertDialog below is a
     * separate type, which is why there are two overloads.
     */
    private static void confirm(android.app.AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, returning null
     * when none matches; used here to find the month arrow.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
