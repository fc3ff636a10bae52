/*
 * Robolectric tests of the crew meal order screens against the stub server in ServerRule. Orders
 * are seeded straight into TB_CREW_DESTINE_FOOD with order, the list screen is built fresh with
 * openList, and the screens are driven as leader or meal unit. Sign, delete and replace ask for
 * confirmation, which confirm answers. Each test ends by reading the stored row, the toast text,
 * or the list adapter's count. Roles come from start and login, and code that runs in the
 * background is flushed with idle before the results are read.
 */
package com.qh.sj_books.crew_order.crew_food_destine;

import static com.qh.sj_books.crew_order.CrewOrderTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.crew_order.crew_food_destine.activity.edit.CrewFoodDestineEditActivity;
import com.qh.sj_books.crew_order.crew_food_destine.activity.main.CrewFoodDestineActivity;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.crew_food_destine.pj.PjActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerRule;
import org.robolectric.shadows.ShadowToast;

/** The crew's meal orders: ordered from the train's dictionary, signed by the meal unit, evaluated, deleted. */
@RunWith(RobolectricTestRunner.class)
public class CrewFoodDestineTest {
    /**
     * Table of the stub server's store that holds the crew orders, keyed by FOOD_ID.
     */
    static final String FOOD = "TB_CREW_DESTINE_FOOD";

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Builds a crew order (BUS_TYPE 0) for G101: lunch 62002 from unit D02, eaten today at 11:30
     * by 10 people, with the given SIGN_STATUS_FOOD (0 unsigned, 1 signed by the meal unit). It
     * stores the order and returns the object, so a test can change it and put it again.
     */
    static JsonObject order(String id, int signStatusFood) {
        JsonObject food = new JsonObject();
        food.addProperty("FOOD_ID", id);
        food.addProperty("BUS_TYPE", 0);
        food.addProperty("TRAIN_CODE", "G101");
        food.addProperty("MEAL_TYPE_CODE", "62002");
        food.addProperty("MEAL_TYPE_NAME", "午餐");
        food.addProperty("MEAL_UNIT_CODE", "D02");
        food.addProperty("MEAL_UNIT_NAME", "餐饮配送中心");
        food.addProperty("INSERT_DEPT_CODE", "D010101");
        food.addProperty("DINING_DATE", AppDate.getSystemDate() + " 11:30");
        food.addProperty("DINING_MAN_COUNT", 10);
        food.addProperty("SIGN_STATUS_FOOD", signStatusFood);
        put(FOOD, "FOOD_ID", food);
        return food;
    }

    /**
     * setup runs the activity through create, start and resume, and idle lets the list's load
     * finish before anyone reads the adapter.
     */
    static CrewFoodDestineActivity openList() {
        CrewFoodDestineActivity activity = Robolectric.buildActivity(CrewFoodDestineActivity.class,
                new Intent()).setup().get();
        idle();
        return activity;
    }

    static ListView list(CrewFoodDestineActivity activity) {
        return activity.findViewById(R.id.lv_crew_food);
    }

    @Test
    public void leaderOrdersAMealFromTheTrainDictionaryInPlaceOfTheDayOne() throws Exception {
        start(rule, "leader");
        // The train code set in preferences is the one whose dictionary the form looks up once a
        // meal kind is picked.
        AppPreference.getInstance().setTrainCode("G101");
        // OLD is a lunch order for the same train and the same day, which the new order is to take
        // the place of.
        order("OLD", 0);
        CrewFoodDestineActivity home = openList();
        shadowOf(home).clickMenuItem(R.id.menu_add);
        CrewFoodDestineEditActivity edit = next(home, CrewFoodDestineEditActivity.class);
        ListView form = edit.findViewById(R.id.lv_edit);

        tapRow(form, 4);
        pick(edit, "62002", "午餐");
        // The toast shows that picking 午餐 filled the form from the train's dictionary; unit D02
        // and station 济南西 are asserted later without ever being typed.
        assertEquals("已关联供餐信息", ShadowToast.getTextOfLatestToast());
        // A count of 0 is refused in the same way as an empty count.
        rowEdit(form, 9).setText("0");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请填写就餐人数.", ShadowToast.getTextOfLatestToast());

        rowEdit(form, 9).setText("12");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        idle();
        // One row is stored until the dialog about the existing order is answered. After confirm,
        // OLD is gone and the single row is the new order.
        assertEquals(1, rows(FOOD).size());
        confirm();
        assertNull(row(FOOD, "OLD"));
        JsonObject saved = rows(FOOD).get(0);
        assertEquals("G101", text(saved, "TRAIN_CODE"));
        assertEquals("D02", text(saved, "MEAL_UNIT_CODE"));
        assertEquals("济南西", text(saved, "MEALS_STATION"));
        assertEquals(AppDate.getSystemDate() + " 11:30", text(saved, "DINING_DATE"));
        assertEquals("12", text(saved, "DINING_MAN_COUNT"));
        assertTrue(edit.isFinishing());
        // A fresh list screen reads the store again and shows the one order.
        assertEquals(1, list(openList()).getAdapter().getCount());
    }

