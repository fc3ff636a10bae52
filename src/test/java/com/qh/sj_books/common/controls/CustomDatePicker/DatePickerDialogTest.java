/*
 * Shows a DatePickerDialog in a Robolectric activity, moves its picker to another date, then
 * checks the title and the single callback that the positive button triggers.
 */
package com.qh.sj_books.common.controls.CustomDatePicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The month dialog of the monthly grease stain inspection: it is titled by year and month and
 * hands the chosen month on.
 */
@RunWith(RobolectricTestRunner.class)
public class DatePickerDialogTest {

    @Test
    public void chosenMonthIsHandedOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> set = new ArrayList<>();
        // The theme argument is 0, and the start date is 2016, zero-based month 8, day 15; the
        // listener records "year-month" using the month exactly as it arrives.
        DatePickerDialog dialog = new DatePickerDialog(activity, 0, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                set.add(year + "-" + monthOfYear);
            }
        }, 2016, 8, 15);
        dialog.show();
        // Month 10 is zero-based, so it means November: the title is expected to show 11, while
        // the listener still receives 10.
        dialog.getDatePicker().updateDate(2016, 10, 15);
        assertEquals("2016年11月", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any posted click handling before the asserts read the list.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, set.size());
        assertEquals("2016-10", set.get(0));
    }
}
