/*
 * Shows CommonDateQueryMenuDialog for a CarCleanQueryInfo whose dates carry times, and checks that
 * both date fields show only the date part. It then taps the start date icon, picks day 2 of the
 * current month in the calendar dialog through CustomCalendarViewDialogTest.tapDay, confirms, and
 * presses the sure button. The listener collects the model passed to onSureClick. That model must
 * carry the picked start date and the end date cut to its date part.
 */
package com.qh.sj_books.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.common.controls.materialcalendarview.calendarview.CalendarDay;
import com.qh.sj_books.common.dialog.inter.QueryMenuDialogListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The date range query dialog: it shows the query's dates, takes new ones from the date dialog and
 * hands the query back with them.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDateQueryMenuDialogTest {

    @Test
    @SuppressWarnings("unchecked")
    public void pickedStartDateReachesTheQueryModel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CarCleanQueryInfo query = new CarCleanQueryInfo();
        query.setStartDate("2016-03-01 00:00:00");
        query.setEndDate("2016-03-31 23:59:59");
        // Collects each model handed to onSureClick, so the test can check that exactly one
        // arrives.
        final List<CarCleanQueryInfo> sure = new ArrayList<>();

        CommonDateQueryMenuDialog<CarCleanQueryInfo> dialog = CommonDateQueryMenuDialog.newInstance(
                R.mipmap.query_icon, "查询", query);
        dialog.setCommonQueryMenuDialogListener(new QueryMenuDialogListener<CarCleanQueryInfo>() {
            @Override
            public void onSureClick(CarCleanQueryInfo model) {
                sure.add(model);
            }
        });
        dialog.show(activity.getFragmentManager(), "query");
        // Running the pending transaction creates the dialog now, so getDialog and the view
        // lookups below find it.
        activity.getFragmentManager().executePendingTransactions();
        Dialog view = dialog.getDialog();
        TextView start = (TextView) view.findViewById(R.id.txt_start_date);
        // The stored start time is dropped from the display, leaving only yyyy-MM-dd.
        assertEquals("2016-03-01", start.getText().toString());
        assertEquals("2016-03-31", ((TextView) view.findViewById(R.id.txt_end_date)).getText().toString());

        view.findViewById(R.id.img_start_date).performClick();
        // The calendar dialog appears only after the main looper runs, so it can then be taken as
        // the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog calendar = (AlertDialog) ShadowDialog.getLatestDialog();
        CalendarDay today = CalendarDay.today();
        // The day is built from today's year and month, so the test does not depend on the date it
        // runs on.
        CalendarDay day = CalendarDay.from(today.getYear(), today.getMonth(), 2);
        com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialogTest.tapDay(
                calendar.findViewById(R.id.calendar_view), day);
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the calendar's confirm pass the picked day back to the query dialog before sure is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        view.findViewById(R.id.btn_sure).performClick();

        // CalendarDay's month counts from zero, hence the +1; a month value of 2 formats as "03".
        String picked = String.format("%04d-%02d-02", day.getYear(), day.getMonth() + 1);
        assertEquals(picked, start.getText().toString());
        assertEquals(1, sure.size());
        assertEquals(picked, sure.get(0).getStartDate());
        // The untouched end date also comes back without its time part.
        assertEquals("2016-03-31", sure.get(0).getEndDate());
    }
}
