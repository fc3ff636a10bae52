/*
 * Drives the meal-service cleaning screens under Robolectric with a stub server. setUp opens the
 * list, adds a record and keeps in fields the list, the edit screen's starting Intent, the edit
 * screen and its form, so every test starts on a new, empty edit form. deduct and reply carry each
 * screen's result back one step. Tests then check the form's derived score and grade, the toasts
 * of refused saves, and the rows found in the local database or the stub server's store.
 */
package com.qh.sj_books.clean_manage.food_server;

import static com.qh.sj_books.clean_manage.CleanQualityTesting.answer;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.finishLoading;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.open;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.reply;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.row;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.sign;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.started;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.tap;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.text;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.CleanQualityTesting;
import com.qh.sj_books.clean_manage.food_server.activity.FoodServerActivity;
import com.qh.sj_books.clean_manage.food_server.activity.FoodServerDeductionEditActivity;
import com.qh.sj_books.clean_manage.food_server.activity.FoodServerEditActivity;
import com.qh.sj_books.clean_manage.food_server.activity.UploadFoodServerLoading;
import com.qh.sj_books.clean_manage.food_server.model.FoodServerInfo;
import com.qh.sj_books.datebase.presenter.DBFoodServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Meal-service cleaning (menu MealCleaning): FoodServerActivity lists the records,
 * FoodServerEditActivity scores one with FoodServerDeductionEditActivity's deductions,
 * UploadFoodServerLoading sends them with SaveMealInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodServerTest {
    // The edit form's rows, in FoodServerEditPresenter's order.
    private static final int TRAIN_CODE = 2, CHECK_MAN = 3, SIGN = 4, DEDUCTIONS = 5, SCORE = 6, REMARK = 7;
    // Deduction rows: the front hall's walls, the vegetable and rice cabinets, the hanging cabinets.
    private static final int WALLS = 0, CABINETS = 4, HANGING = 9;

    private StubServer server;
    private FoodServerActivity list;
    private Intent toEdit;
    private FoodServerEditActivity edit;
    private ListView form;

    @Before
    public void setUp() throws Exception {
        // A new stub server per test, stopped in tearDown.
        server = CleanQualityTesting.begin();
        list = open(FoodServerActivity.class, new Intent(RuntimeEnvironment.getApplication(), FoodServerActivity.class));
        shadowOf(list).clickMenuItem(R.id.menu_add);
        // The Intent is kept so each test can reply to the list with the edit screen's result.
        toEdit = started(list, FoodServerEditActivity.class);
        edit = open(FoodServerEditActivity.class, toEdit);
        form = (ListView) edit.findViewById(R.id.lv_fire_inspection_edit);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mealCleaningIsScoredSavedListedAndUploaded() throws Exception {
        type(form, TRAIN_CODE, "z1");
        // Leaving the checker empty makes save refuse the record, as
        // savedRecordIsDeletedFromTheList shows.
        type(form, CHECK_MAN, "赵六");
        sign(edit, form, SIGN);
        deduct(WALLS, "2", HANGING, "6");
        // Deducting 2 for the walls and 6 for the hanging cabinets leaves 100 - 2 - 6 = 92.
        assertEquals("92", text(row(form, SCORE), R.id.txt_info));
        // The grade text follows the score, and 92 and 84 get different grades.
        assertEquals("优秀", text(row(form, REMARK), R.id.txt_info));
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        reply(list, toEdit, edit);

        // The train typed as z1 is listed as Z1 with the form's score.
        View record = row((ListView) list.findViewById(R.id.lv_inspection), 0);
        assertEquals("Z1", text(record, R.id.txt_traincode));
        assertEquals("92", text(record, R.id.txt_score));
        record.findViewById(R.id.sv_upload).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent toUpload = started(list, UploadFoodServerLoading.class);
        finishLoading(list, toUpload, open(UploadFoodServerLoading.class, toUpload));

        JsonObject master = server.store().select("TB_CLN_MEAL_MASTER", r -> true).get(0);
        assertEquals("Z1", Store.text(master, "TRAIN_CODE"));
        assertEquals("92", Store.text(master, "SUM_SCORE"));
        assertEquals("赵六", Store.text(master, "CYFWD_CHECK_MAN"));
        JsonObject slave = server.store().select("TB_CLN_MEAL_SLAVE", r -> true).get(0);
        // Row HANGING, index 9, is sent as SCORE_10, so deduction columns are numbered from 1
        // while rows count from 0.
        assertEquals("6", Store.text(slave, "SCORE_10"));
        // Each slave row also carries the final score.
        assertEquals("92", Store.text(slave, "SCORE_ACTUAL"));
        assertTrue(stored().get(0).getMealMaster().getIS_UPLOAD());
    }

    @Test
    public void scoreSetsTheGradeAndDeductionsKeepTheirRules() {
        // 100 - 10 - 6 leaves 84, which gets a lower grade than 92.
        deduct(WALLS, "10", HANGING, "6");
        String passing = text(row(form, REMARK), R.id.txt_info);

        // Opens the deduction screen again from the same form.
        tap(form, DEDUCTIONS);
        FoodServerDeductionEditActivity deductions = open(FoodServerDeductionEditActivity.class,
                started(edit, FoodServerDeductionEditActivity.class));
        // The cabinet item takes only its one fixed deduction, so 3 is refused on save.
        type((ListView) deductions.findViewById(R.id.lv_fire_inspection_edit), CABINETS, "3");
        shadowOf(deductions).clickMenuItem(R.id.menu_save);

        assertEquals("合格", passing);
        assertEquals("菜柜、米柜,只能扣5分", ShadowToast.getTextOfLatestToast());
        // The refused deduction screen stays open.
        assertFalse(deductions.isFinishing());
    }

    @Test
    public void savedRecordIsDeletedFromTheList() {
        // A save with a train but no checker is refused, and its toast names the missing checker.
        type(form, TRAIN_CODE, "Z1");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        String withoutChecker = ShadowToast.getTextOfLatestToast();
        type(form, CHECK_MAN, "赵六");
        // The checker and signature are what the first save lacked.
        sign(edit, form, SIGN);
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        reply(list, toEdit, edit);
        // Replying to the list made it reload; one record is now in the local database.
        assertEquals(1, stored().size());

        ListView records = (ListView) list.findViewById(R.id.lv_inspection);
        // The delete control only raises a confirm dialog, which must be answered before anything
        // is removed.
        row(records, 0).findViewById(R.id.sv_del).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);

        assertEquals("请输入餐饮服务段验收人", withoutChecker);
        assertEquals("删除本地数据成功.", ShadowToast.getTextOfLatestToast());
        // The adapter is emptied along with the database.
        assertEquals(0, records.getAdapter().getCount());
        assertTrue(stored().isEmpty());
    }

    /** Enters two deductions on the deduction screen and brings them back to the form. */
    private void deduct(int first, String firstPoints, int second, String secondPoints) {
        tap(form, DEDUCTIONS);
        Intent toDeductions = started(edit, FoodServerDeductionEditActivity.class);
        FoodServerDeductionEditActivity deductions = open(FoodServerDeductionEditActivity.class, toDeductions);
        ListView rows = (ListView) deductions.findViewById(R.id.lv_fire_inspection_edit);
        type(rows, first, firstPoints);
        type(rows, second, secondPoints);
        shadowOf(deductions).clickMenuItem(R.id.menu_save);
        // The form recomputes its score and grade from the returned deductions.
        reply(edit, toDeductions, deductions);
    }

    @SuppressWarnings("unchecked")
    private static List<FoodServerInfo> stored() {
        // Reads the meal records straight from the local database; uploaded ones stay in it.
        return (List<FoodServerInfo>) new DBFoodServer().get();
    }
}
