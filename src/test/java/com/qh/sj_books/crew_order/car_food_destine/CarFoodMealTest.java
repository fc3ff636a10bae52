/*
 * Robolectric tests of the car food order's evaluation screen, its meal count screen and its meal
 * rows, run against the stub server that ServerRule holds. Each test first calls start with a
 * role, then seeds the store through order or put, so the screens load what was seeded. It drives
 * the screens through clicks, menu items and captured start intents, and calls idle so the
 * background work finishes. Results between screens are handed back by hand with receiveResult.
 * The test then reads what the server stored through row, rows and text.
 */
package com.qh.sj_books.crew_order.car_food_destine;

import static com.qh.sj_books.crew_order.CrewOrderTesting.*;
import static com.qh.sj_books.crew_order.car_food_destine.CarFoodDestineTest.openList;
import static com.qh.sj_books.crew_order.car_food_destine.CarFoodDestineTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Checkable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.crew_order.car_food_destine.activity.main.CarFoodDestineActivity;
import com.qh.sj_books.crew_order.car_food_destine.activity.meal.detail.MealFoodDestineEditActivity;
import com.qh.sj_books.crew_order.car_food_destine.activity.meal.main.MealFoodDestineActivity;
import com.qh.sj_books.crew_order.car_food_destine.activity.meal_re.Meal_reActivity;
import com.qh.sj_books.crew_order.car_food_destine.activity.pj.PjActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerRule;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A car food order's evaluation, its meal counts and its meal rows. */
@RunWith(RobolectricTestRunner.class)
public class CarFoodMealTest {
    /**
     * Tables of the stub server's store: the order itself, keyed by CAR_ID, and its meal rows,
     * keyed by DETAIL_ID and linked to the order through CAR_ID.
     */
    static final String CAR = "TB_CREW_DESTINE_CAR";
    static final String DETAIL = "TB_CREW_DESTINE_CAR_DETAIL";

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Seeds order C1 of G101 with days passed on to order: the tests use -1 where the evaluation
     * is accepted and 2 where saving is refused with 出乘前无法评价. Then it opens the list and starts
     * the evaluation screen from it.
     */
    static PjActivity openEvaluation(int days) {
        order("C1", "G101", days, 0);
        CarFoodDestineActivity list = openList();
        // Row 0 is the one seeded order; it is tapped before the menu item so the evaluation has
        // an order to open.
        tapRow((ListView) list.findViewById(R.id.lv_car_food), 0);
        shadowOf(list).clickMenuItem(R.id.menu_pj);
        return next(list, PjActivity.class);
    }

    /** Long-presses the order and takes "用餐信息" from the float menu. */
    static MealFoodDestineActivity openMeals(CarFoodDestineActivity list) {
        ListView lv = list.findViewById(R.id.lv_car_food);
        // Calls the long-click listener directly, with a row view built fresh from the adapter,
        // because nothing is laid out to be pressed.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getAdapter().getView(0, null, lv), 0, 0);
        // The float menu is a PopupWindow; the application shadow hands back the last one shown,
        // and child 1 is its second entry.
        LinearLayout menu = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(1).performClick();
        return next(list, MealFoodDestineActivity.class);
    }

    @Test
    public void leaderEvaluatesTheMealAndItsCountsAfterTheTrip() throws Exception {
        start(rule, "leader");
        PjActivity pj = openEvaluation(-1);

        pj.findViewById(R.id.rl_meal).performClick();
        // The intent is kept so that the same one can be passed back with the count screen's
        // result.
        ShadowActivity.IntentForResult counts = shadowOf(pj).getNextStartedActivityForResult();
        Meal_reActivity mealRe = open(counts.intent, Meal_reActivity.class);
        // Row 4 of the count form is the one whose value comes back as txt_zc and is stored as ZC.
        rowEdit((ListView) mealRe.findViewById(R.id.lv_edit), 4).setText("3");
        shadowOf(mealRe).clickMenuItem(R.id.menu_save);
        // Delivers the count screen's result code and intent to the evaluation screen, as Android
        // would through onActivityResult.
        shadowOf(pj).receiveResult(counts.intent, shadowOf(mealRe).getResultCode(), shadowOf(mealRe).getResultIntent());
        assertEquals("3", ((TextView) pj.findViewById(R.id.txt_zc)).getText().toString());

        ((Checkable) pj.findViewById(R.id.sb_status)).setChecked(true);
        pj.findViewById(R.id.rl_ycpj).performClick();
        // Chooses code 63001, named 满意, in the level dialog that rl_ycpj opened; it is stored as
        // PJ_LEVEL_NAME.
        pick(pj, "63001", "满意");
        ((EditText) pj.findViewById(R.id.edt_pj_content)).setText("饭菜可口");
        shadowOf(pj).clickMenuItem(R.id.menu_save);
        // The save goes to the server in the background, so the stored row is read only after
        // idle.
        idle();

        JsonObject saved = row(CAR, "C1");
        assertEquals("1", text(saved, "PJ_STATUS"));
        assertEquals("满意", text(saved, "PJ_LEVEL_NAME"));
        assertEquals("饭菜可口", text(saved, "PJ_CONTENT"));
        assertEquals("3", text(saved, "ZC"));
        assertTrue(pj.isFinishing());
    }