    @Test
    public void mealUnitSignsAnOrderThenGivesItsActualCount() throws Exception {
        start(rule, "sr");
        order("F1", 0);
        CrewFoodDestineActivity home = openList();
        tapRow(list(home), 0);
        // The sign acts on the row tapped just before, and confirm answers its dialog.
        shadowOf(home).clickMenuItem(R.id.menu_sign);
        confirm();
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        JsonObject signed = row(FOOD, "F1");
        assertEquals("1", text(signed, "SIGN_STATUS_FOOD"));
        // U0003 is the code of the sr user that start logged in.
        assertEquals("U0003", text(signed, "MEAL_UNIT_MAN_CODE"));

        // the long press that follows the sign dialog only closes it; the next one asks the count
        ListView lv = list(home);
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        idle();
        // The count dialog is a DialogFragment added under the empty tag.
        DialogFragment count = (DialogFragment) home.getFragmentManager().findFragmentByTag("");
        ((EditText) count.getDialog().findViewById(R.id.edt_unit)).setText("8");
        count.getDialog().findViewById(R.id.btn_sure).performClick();
        idle();
        // The figure typed into edt_unit is stored as SJ_DINING_MAN_COUNT.
        assertEquals("8", text(row(FOOD, "F1"), "SJ_DINING_MAN_COUNT"));
    }

    @Test
    public void mealUnitSignRefusedByTheServerCanBeTriedAgain() throws Exception {
        start(rule, "sr");
        JsonObject food = order("F1", 0);
        CrewFoodDestineActivity home = openList();
        tapRow(list(home), 0);
        // the order is gone from the server for a while: the sign is refused
        server.store().delete(FOOD, r -> true);
        shadowOf(home).clickMenuItem(R.id.menu_sign);
        confirm();
        // The refusal is shown as 签收失败, and the selection stays on the row, so the same menu item
        // can be tried again.
        assertEquals("签收失败", ShadowToast.getTextOfLatestToast());

        put(FOOD, "FOOD_ID", food);
        shadowOf(home).clickMenuItem(R.id.menu_sign);
        confirm();
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(FOOD, "F1"), "SIGN_STATUS_FOOD"));
    }

    @Test
    public void leaderDeletesAnOrderThatTheMealUnitHasNotSigned() throws Exception {
        start(rule, "leader");
        order("F1", 0);
        // F2 starts as signed by the meal unit, and row 1 of the list is expected to be it.
        order("F2", 1);
        CrewFoodDestineActivity home = openList();
        tapRow(list(home), 1);
        shadowOf(home).clickMenuItem(R.id.menu_del);
        // Deleting a signed order stops at the toast, with no dialog.
        assertEquals("已签收无法删除..", ShadowToast.getTextOfLatestToast());

        tapRow(list(home), 0);
        shadowOf(home).clickMenuItem(R.id.menu_del);
        confirm();
        assertNull(row(FOOD, "F1"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The list drops the deleted order without being reopened.
        assertEquals(1, list(home).getAdapter().getCount());
    }

    @Test
    public void leaderEvaluatesAnOrderWithALevel() throws Exception {
        start(rule, "leader");
        // The evaluation is opened on an order the meal unit has already signed.
        order("F1", 1);
        CrewFoodDestineActivity home = openList();
        tapRow(list(home), 0);
        shadowOf(home).clickMenuItem(R.id.menu_pj);
        PjActivity pj = next(home, PjActivity.class);
        ((Checkable) pj.findViewById(R.id.sb_status)).setChecked(true);
        shadowOf(pj).clickMenuItem(R.id.menu_save);
        assertEquals("请评价用餐.", ShadowToast.getTextOfLatestToast());

        pj.findViewById(R.id.rl_ycpj).performClick();
        pick(pj, "63002", "基本满意");
        ((EditText) pj.findViewById(R.id.edt_pj_content)).setText("菜量偏少");
        shadowOf(pj).clickMenuItem(R.id.menu_save);
        idle();
        JsonObject saved = row(FOOD, "F1");
        // The evaluation's switch, level code and text are stored as SIGN_STATUS,
        // APPRAISE_RESULT_CODE and DINING_CONTENT.
        assertEquals("1", text(saved, "SIGN_STATUS"));
        assertEquals("63002", text(saved, "APPRAISE_RESULT_CODE"));
        assertEquals("菜量偏少", text(saved, "DINING_CONTENT"));
        assertTrue(pj.isFinishing());
    }

    @Test
    public void leaderFiltersTheOrdersByTrain() throws Exception {
        start(rule, "leader");
        order("F1", 0);
        JsonObject other = order("F2", 0);
        // Changing the returned object alone does not touch the store, so F2 is put again to move
        // it to G102.
        other.addProperty("TRAIN_CODE", "G102");
        put(FOOD, "FOOD_ID", other);
        CrewFoodDestineActivity home = openList();
        assertEquals(2, list(home).getAdapter().getCount());

        // The filter is typed in lower case and still matches G102.
        filterByTrain(home, "g102");
        assertEquals(1, list(home).getAdapter().getCount());
        assertEquals("G102", ((WSCrewFood) list(home).getAdapter().getItem(0)).getTRAIN_CODE());
    }

    /** An emptied actual count confirmed with 确定 leaves the dialog open and the order's count unset. */
    @Test
    public void mealUnitConfirmingAnEmptyActualCountKeepsTheDialog() throws Exception {
        start(rule, "sr");
        // F1 is already signed, so the first long press opens the count dialog directly.
        order("F1", 1);
        CrewFoodDestineActivity home = openList();
        ListView lv = list(home);
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        idle();
        DialogFragment count = (DialogFragment) home.getFragmentManager().findFragmentByTag("");
        ((EditText) count.getDialog().findViewById(R.id.edt_unit)).setText("");
        count.getDialog().findViewById(R.id.btn_sure).performClick();
        idle();
        // With 确定 on an empty field, the dialog stays showing and nothing is written.
        assertTrue(count.getDialog().isShowing());
        assertEquals("", text(row(FOOD, "F1"), "SJ_DINING_MAN_COUNT"));
    }
}
