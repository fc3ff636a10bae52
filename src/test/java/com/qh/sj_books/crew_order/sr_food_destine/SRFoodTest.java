/*
 * Robolectric tests of the safety-production meal order screens against the stub server in
 * ServerRule. They show SIGN_STATUS_FOOD moving from 0 to 1 when the passenger section signs, and
 * from 1 to 2 when the meal unit signs. Orders are seeded with order, and the list is opened fresh
 * with openList. A row is acted on through its behind button (rowButton), through the detail
 * screen, or, in edit mode, through check boxes and the batch sign button. Roles change through
 * start and login, and idle is called after each action that reaches the server.
 */
package com.qh.sj_books.crew_order.sr_food_destine;

import static com.qh.sj_books.crew_order.CrewOrderTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.crew_order.sr_food_destine.activity.SRFoodActivity;
import com.qh.sj_books.crew_order.sr_food_destine.activity.edit.SRFoodDestineEditActivity;
import com.qh.sj_books.user.model.UserDeptInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerRule;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The safety-production meal orders: a leader orders, the passenger section and the meal unit
 * sign in turn (one by one or all at once), and an order not yet signed can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class SRFoodTest {
    /**
     * Same table as the crew orders; the orders seeded here carry BUS_TYPE 1.
     */
    static final String FOOD = "TB_CREW_DESTINE_FOOD";

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Seeds an order of G101 for lunch from unit D02, delivered at 济南西配送站 to the passenger section
     * D01, eaten today at 11:30 by 10 people, at the given step. It returns the object so that a
     * test can change it and put it again.
     */
    static JsonObject order(String id, int status) {
        JsonObject food = new JsonObject();
        food.addProperty("FOOD_ID", id);
        food.addProperty("BUS_TYPE", 1);
        food.addProperty("TRAIN_CODE", "G101");
        food.addProperty("MEAL_TYPE_CODE", "62002");
        food.addProperty("MEAL_TYPE_NAME", "午餐");
        food.addProperty("MEAL_UNIT_CODE", "D02");
        food.addProperty("MEAL_UNIT_NAME", "餐饮配送中心");
        food.addProperty("MEALS_STATION", "济南西配送站");
        food.addProperty("INSERT_DEPT_CODE", "D010101");
        food.addProperty("PASSENGER_TRAFFIC_CODE", "D01");
        food.addProperty("DINING_DATE", AppDate.getSystemDate() + " 11:30");
        food.addProperty("DINING_MAN_COUNT", 10);
        food.addProperty("SIGN_STATUS_FOOD", status);
        put(FOOD, "FOOD_ID", food);
        return food;
    }

    static SRFoodActivity openList() {
        SRFoodActivity activity = Robolectric.buildActivity(SRFoodActivity.class, new Intent()).setup().get();
        idle();
        return activity;
    }

    static ListView list(SRFoodActivity activity) {
        return activity.findViewById(R.id.lv_crew_food);
    }

    /** Taps the button behind a row (sign, undo or delete, as the user's role and the order's step say). */
    static void rowButton(SRFoodActivity activity, int position) {
        ListView lv = list(activity);
        lv.getAdapter().getView(position, null, lv).findViewById(R.id.sv_del).performClick();
        idle();
    }

    /** The select box of a row shown in edit mode. */
    static CompoundButton checkBox(SRFoodActivity activity, int position) {
        // Uses getChildAt, so position counts the rows laid out on screen. The view is the list's
        // own, so its checked state is the one the screen keeps.
        return list(activity).getChildAt(position).findViewById(R.id.cb_insepection);
    }

    static String status(String id) {
        // Reads the stored step as text: 0, 1 or 2.
        return text(row(FOOD, id), "SIGN_STATUS_FOOD");
    }

    @Test
    public void leaderOrdersAMealDeliveredByTheUnitsStation() throws Exception {
        start(rule, "leader");
        SRFoodActivity home = openList();
        shadowOf(home).clickMenuItem(R.id.menu_add);
        SRFoodDestineEditActivity edit = next(home, SRFoodDestineEditActivity.class);
        ListView form = edit.findViewById(R.id.lv_edit);

        // GG1 does not match the train code format and is refused on save. The lower-case g101
        // entered next is accepted and stored as G101.
        rowEdit(form, 2).setText("GG1");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("车次格式输入不正确.", ShadowToast.getTextOfLatestToast());
        rowEdit(form, 2).setText("g101");
        tapRow(form, 3);
        pick(edit, "62002", "午餐");
        tapRow(form, 4);
        // Row 4 starts the unit picker for a result. The test answers in its place with result
        // code 1 and a UserDeptInfo under the key UserDeptInfo.
        ShadowActivity.IntentForResult unit = shadowOf(edit).getNextStartedActivityForResult();
        UserDeptInfo dept = new UserDeptInfo();
        dept.setDeptcode("D02");
        dept.setDeptname("餐饮配送中心");
        shadowOf(edit).receiveResult(unit.intent, 1, new Intent().putExtra("UserDeptInfo", dept));
        rowEdit(form, 8).setText("6");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        idle();

        JsonObject saved = rows(FOOD).get(0);
        assertEquals("G101", text(saved, "TRAIN_CODE"));
        assertEquals("1", text(saved, "BUS_TYPE"));
        assertEquals("0", text(saved, "SIGN_STATUS_FOOD"));
        // The station was never entered on the form; the stored value is that of the chosen unit
        // D02.
        assertEquals("济南西配送站", text(saved, "MEALS_STATION"));
        assertEquals("6", text(saved, "DINING_MAN_COUNT"));
        assertTrue(edit.isFinishing());
        assertEquals(1, list(openList()).getAdapter().getCount());
    }

    @Test
    public void passengerSectionThenMealUnitSignTheOrder() throws Exception {
        // kyd is the passenger-section role, whose row button signs step 0 orders to step 1.
        start(rule, "kyd");
        order("F1", 0);
        order("F2", 0);
        SRFoodActivity home = openList();
        rowButton(home, 0);
        assertEquals("1", status("F1"));
        // U0002 is the code of the kyd user.
        assertEquals("U0002", text(row(FOOD, "F1"), "ORDER_KYD_SIGN_MAN_CODE"));

        // signed by someone else since the list was loaded: the server keeps its step and sends its copy
        JsonObject f2 = row(FOOD, "F2");
        f2.addProperty("SIGN_STATUS_FOOD", 1);
        put(FOOD, "FOOD_ID", f2);
        // The screen still holds F2 at step 0, but the server keeps step 1, refuses the move, and
        // the toast asks for a refresh.
        rowButton(home, 1);
        assertEquals("订单状态已变化,请刷新..", ShadowToast.getTextOfLatestToast());
        assertEquals("1", status("F2"));

        login("sr");
        SRFoodActivity unit = openList();
        ListView lv = list(unit);
        // Tapping the front view of row 0 opens that order in the detail screen, where the meal
        // unit signs from the menu.
        lv.getChildAt(0).findViewById(R.id.swipelist_frontview).performClick();
        SRFoodDestineEditActivity detail = next(unit, SRFoodDestineEditActivity.class);
        shadowOf(detail).clickMenuItem(R.id.menu_sign);
        idle();
        assertEquals("2", status("F1"));
        assertEquals("U0003", text(row(FOOD, "F1"), "MEAL_UNIT_MAN_CODE"));
        // A successful sign from the detail screen closes it.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void mealUnitSignsAllOrdersAtItsStepAtOnce() throws Exception {
        start(rule, "sr");
        order("F1", 1);
        order("F2", 1);
        // F3 is still at step 0, so the meal unit's batch sign passes over it even though
        // select-all checked it; the toast counts 2.
        order("F3", 0);
        SRFoodActivity home = openList();
        shadowOf(home).clickMenuItem(R.id.menu_edit);
        idle();
        home.findViewById(R.id.btn_all_check).performClick();
        idle();
        home.findViewById(R.id.btn_all_sign).performClick();
        idle();
        assertEquals("已签收2条", ShadowToast.getTextOfLatestToast());
        assertEquals("2", status("F1"));
        assertEquals("2", status("F2"));
        assertEquals("0", status("F3"));
    }

    @Test
    public void leaderDeletesOnlyAnOrderThatNobodySigned() throws Exception {
        start(rule, "leader");
        order("F1", 0);
        order("F2", 1);
        SRFoodActivity home = openList();
        // F2 has been signed by the passenger section, so its row button refuses the delete and
        // the store keeps both orders.
        rowButton(home, 1);
        assertEquals("该订单已签收，无法删除..", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(FOOD).size());

        rowButton(home, 0);
        assertNull(row(FOOD, "F1"));
        // The unsigned F1 is deleted with no confirm dialog, and the list drops it at once.
        assertEquals(1, list(home).getAdapter().getCount());
    }

    /** After select-all, a row the meal unit unchecks is left out of the batch sign. */
    @Test
    public void mealUnitUnchecksARowAfterSelectAllAndItIsNotSigned() throws Exception {
        start(rule, "sr");
        order("F1", 1);
        order("F2", 1);
        SRFoodActivity home = openList();
        shadowOf(home).clickMenuItem(R.id.menu_edit);
        idle();
        home.findViewById(R.id.btn_all_check).performClick();
        idle();
        CompoundButton second = checkBox(home, 1);
        assertTrue(second.isChecked());
        // Clicking the checked box unchecks it, so only F1 is sent in the batch.
        second.performClick();
        home.findViewById(R.id.btn_all_sign).performClick();
        idle();
        assertEquals("已签收1条", ShadowToast.getTextOfLatestToast());
        assertEquals("2", status("F1"));
        assertEquals("1", status("F2"));
    }

    /** A filter in edit mode drops the choices made on the longer list: only the row chosen after it is signed. */
    @Test
    public void mealUnitFiltersInEditModeAndSignsOnlyTheRowChosenAfter() throws Exception {
        start(rule, "sr");
        order("F1", 1);
        order("F2", 1);
        JsonObject other = order("F3", 1);
        other.addProperty("TRAIN_CODE", "G102");
        put(FOOD, "FOOD_ID", other);
        SRFoodActivity home = openList();
        shadowOf(home).clickMenuItem(R.id.menu_edit);
        idle();
        // F1 and F2 are checked on the full list of three.
        checkBox(home, 0).performClick();
        checkBox(home, 1).performClick();

        // The filter rebuilds the list down to F3 and drops both earlier checks. Row 0 now is F3,
        // which is the only order that reaches step 2.
        filterByTrain(home, "g102");
        assertEquals(1, list(home).getAdapter().getCount());
        checkBox(home, 0).performClick();
        home.findViewById(R.id.btn_all_sign).performClick();
        idle();
        assertEquals("2", status("F3"));
        assertEquals("1", status("F1"));
        assertEquals("1", status("F2"));
    }
}