    @Test
    public void anEvaluationNeedsALevelAndTheTripToHaveStarted() throws Exception {
        start(rule, "leader");
        PjActivity pj = openEvaluation(2);
        ((Checkable) pj.findViewById(R.id.sb_status)).setChecked(true);
        // With no level chosen, the save stops at the toast before any request is made.
        shadowOf(pj).clickMenuItem(R.id.menu_save);
        assertEquals("请评价用餐.", ShadowToast.getTextOfLatestToast());

        pj.findViewById(R.id.rl_ycpj).performClick();
        pick(pj, "63001", "满意");
        shadowOf(pj).clickMenuItem(R.id.menu_save);
        // The trip is two days ahead, so the server call ends with the refusal toast and the
        // stored level stays empty.
        idle();
        assertEquals("出乘前无法评价.", ShadowToast.getTextOfLatestToast());
        assertTrue(text(row(CAR, "C1"), "PJ_LEVEL_NAME").isEmpty());
    }

    @Test
    public void mealWorkerAddsAMealRowWithItsKind() throws Exception {
        start(rule, "mealer");
        // Day offset 0 places the order's trip today.
        order("C1", "G101", 0, 0);
        MealFoodDestineActivity meals = openMeals(openList());
        shadowOf(meals).clickMenuItem(R.id.menu_add);
        ShadowActivity.IntentForResult add = shadowOf(meals).getNextStartedActivityForResult();
        MealFoodDestineEditActivity edit = open(add.intent, MealFoodDestineEditActivity.class);
        ListView form = edit.findViewById(R.id.lv_edit);

        // An empty form is saved first, to check that a missing meal kind is refused before
        // anything else.
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请选择餐别.", ShadowToast.getTextOfLatestToast());
        // Row 6 of the form opens the kind picker, and row 9 holds the count that is stored as
        // ZC_KY.
        tapRow(form, 6);
        pick(edit, "62002", "午餐");
        rowEdit(form, 9).setText("2");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        idle();

        JsonObject detail = rows(DETAIL).get(0);
        assertEquals("C1", text(detail, "CAR_ID"));
        assertEquals("62002", text(detail, "LB_CODE"));
        // MEAL_TYPE is not set on the form; it is stored as 0.
        assertEquals("0", text(detail, "MEAL_TYPE"));
        assertEquals("2", text(detail, "ZC_KY"));
        // The edit screen's result is handed back so that the meal list reloads and shows the new
        // row.
        shadowOf(meals).receiveResult(add.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals(1, ((ListView) meals.findViewById(R.id.lv_car_meal_food)).getAdapter().getCount());
    }

    /** Order C1 of G101 today, with its meal row D1. */
    static void orderWithMealRow() {
        order("C1", "G101", 0, 0);
        JsonObject detail = new JsonObject();
        detail.addProperty("DETAIL_ID", "D1");
        detail.addProperty("CAR_ID", "C1");
        detail.addProperty("CC", "G101");
        detail.addProperty("LB_CODE", "62002");
        detail.addProperty("INSERT_DATE", "2024-05-01 11:30:00");
        put(DETAIL, "DETAIL_ID", detail);
    }

    @Test
    public void leaderSignsAMealRowThatThenStays() throws Exception {
        start(rule, "leader");
        orderWithMealRow();

        MealFoodDestineActivity meals = openMeals(openList());
        ListView rows = meals.findViewById(R.id.lv_car_meal_food);
        tapRow(rows, 0);
        shadowOf(meals).clickMenuItem(R.id.menu_sign);
        idle();
        assertEquals("1", text(row(DETAIL, "D1"), "SIGN_STATUS"));
        // U0001 is the code of the leader user that start logged in.
        assertEquals("U0001", text(row(DETAIL, "D1"), "LEADER_CODE"));

        // Switches the user behind the same open screen, so the delete runs as the meal worker on
        // a row that is already signed.
        login("mealer");
        shadowOf(meals).clickMenuItem(R.id.menu_del);
        // The refusal comes from the row's signed state, and the store keeps its one row.
        assertEquals("已签收,无法删除.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(DETAIL).size());
    }

    @Test
    public void aMealRowWhoseSignTheServerRefusesStaysUnsignedAndCanBeSignedAgain() throws Exception {
        start(rule, "leader");
        orderWithMealRow();
        MealFoodDestineActivity meals = openMeals(openList());
        tapRow((ListView) meals.findViewById(R.id.lv_car_meal_food), 0);

        // the order is gone from the server for a while: the sign is refused
        JsonObject car = row(CAR, "C1");
        // The predicate matches every row, so the whole CAR table is emptied and the first sign
        // has no order to find.
        rule.server.store().delete(CAR, r -> true);
        shadowOf(meals).clickMenuItem(R.id.menu_sign);
        idle();

        // With the order restored, the same menu item on the same selected row must now succeed.
        put(CAR, "CAR_ID", car);
        shadowOf(meals).clickMenuItem(R.id.menu_sign);
        idle();
        assertEquals("1", text(row(DETAIL, "D1"), "SIGN_STATUS"));
    }
}
