/*
 * Lays out a CirclePercentView at exactly 200 by 200, which puts its centre at (100, 100), and
 * feeds it raw touch events at points around the ring. After each event it reads getRate to check
 * that the angle, measured clockwise from the top, becomes the fraction.
 */
package com.qh.sj_books.common.controls.circlePercentView;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The satisfaction circle: the percentage it starts from, and the one a finger sets on the ring.
 */
@RunWith(RobolectricTestRunner.class)
public class CirclePercentViewTest {

    private CirclePercentView view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new CirclePercentView(activity);
        // Without an exact measure and layout the view has no size, so touch angles could not be
        // worked out from its centre.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
    }

    /**
     * Each event gets fresh down and event times that are equal, which is enough for the view's
     * own handling.
     */
    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void fingerOnTheRingSetsThePercentageClockwiseFromTheTop() {
        // setAngle(80) yields a rate of 0.8, so the argument reads as a percentage.
        view.setAngle(80);
        assertEquals(0.8F, view.getRate(), 0.001);

        // (190, 100) lies right of the centre, a quarter turn clockwise from the top, so the rate
        // is 0.25.
        touch(MotionEvent.ACTION_DOWN, 190, 100);
        assertEquals(0.25F, view.getRate(), 0.01);
        // (100, 190) lies straight below the centre, a half turn, so the rate is 0.5.
        touch(MotionEvent.ACTION_MOVE, 100, 190);
        assertEquals(0.5F, view.getRate(), 0.01);
        // These two moves go through the left side (0.75) to just left of the top (close to 1)
        // before crossing over.
        touch(MotionEvent.ACTION_MOVE, 20, 100);
        touch(MotionEvent.ACTION_MOVE, 90, 10);
        // Dragged on past the top it stays at 100 %.
        touch(MotionEvent.ACTION_MOVE, 110, 10);
        touch(MotionEvent.ACTION_UP, 110, 10);
        assertEquals(1F, view.getRate(), 0.001);
    }
}
