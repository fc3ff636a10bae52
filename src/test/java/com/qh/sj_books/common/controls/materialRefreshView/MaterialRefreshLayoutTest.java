/*
 * Wraps a three-row ListView in a MaterialRefreshLayout whose listener logs "refresh" and "finish"
 * into calls. pull sends a down, two moves and an up straight to the layout, then idles so the
 * release animations can run. The test checks that a short pull springs back without refreshing.
 * It also checks that a long pull holds the list down while refreshing, until finishRefresh
 * returns it.
 */
package com.qh.sj_books.common.controls.materialRefreshView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pull to refresh over a list, as the handover lists use it: a long pull refreshes until the
 * screen finishes, a short one springs back.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialRefreshLayoutTest {

    private MaterialRefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Listener calls in the order they happen; the test expects exactly one refresh followed by
     * one finish.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        refreshLayout = new MaterialRefreshLayout(activity);
        listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("K101", "K102", "K103")));
        // The list is the layout's child, and the pull moves it by setting translationY, which the
        // asserts read.
        refreshLayout.addView(listView);
        activity.setContentView(refreshLayout);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                calls.add("refresh");
            }

            @Override
            public void onfinish() {
                calls.add("finish");
            }
        });
        refreshLayout.setSunStyle(true);
        idle();
    }

    private void idle() {
        // Runs animations posted on the main looper for half a second of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * The down is at y 20, the first move at 40, and then the finger moves to 20 + distance and
     * lifts there, so the total drag equals distance; for example, pull(40) goes 20 then 60.
     */
    private void pull(float distance) {
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 40, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 20 + distance, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 20 + distance, 0));
        idle();
    }

    @Test
    public void longPullRefreshesUntilFinished() {
        // 40 px is too short: there is no refresh, and translation returns to 0 within 0.5 px.
        pull(40);
        assertFalse(refreshLayout.isRefreshing());
        assertEquals(0, listView.getTranslationY(), 0.5);

        // 300 px is long enough: refreshing starts and the list stays pushed down.
        pull(300);
        assertTrue(refreshLayout.isRefreshing());
        assertTrue(listView.getTranslationY() > 0);
        // finishRefresh followed by idling lets the list animate back to 0 and fires onfinish.
        refreshLayout.finishRefresh();
        idle();

        assertFalse(refreshLayout.isRefreshing());
        assertEquals(0, listView.getTranslationY(), 0.5);
        assertEquals(Arrays.asList("refresh", "finish"), calls);
    }
}
