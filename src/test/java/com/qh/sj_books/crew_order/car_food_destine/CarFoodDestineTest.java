/*
 * Exercises the car food order screens against the rule's server. The helpers do three things:
 * order writes a record straight into the TB_CREW_DESTINE_CAR table, openList starts the list
 * activity, and select taps a row. Each test logs in as leader or mealer and drives the list and
 * edit activities through menu items, dialogs and the next started screen. It then checks the
 * server's stored rows, the list's contents or the latest toast. The tests cover adding with
 * values filled from the train's data, replacing a same-day order only on confirmation, signing,
 * refused and accepted deletion, filtering and editing, and clearing the choice after a deletion.
 */
package com.qh.sj_books.crew_order.car_food_destine;

import static com.qh.sj_books.crew_order.CrewOrderTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.crew_order.car_food_destine.activity.edit.CarFoodDestineEditActivity;
import com.qh.sj_books.crew_order.car_food_destine.activity.main.CarFoodDestineActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerRule;
import org.robolectric.shadows.ShadowToast;

/** The car food orders: the list, a new order, its sign and its deletion. */
@RunWith(RobolectricTestRunner.class)
public class CarFoodDestineTest {
    /**
     * This table in the server's store holds the orders, keyed by CAR_ID.
     */
    static final String CAR = "TB_CREW_DESTINE_CAR";

    /**
     * The rule supplies the server whose store these tests read and write through
     * CrewOrderTesting.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * CCRQ is today plus days, cut to its first 10 characters (the date part); signStatus 1 marks
     * a confirmed order, which the deletion test expects to be refused.
     */
    static JsonObject order(String id, String trainCode, int days, int signStatus) {
        JsonObject car = new JsonObject();
        car.addProperty("CAR_ID", id);
        car.addProperty("CC", trainCode);
        car.addProperty("CCRQ", AppDate.getNextDateStr(AppDate.getSystemDate(), days).substring(0, 10));
        car.addProperty("CWQD", "北京南@上海虹桥");
        car.addProperty("YCRS", 10);
        car.addProperty("SIGN_STATUS", signStatus);
        // Storing again under the same CAR_ID is how the deletion test changes an order that is
        // already on the server.
        put(CAR, "CAR_ID", car);
        return car;
    }

    static CarFoodDestineActivity openList() {
        // The list is started with an empty intent, as a screen with no extras.
        CarFoodDestineActivity activity = Robolectric.buildActivity(CarFoodDestineActivity.class,
                new Intent()).setup().get();
        idle();
        return activity;
    }

    static void select(CarFoodDestineActivity activity, int position) {
        tapRow((ListView) activity.findViewById(R.id.lv_car_food), position);
    }

