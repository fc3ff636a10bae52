/*
 * Puts a SlideAndDragListView in an activity with a CommonAdapter over datas, one left-slide
 * delete button, and listeners that append to calls. The drag listener is given the same datas
 * list, so a drag's reordering can be read straight from it. The tests send raw touch events
 * through dispatchTouchEvent and idle the main looper between gestures. They then compare the
 * calls log, the slid row position, the data order and the visible rows.
 */
package com.qh.sj_books.common.controls.draglistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * The crew group list as its screen sets it up (one delete button shown by sliding a row left):
 * the button's click, a tap, and a long press that drags a row into another place.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideAndDragListViewTest {

    private SlideAndDragListView listView;
    /**
     * A mutable list shared by the adapter and the drag listener; drags reorder it in place.
     */
    private final List<Object> datas = new ArrayList<Object>(Arrays.asList("一组", "二组", "三组"));
    /**
     * Records each listener call as text in the order it happened.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new SlideAndDragListView(activity);
        activity.setContentView(listView);
        Menu menu = new Menu(true, false);
        // The button is 150 px wide with direction -1; the click callback is expected to report
        // that same -1.
        menu.addItem(new MenuItem.Builder().setWidth(150).setBackground(new ColorDrawable(Color.RED))
                .setDirection(-1).setText("删除").setTextColor(Color.WHITE).setTextSize(18).build());
        listView.setMenu(Arrays.asList(menu));
        listView.setAdapter(new CommonAdapter<Object>(activity, datas, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(ViewHolder helper, Object item, int position) {
                helper.setText(android.R.id.text1, (String) item, -1);
            }
        });
        listView.setOnListItemLongClickListener(new SlideAndDragListView.OnListItemLongClickListener() {
            @Override
            public void onListItemLongClick(View view, int position) {
                calls.add("long " + position);
            }
        });
        listView.setOnDragListener(new DragListView.OnDragListener() {
            @Override
            public void onDragViewStart(int position) {
                calls.add("start " + position);
            }

            @Override
            public void onDragViewMoving(int position) {
                calls.add("moving " + position);
            }

            @Override
            public void onDragViewDown(int position) {
                calls.add("down " + position);
            }
        }, datas);
        listView.setOnListItemClickListener(new SlideAndDragListView.OnListItemClickListener() {
            @Override
            public void onListItemClick(View v, int position) {
                calls.add("click " + position + " " + ((TextView) v.findViewById(android.R.id.text1)).getText());
            }
        });
        listView.setOnMenuItemClickListener(new SlideAndDragListView.OnMenuItemClickListener() {
            @Override
            public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
                calls.add("menu " + itemPosition + " " + buttonPosition + " " + direction);
                // MENU_ITEM_SCROLL_BACK is returned, and the test then expects no row to stay slid
                // open (slide position -1).
                return SlideAndDragListView.MENU_ITEM_SCROLL_BACK;
            }
        });
        // Idling lays out the rows before any test reads their positions.
        idle();
    }

    private void idle() {
        // Advancing the fake clock by a full second runs delayed work such as long-press detection
        // and scroll animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * Child index matches adapter position here because the three rows fit and the list is never
     * scrolled.
     */
    private float centerY(int position) {
        View row = listView.getChildAt(position);
        return row.getTop() + row.getHeight() / 2F;
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; contentEquals
     * compares the CharSequence directly, and the result is null when nothing matches.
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

    @Test
    public void slidRowShowsItsButtonWhoseClickReachesTheListener() {
        float y = centerY(1);
        // Sliding row 1 left from x 300 to 100 covers 200 px, more than the button's 150 px width.
        touch(MotionEvent.ACTION_DOWN, 300, y);
        touch(MotionEvent.ACTION_MOVE, 250, y);
        touch(MotionEvent.ACTION_MOVE, 100, y);
        touch(MotionEvent.ACTION_UP, 100, y);
        idle();
        assertEquals(1, listView.getSlideItemPosition());

        // The delete button's view sits inside row 1, so it is found by its text there.
        findText(listView.getChildAt(1), "删除").performClick();
        idle();
        // The tap on row 2 comes after the menu has scrolled back, and it is expected to report
        // that row's own text.
        listView.performItemClick(listView.getChildAt(2), 2, 2);

        // Row 1, button 0 and direction -1, followed by the tap on row 2 at position 2.
        assertEquals(Arrays.asList("menu 1 0 -1", "click 2 三组"), calls);
        assertEquals(-1, listView.getSlideItemPosition());
    }

    @Test
    public void longPressDragsTheRowAndTheDataFollow() {
        // Holding still on row 0 for the one-second idle starts a long press, which begins the
        // drag.
        touch(MotionEvent.ACTION_DOWN, 100, centerY(0));
        idle();
        touch(MotionEvent.ACTION_MOVE, 100, centerY(2));
        touch(MotionEvent.ACTION_UP, 100, centerY(2));
        idle();

        // The long click is reported first, then the drag starts at 0, moves over row 2 and ends
        // there.
        assertEquals(Arrays.asList("long 0", "start 0", "moving 2", "down 2"), calls);
        // The item from row 0 moves to index 2 and the other two shift up.
        assertEquals(Arrays.asList("二组", "三组", "一组"), datas);
        // The visible row at index 2 is expected to show the moved item, so the adapter has been
        // refreshed.
        assertEquals("一组", ((TextView) listView.getChildAt(2).findViewById(android.R.id.text1)).getText().toString());
    }
}
