/*
 * Inflates the car_popup_menu resource into a FloatMenu, shows it at a point, checks the second
 * entry's id and text, and taps that row. The listener records the position it is given, and the
 * menu is expected to close after the tap.
 */
package com.qh.sj_books.common.controls.floatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qh.sj_books.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The float menu that the meal lists pop up at the pressed point: its entries come from the menu
 * resource, and a tap hands the entry's position on.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatMenuTest {

    @Test
    public void tappedEntryPositionReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> picked = new ArrayList<>();
        FloatMenu floatMenu = new FloatMenu(activity);
        floatMenu.inflate(R.menu.car_popup_menu, 350);
        floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                picked.add(position);
            }
        });
        // Shown at (40, 120); idling lets the popup appear before isShowing is checked.
        floatMenu.show(new Point(40, 120));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(floatMenu.isShowing());
        // getMenuItems keeps the resource's order, so index 1 is the entry with id menu_meal.
        assertEquals(R.id.menu_meal, floatMenu.getMenuItems().get(1).getId());

        // The content view holds one child per entry, and each child holds its TextView at index
        // 0.
        ViewGroup rows = (ViewGroup) floatMenu.getContentView();
        TextView text = (TextView) ((ViewGroup) rows.getChildAt(1)).getChildAt(0);
        assertEquals("用餐信息", text.getText().toString());
        // The click goes to the row itself, not to its text view, and is expected to report
        // position 1.
        rows.getChildAt(1).performClick();

        assertEquals(Arrays.asList(1), picked);
        assertFalse(floatMenu.isShowing());
    }
}
