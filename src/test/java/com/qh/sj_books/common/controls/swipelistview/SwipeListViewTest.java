/*
 * Builds a SwipeListView from an attribute set (left swipe mode, 100 px left offset) over three
 * CommonAdapter rows, with a listener that logs every callback it overrides into calls. Tests tap
 * the front and back views, or swipe a row by dispatching a down, two moves and an up at the row's
 * vertical centre. After each gesture they wait half a second, well beyond the 30 ms animation
 * time. They then check calls, isOpened and the front view's translationX. They cover opening,
 * closing on a tap, swipes ignored against the mode or with swiping off, a short swipe springing
 * back, and a data change closing an opened row.
 */
package com.qh.sj_books.common.controls.swipelistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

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
 * A list of swipe rows as the list screens set it up (swipe to the left, 100 px of the row left in
 * sight when open): taps and swipes on the rows, and what reaches the screen's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeListViewTest {

    private SwipeListView listView;
    private CommonAdapter<String> adapter;
    /**
     * Holds one entry per listener callback, in the order the list made them.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is built from XML-style attributes, so the test exercises the same attribute
        // parsing that a layout file would.
        listView = new SwipeListView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.swipeMode, "left")
                .addAttribute(R.attr.swipeOffsetLeft, "100px")
                .build());
        activity.setContentView(listView);
        adapter = new CommonAdapter<String>(activity, new ArrayList<>(Arrays.asList("K1", "K2", "K3")),
                R.layout.listview_bolier_item) {
            @Override
            public void convert(ViewHolder helper, String item, int position) {
                helper.setText(R.id.txt_traincode, item, -1);
            }
        };
        // With 30 ms animations, the 500 ms idle after each gesture leaves every row at its final
        // position.
        listView.setAnimationTime(30);
        listView.setSwipeOpenOnLongPress(false);
        listView.setAdapter(adapter);
        listView.setSwipeListViewListener(new BaseSwipeListViewListener() {
            @Override
            public void onClickFrontView(int position) {
                calls.add("front " + position);
            }

            @Override
            public void onClickBackView(int position) {
                calls.add("back " + position);
            }

            @Override
            public void onStartOpen(int position, int action, boolean right) {
                // Logs position, action and direction; a full left swipe of row 0 shows up as
                // "startOpen 0 0 false".
                calls.add("startOpen " + position + " " + action + " " + right);
            }

            @Override
            public void onOpened(int position, boolean toRight) {
                calls.add("opened " + position);
            }

            @Override
            public void onClosed(int position, boolean fromRight) {
                calls.add("closed " + position);
            }
        });
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private View row(int position) {
        // Subtracting the first visible position turns an adapter position into a child index, so
        // lookups stay right if the list scrolls.
        return listView.getChildAt(position - listView.getFirstVisiblePosition());
    }

    private View front(int position) {
        return row(position).findViewById(R.id.swipelist_frontview);
    }

    private void swipe(int position, float fromX, float toX) {
        // The vertical centre of the row makes every event land on that row.
        float y = row(position).getTop() + row(position).getHeight() / 2F;
        long t = SystemClock.uptimeMillis();
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // The swipe covers fromX minus toX, reached through a midpoint move. For example, going
        // from width-10 to 10 travels width-20 to the left.
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, y, 0));
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }

    @Test
    public void tapsOnFrontAndBackReachTheListenerWithTheRowsPosition() {
        // Tapping the front of a closed row reports it at once.
        front(1).performClick();
        // A swipe over almost the full width leaves row 0 open, and its back view then takes the
        // tap.
        swipe(0, listView.getWidth() - 10, 10);
        row(0).findViewById(R.id.swipelist_backview).performClick();

        assertEquals(Arrays.asList("front 1", "startOpen 0 0 false", "opened 0", "back 0"), calls);
        assertTrue(listView.isOpened(0));
        // The front slides aside by the row's width less the left offset.
        assertEquals(-(listView.getWidth() - 100), front(0).getTranslationX(), 0.5);
    }

    @Test
    public void tapOnAnOpenedRowClosesItBeforeItReportsClicks() {
        swipe(0, listView.getWidth() - 10, 10);
        // Only the calls from the taps below are checked.
        calls.clear();

        // The first tap on an opened row closes it and reports only "closed 0", not a front click.
        front(0).performClick();
        idle();
        assertFalse(listView.isOpened(0));
        assertEquals(0, front(0).getTranslationX(), 0.5);
        // Once the row is closed, the same tap reaches the listener as a front click.
        front(0).performClick();

        assertEquals(Arrays.asList("closed 0", "front 0"), calls);
    }

    @Test
    public void swipesAgainstTheModeOrWithSwipingOffLeaveTheRowClosed() {
        // A rightward swipe runs against the left mode; after that, SWIPE_MODE_NONE turns off
        // swiping altogether.
        swipe(0, 10, listView.getWidth() - 10);
        listView.setSwipeMode(SwipeListView.SWIPE_MODE_NONE);
        swipe(1, listView.getWidth() - 10, 10);

        assertFalse(listView.isOpened(0));
        assertFalse(listView.isOpened(1));
        // Neither rejected swipe produces any callback, not even startOpen.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void shortSwipeSpringsBackAndChangedDataClosesOpenedRows() {
        // A 50 px swipe is expected to spring back, ending at translation 0 with no open row.
        swipe(0, listView.getWidth() - 10, listView.getWidth() - 60);
        assertFalse(listView.isOpened(0));
        assertEquals(0, front(0).getTranslationX(), 0.5);

        swipe(1, listView.getWidth() - 10, 10);
        assertTrue(listView.isOpened(1));
        // A data change closes the opened row and returns its front to translation 0.
        adapter.notifyDataSetChanged();
        idle();
        assertFalse(listView.isOpened(1));
        assertEquals(0, front(1).getTranslationX(), 0.5);
    }
}
