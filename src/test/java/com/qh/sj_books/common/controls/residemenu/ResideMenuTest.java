/*
 * Drives a ResideMenu attached to a bare Robolectric activity, wired in setUp with two first-level
 * entries (the first holding two sub-entries), a head view and three listeners that each append a
 * tag to the shared calls list. Each test acts on the menu and lets the main looper run for half a
 * second so that delayed work such as the open and close animations finishes. It then compares
 * calls, in order, and checks the open state and the visibility of the second-level list. One test
 * picks first- and second-level entries; the other opens the menu by a drag and closes it by a
 * tap.
 */
package com.qh.sj_books.common.controls.residemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.user.model.UserMenuInfo;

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
 * The home screen's side menu, set up as the home screen sets it up: opening it, picking a menu
 * of the first or second level, and the setting entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ResideMenuTest {

    private Activity activity;
    private ResideMenu resideMenu;
    /**
     * Every listener records one string here, so the assertions check both which callbacks fired
     * and their order.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * The UserMenuInfo carries only the power code, which the selection listener prints so that
     * assertions can name the picked entries; null sons makes the entry a leaf.
     */
    private static ResideMenuItemInfo item(String title, String code, List<ResideMenuItemInfo> sons) {
        UserMenuInfo menuInfo = new UserMenuInfo();
        menuInfo.setPOWERCODE(code);
        ResideMenuItemInfo info = new ResideMenuItemInfo();
        info.setIcon(R.mipmap.lef_boilers);
        info.setTitle(title);
        info.setUserMenuInfo(menuInfo);
        info.setSonMenuItems(sons);
        return info;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A TextView becomes the content before the menu attaches, so the drag test has a content
        // view whose root it can compare with the menu's.
        TextView content = new TextView(activity);
        content.setText("主页");
        activity.setContentView(content);
        // Position 0 has the sub-entries Boilers (0) and PreventFire (1); position 1, Rules, has
        // none, so a pick of it is reported with second position -1 and a null second entry.
        List<ResideMenuItemInfo> items = Arrays.asList(
                item("安全检查", "SafeInspection", Arrays.asList(item("锅炉", "Boilers", null), item("防火", "PreventFire", null))),
                item("规章", "Rules", null));

        resideMenu = new ResideMenu(activity);
        resideMenu.setSettingListener(new ResideMenu.SettingLayoutListener() {
            @Override
            public void clickSetting() {
                calls.add("setting");
            }

            @Override
            public void clickShare() {
                calls.add("share");
            }
        });
        resideMenu.setBackground(R.color.grey7);
        resideMenu.attachToActivity(activity);
        resideMenu.setMenuListener(new ResideMenu.OnMenuListener() {
            @Override
            public void openMenu() {
                calls.add("open");
            }

            @Override
            public void closeMenu() {
                calls.add("close");
            }
        });
        resideMenu.setTranslateXParam(0.85f);
        resideMenu.setSwipeDirectionDisable(1);
        resideMenu.addMenuItem(items, 0);
        resideMenu.addMenuInfo(new ResideMenuHeadView(activity, R.mipmap.menu_head, "张三", "客运段  "));
        resideMenu.setMenuitemSelectedListener(new ResideMenu.OnMenuitemSelectedListener() {
            @Override
            public void itemSelected(int fPosition, int sPosition, ResideMenuItemInfo f, ResideMenuItemInfo s) {
                // Formats a pick as "first second firstCode secondCode", for example "0 1
                // SafeInspection PreventFire"; a null s concatenates as the text "null".
                calls.add(fPosition + " " + sPosition + " " + f.getUserMenuInfo().getPOWERCODE() + " "
                        + (s == null ? null : s.getUserMenuInfo().getPOWERCODE()));
            }
        });
        // Runs the work posted while attaching and configuring, so each test starts from a settled
        // menu.
        idle();
    }

    private void idle() {
        // idleFor moves the paused main looper's clock forward by 500 ms and runs the tasks that
        // fall due, including delayed ones that a plain idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void click(ListView listView, int position) {
        // The child index is taken to equal the adapter position, which holds while the list is
        // not scrolled; the position doubles as the item id.
        listView.performItemClick(listView.getChildAt(position), position, position);
        idle();
    }

    @Test
    public void pickedMenusReachTheListenerAndCloseTheMenu() {
        // Opening first records "open" and lays out both lists before they are looked up.
        resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
        idle();
        ListView first = (ListView) resideMenu.findViewById(R.id.left_menu_lv);
        ListView second = (ListView) resideMenu.findViewById(R.id.left_son_menu_lv);

        // Tapping an entry that has sub-entries fills and shows the second list instead of
        // reporting a pick.
        click(first, 0);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(2, second.getAdapter().getCount());
        // Picking a sub-entry closes the menu; the expected calls show "close" recorded before the
        // selection itself.
        click(second, 1);
        assertFalse(resideMenu.isOpened());
        // The leaf entry is tapped while the menu is already closed, and the expected calls still
        // show another "close" followed by the pick.
        click(first, 1);

        assertEquals(Arrays.asList("open", "close", "0 1 SafeInspection PreventFire", "close", "1 -1 Rules null"), calls);
        // By the end the second-level list is hidden again.
        assertEquals(View.INVISIBLE, second.getVisibility());
    }

    @Test
    public void dragOnTheContentOpensTheMenuAndATapOnTheContentClosesIt() {
        View content = activity.findViewById(android.R.id.content);
        float y = 100;
        long t = SystemClock.uptimeMillis();
        // A drag from x 10 to x 300 across two moves, then a release, is expected to open the
        // menu.
        resideMenu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        resideMenu.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, y, 0));
        resideMenu.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, y, 0));
        resideMenu.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 300, y, 0));
        idle();
        assertTrue(resideMenu.isOpened());
        // The menu and the activity's content share one root view, so the menu sits in the same
        // view hierarchy as the content.
        assertTrue(content.getRootView() == resideMenu.getRootView());

        // A tap 5 px inside the menu view's right edge, which the test expects to close the opened
        // menu.
        float x = resideMenu.getWidth() - 5;
        resideMenu.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_DOWN, x, y, 0));
        resideMenu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // The setting entry's click only reports "setting"; it adds no open or close to the calls.
        resideMenu.findViewById(R.id.txt_setting).performClick();

        assertFalse(resideMenu.isOpened());
        assertEquals(Arrays.asList("open", "close", "setting"), calls);
    }
}
