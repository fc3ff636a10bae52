package com.qh.sj_books.handover_station;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.sj_books.R;

import stubserver.ServerRule;

/**
 * The crew leader "leader" (team D010101) logged in to the server stand-in (ServerRule) through
 * the app's own login web service. The web service tasks run as they are started; their answers
 * reach the screens when the main looper runs (idle). The edit forms (AdapterEdit rows) are filled as a user does: typing into a row, tapping a row, and
 * the screen that the row opened answering.
 */
public final class HandoverSupport {

    private HandoverSupport() {
    }

    public static void login() {
        ServerRule.login("leader");
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public static void type(ListView form, int row, String text) {
        ((EditText) form.getAdapter().getView(row, null, form).findViewById(R.id.edt_info)).setText(text);
    }

    public static void click(ListView form, int row) {
        form.performItemClick(form.getAdapter().getView(row, null, form), row, row);
    }

    /** The screen that the row opened (chooser) answers with result 1 and data. */
    public static void reply(Activity activity, Class<?> chooser, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(chooser.getName(), started.getComponent().getClassName());
        shadowOf(activity).receiveResult(started, 1, data);
    }

    /** Taps the nearest clickable view around the text shown (a tree node, a row). */
    public static void clickText(View view, String text) {
        View found = find(view, text);
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
