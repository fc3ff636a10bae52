package com.qh.sj_books.clean_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.user.presenter.UserPresenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stubserver.StubServer;
import stubserver.ServerRule;

/**
 * What the cleaning quality tests share: the server stand-in with a crew leader logged in as
 * LoginLoading does it, and the steps a user takes on the screens (the rows of the edit forms,
 * the signature pad, the dialogs, the results screens hand back).
 */
public final class CleanQualityTesting {
    public static final String GOOUT_DATE = "2024-05-06";

    private CleanQualityTesting() {
    }

    /** Starts the stand-in, points the app at it and logs the crew leader in. */
    public static StubServer begin() throws Exception {
        StubServer server = StubServer.start(0);
        AppPreference.getInstance().setWsUrl("127.0.0.1:" + server.port());
        new UserPresenter(null, RuntimeEnvironment.getApplication()).save(ServerRule.login("leader"));
        AppInfo.GOOUT_DATETIME = GOOUT_DATE;
        return server;
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen's next start for a result, which must be the given screen. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands what the finished screen set as its result back to the screen that started it. */
    public static void reply(Activity to, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** Row position of a list as its adapter draws it. */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Row position as the list shows it (a swipe list's rows take their front and back clicks there). */
    public static View shown(ListView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    public static void type(ListView form, int position, String text) {
        ((EditText) row(form, position).findViewById(R.id.edt_info)).setText(text);
    }

    public static void tap(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the form's signature row, draws a stroke and saves it. */
    public static void sign(Activity screen, ListView form, int position) {
        row(form, position).findViewById(R.id.img_sign).performClick();
        idle();
        Dialog pad = ((DialogFragment) screen.getFragmentManager().findFragmentByTag("sign")).getDialog();
        View view = pad.findViewById(R.id.view);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        pad.findViewById(R.id.img_save).performClick();
        idle();
    }

    /** Presses a button of the dialog the screen showed last. */
    public static void answer(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while a background task works. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    /** Runs a loading screen's task to its end and hands its result back. */
    public static void finishLoading(Activity to, Intent request, final Activity loading) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loading.isFinishing();
            }
        });
        reply(to, request, loading);
    }
}