    @Test
    public void leaderAddsAnOrderOfTheTrainFromItsDictionary() throws Exception {
        start(rule, "leader");
        // The train code set here is what the new order's CC is expected to take.
        AppPreference.getInstance().setTrainCode("G101");
        CarFoodDestineActivity list = openList();
        shadowOf(list).clickMenuItem(R.id.menu_add);
        CarFoodDestineEditActivity edit = next(list, CarFoodDestineEditActivity.class);
        // Opening the edit screen for a new order shows this toast, which the test takes as the
        // sign that the train's data was linked.
        assertEquals("已关联餐车供餐信息", ShadowToast.getTextOfLatestToast());

        shadowOf(edit).clickMenuItem(R.id.menu_save);
        idle();
        assertTrue(edit.isFinishing());
        JsonObject saved = rows(CAR).get(0);
        assertEquals("G101", text(saved, "CC"));
        assertEquals("北京南@上海虹桥", text(saved, "CWQD"));
        // 12 diners come from the train's data, not from the order helper's 10.
        assertEquals("12", text(saved, "YCRS"));
        assertEquals("U0001", text(saved, "LEADER_CODE"));

        // The row's diners: 12 people times G101's four meals (the night one from its YXCS).
        ListView rows = (ListView) openList().findViewById(R.id.lv_car_food);
        assertEquals(1, rows.getAdapter().getCount());
        // The list shows the diners times the meals: 12 * 4 = 48.
        assertEquals("48", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.txt_ycrs)).getText().toString());
    }

    @Test
    public void aSecondOrderOfTheTrainThatDayReplacesTheFirstOnlyWhenConfirmed() throws Exception {
        start(rule, "leader");
        AppPreference.getInstance().setTrainCode("G101");
        // An unsigned G101 order 3 days ahead already exists when the new one is saved.
        order("OLD", "G101", 3, 0);
        CarFoodDestineActivity list = openList();
        shadowOf(list).clickMenuItem(R.id.menu_add);
        CarFoodDestineEditActivity edit = next(list, CarFoodDestineEditActivity.class);
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        idle();
        // Saving alone must not add a second row; the save waits on a confirm dialog.
        assertEquals(1, rows(CAR).size());

        confirm();
        assertEquals(1, rows(CAR).size());
        // After confirming, the count is still one but OLD is gone, so the new order replaced it.
        assertNull(row(CAR, "OLD"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void mealWorkerSignsTheSelectedOrder() throws Exception {
        // Signing is done as the meal worker, whose code U0005 is expected on the signed order.
        start(rule, "mealer");
        order("C1", "G101", 0, 0);
        CarFoodDestineActivity list = openList();
        select(list, 0);
        shadowOf(list).clickMenuItem(R.id.menu_sign);
        idle();
        DialogFragment sign = (DialogFragment) list.getFragmentManager().findFragmentByTag("sign");
        View pad = sign.getDialog().findViewById(R.id.view);
        long t = SystemClock.uptimeMillis();
        // A short stroke on the pad, so the signature to save is not blank.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        sign.getDialog().findViewById(R.id.img_save).performClick();
        idle();

        JsonObject signed = row(CAR, "C1");
        assertEquals("1", text(signed, "SIGN_STATUS"));
        assertEquals("U0005", text(signed, "MEAL_UNIT_MAN_CODE"));
        // The signature itself is stored as non-empty text.
        assertTrue(!text(signed, "MEAL_UNIT_MAN_SIGN").isEmpty());
    }

    @Test
    public void leaderDeletesAnOrderThatIsNeitherSignedNorServed() throws Exception {
        start(rule, "leader");
        order("C1", "G101", 0, 0);
        order("C2", "G102", 1, 1);
        CarFoodDestineActivity list = openList();

        // Row 1 is expected to be C2, which is stored signed, so the screen refuses with a toast
        // and no confirm dialog.
        select(list, 1);
        shadowOf(list).clickMenuItem(R.id.menu_del);
        assertEquals("已确认,无法删除.", ShadowToast.getTextOfLatestToast());

        // signed on the server after the list was loaded: the server refuses and says why
        JsonObject c1 = row(CAR, "C1");
        // Only the server's record changes; the loaded list still holds C1 as unsigned, so the
        // refusal must come from the server.
        c1.addProperty("SIGN_STATUS", 1);
        put(CAR, "CAR_ID", c1);
        select(list, 0);
        shadowOf(list).clickMenuItem(R.id.menu_del);
        confirm();
        assertEquals("已确认,无法删除.", ShadowToast.getTextOfLatestToast());
        // A refused deletion leaves both rows in the list.
        assertEquals(2, ((ListView) list.findViewById(R.id.lv_car_food)).getAdapter().getCount());

        // Once C1 is unsigned again, the same steps delete it from the server and from the list.
        c1.addProperty("SIGN_STATUS", 0);
        put(CAR, "CAR_ID", c1);
        select(list, 0);
        shadowOf(list).clickMenuItem(R.id.menu_del);
        confirm();
        assertNull(row(CAR, "C1"));
        assertEquals(1, ((ListView) list.findViewById(R.id.lv_car_food)).getAdapter().getCount());
    }

    @Test
    public void leaderFiltersTheListByTrainAndEditsAnOrder() throws Exception {
        start(rule, "leader");
        order("C1", "G101", 0, 0);
        order("C2", "G102", 1, 0);
        CarFoodDestineActivity list = openList();
        ListView lv = list.findViewById(R.id.lv_car_food);
        assertEquals(2, lv.getAdapter().getCount());
        // After the list opens, a TB_CREW_DESTINE_TRAIN record stored under the leader's code
        // U0001 is expected.
        assertEquals("U0001", text(row("TB_CREW_DESTINE_TRAIN", "U0001"), "userCode"));

        // The lower-case "g102" still matches G102, so the filter ignores case.
        filterByTrain(list, "g102");
        assertEquals(1, lv.getAdapter().getCount());

        lv.getAdapter().getView(0, null, lv).findViewById(R.id.img_detail).performClick();
        CarFoodDestineEditActivity edit = next(list, CarFoodDestineEditActivity.class);
        // Row 4 of the edit form is the diner count, as the stored YCRS shows.
        rowEdit((ListView) edit.findViewById(R.id.lv_edit), 4).setText("15");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        idle();
        assertEquals("15", text(row(CAR, "C2"), "YCRS"));
        // The edit updated C2 in place rather than adding a row.
        assertEquals(2, rows(CAR).size());
    }

    /** Once the chosen last row is deleted, 删除 again asks for a row rather than using the gone one. */
    @Test
    public void leaderDeletingTheChosenLastRowClearsTheChoice() throws Exception {
        start(rule, "leader");
        order("C1", "G101", 0, 0);
        order("C2", "G102", 1, 0);
        CarFoodDestineActivity list = openList();
        select(list, 1);
        shadowOf(list).clickMenuItem(R.id.menu_del);
        confirm();
        assertNull(row(CAR, "C2"));

        // With the deleted row's choice cleared, 删除 now asks for a row and deletes nothing,
        // leaving C1 stored.
        shadowOf(list).clickMenuItem(R.id.menu_del);
        assertEquals("请选择记录.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(CAR).size());
    }
}
