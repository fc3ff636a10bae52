/*
 * Walks the in-car cleaning screens end to end under Robolectric with a stub server. Each test
 * calls CleanQualityTesting.begin, opens the list, edit or deduction screen with an Intent, and
 * drives its ListView rows through the shared helpers. It hands each finished screen's result back
 * one step with reply. Checks read both the local database through DBCleanInsideCar and the rows
 * the stub server stored on upload. The row constants must follow the presenters' row order, or
 * the helpers touch the wrong rows.
 */
package com.qh.sj_books.clean_manage.clean_inside_car;

import static com.qh.sj_books.clean_manage.CleanQualityTesting.answer;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.finishLoading;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.idle;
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
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.CleanQualityTesting;
import com.qh.sj_books.clean_manage.clean_inside_car.activity.CleanInsideCarActivity;
import com.qh.sj_books.clean_manage.clean_inside_car.activity.CleanInsideCarDeducationActivity;
import com.qh.sj_books.clean_manage.clean_inside_car.activity.CleanInsideCarDeductionEditActivity;
import com.qh.sj_books.clean_manage.clean_inside_car.activity.CleanInsideCarEditActivity;
import com.qh.sj_books.clean_manage.clean_inside_car.activity.UploadCleanInsideCarLoading;
import com.qh.sj_books.clean_manage.clean_inside_car.model.CarCleanInfo;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_MASTER;
import com.qh.sj_books.datebase.presenter.DBCleanInsideCar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * In-car cleaning (menu CarCleaning, type 0) and turnaround cleaning (CarBackCleaning, type 1):
 * CleanInsideCarActivity lists a type's records, CleanInsideCarEditActivity makes one with its
 * compartments' deductions, UploadCleanInsideCarLoading sends them with SaveCarCleanInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanInsideCarTest {
    // The edit form's rows, in CleanInsideCarEditPresenter's order.
    private static final int LATE = 0, TRAIN_CODE = 2, SIGN = 4, DEDUCTIONS = 5, AVERAGE = 6;

    /**
     * A new stub server is started for each test in setUp and stopped in tearDown, so stored rows
     * do not carry over between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CleanQualityTesting.begin();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void carCleaningIsScoredSavedListedAndUploaded() throws Exception {
        CleanInsideCarActivity list = openList(0);
        // Adding from the list starts the edit screen for result; started captures that Intent so
        // it can be opened now and replied to later.
        shadowOf(list).clickMenuItem(R.id.menu_add);
        Intent toEdit = started(list, CleanInsideCarEditActivity.class);
        CleanInsideCarEditActivity edit = open(CleanInsideCarEditActivity.class, toEdit);
        ListView form = (ListView) edit.findViewById(R.id.lv_fire_inspection_edit);
        type(form, TRAIN_CODE, "g105");
        sign(edit, form, SIGN);

        tap(form, DEDUCTIONS);
        Intent toDeductions = started(edit, CleanInsideCarDeducationActivity.class);
        CleanInsideCarDeducationActivity deductions = open(CleanInsideCarDeducationActivity.class, toDeductions);
        addCompartment(deductions, "4", "3");  // 100 - 4 - 3
        // Blank entries count as no deduction, so this compartment scores the full 100.
        addCompartment(deductions, "", "");    // 100
        ListView compartments = (ListView) deductions.findViewById(R.id.lv_common);
        assertEquals(2, compartments.getAdapter().getCount());
        assertEquals("93", text(row(compartments, 0), R.id.txt_score));
        // Back finishes the deduction list so its result can be handed to the edit form.
        deductions.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reply(edit, toDeductions, deductions);
        // The average of 93 and 100 is 96.5 and is shown as 96, so the fraction is dropped.
        assertEquals("96", text(row(form, AVERAGE), R.id.txt_info));

        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // Passing the edit screen's result back makes the list reload and show the saved record.
        reply(list, toEdit, edit);
        ListView records = (ListView) list.findViewById(R.id.lv_inspection);
        View record = row(records, 0);
        // The train typed as g105 is stored and shown upper-cased.
        assertEquals("G105", text(record, R.id.txt_traincode));
        assertEquals("96", text(record, R.id.txt_score));

        record.findViewById(R.id.sv_upload).performClick();
        // Confirms the dialog that the row's upload button raised.
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent toUpload = started(list, UploadCleanInsideCarLoading.class);
        finishLoading(list, toUpload, open(UploadCleanInsideCarLoading.class, toUpload));

        // The stub server's store holds what SaveCarCleanInfo sent: one master of data type 0 and,
        // below, one slave row per compartment.
        JsonObject master = server.store().select("TB_CLN_CARCLEAN_MASTER", r -> true).get(0);
        assertEquals("G105", Store.text(master, "TRAIN_CODE"));
        assertEquals("0", Store.text(master, "DATA_TYPE"));
        assertEquals("96", Store.text(master, "AVG_SCORE"));
        assertEquals(2, server.store().select("TB_CLN_CARCLEAN_SLAVE",
                Store.eq("MASTER_ID", Store.text(master, "MASTER_ID"))).size());
        // After the upload succeeds, the local record is flagged uploaded.
        assertTrue(stored(0).get(0).getCarCleanMaster().getIS_UPLOAD());
    }

    @Test
    public void lateTurnaroundTakesTheFixedScoreOfItsTrainKind() {
        CleanInsideCarActivity list = openList(1);
        shadowOf(list).clickMenuItem(R.id.menu_add);
        Intent toEdit = started(list, CleanInsideCarEditActivity.class);
        // The list passes its type on to the edit screen, so turnaround records are created as
        // type 1.
        assertEquals(1, toEdit.getIntExtra("type", -1));
        CleanInsideCarEditActivity edit = open(CleanInsideCarEditActivity.class, toEdit);
        ListView form = (ListView) edit.findViewById(R.id.lv_fire_inspection_edit);

        type(form, TRAIN_CODE, "D301");
        ((CompoundButton) row(form, LATE).findViewById(R.id.sb_status)).setChecked(true);
        String highSpeed = text(row(form, AVERAGE), R.id.txt_info);
        // Retyping the train recomputes the fixed score: D301 gave 85, and K128 gives 70.
        type(form, TRAIN_CODE, "K128");
        String other = text(row(form, AVERAGE), R.id.txt_info);
        sign(edit, form, SIGN);
        // The saved record is read straight from the database, so the edit screen is not replied
        // to the list.
        shadowOf(edit).clickMenuItem(R.id.menu_save);

        assertEquals("85", highSpeed);
        assertEquals("70", other);
        TB_CLN_CARCLEAN_MASTER master = stored(1).get(0).getCarCleanMaster();
        assertEquals(Integer.valueOf(1), master.getIS_LATER());
        assertEquals(Integer.valueOf(70), master.getAVG_SCORE());
        // The record is stored under type 1 only; type 0 has nothing.
        assertTrue(stored(0).isEmpty());
    }

    @Test
    public void deductionsKeepTheirStepAndCap() {
        CleanInsideCarDeductionEditActivity form = openDeductionForm();
        ListView rows = (ListView) form.findViewById(R.id.lv_fire_inspection_edit);
        // Row 1 is the first deduction item, and 3 points is not a whole number of its steps, so
        // save is refused with a toast.
        type(rows, 1, "3");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        String step = ShadowToast.getTextOfLatestToast();
        // 12 is a whole number of steps but above the item's cap, which gets a different toast.
        type(rows, 1, "12");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        String cap = ShadowToast.getTextOfLatestToast();

        assertEquals("棚面有较明显污渍,每处2分", step);
        assertEquals("棚面有较明显污渍,最多扣10分", cap);
        // Both refusals keep the form open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void refusedUploadKeepsTheRecordsUnsent() throws Exception {
        // What the home screen hands over for its upload button: here a record without a train.
        CarCleanInfo info = new CarCleanInfo();
        // The master carries no train code; it is the record the upload must fail to send.
        TB_CLN_CARCLEAN_MASTER master = new TB_CLN_CARCLEAN_MASTER();
        master.setMASTER_ID("M1");
        master.setIS_UPLOAD(false);
        info.setCarCleanMaster(master);
        List<CarCleanInfo> infos = new ArrayList<>();
        infos.add(info);
        Bundle bundle = new Bundle();
        // ArrayList is Serializable; the cast only satisfies putSerializable's parameter type.
        bundle.putSerializable("CarCleanInfo", (java.io.Serializable) infos);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadCleanInsideCarLoading.class).putExtras(bundle);

        UploadCleanInsideCarLoading loading = open(UploadCleanInsideCarLoading.class, intent);
        // The loading screen finishes on its own once the upload returns, so the test waits for
        // that.
        CleanQualityTesting.await(loading::isFinishing);

        // Result code 0 equals Activity.RESULT_CANCELED.
        assertEquals(0, shadowOf(loading).getResultCode());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().select("TB_CLN_CARCLEAN_MASTER", r -> true).isEmpty());
    }

    private static CleanInsideCarActivity openList(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanInsideCarActivity.class);
        // The type extra picks which records the list shows and which type new records get: 0 for
        // in-car, 1 for turnaround.
        return open(CleanInsideCarActivity.class, intent.putExtra("type", type));
    }

    private static CleanInsideCarDeductionEditActivity openDeductionForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanInsideCarDeducationActivity.class);
        // Opens the deduction list directly under master id M1, with no edit screen, just to reach
        // one compartment form.
        CleanInsideCarDeducationActivity deductions = open(CleanInsideCarDeducationActivity.class,
                intent.putExtra("UUID", "M1"));
        shadowOf(deductions).clickMenuItem(R.id.menu_add);
        return open(CleanInsideCarDeductionEditActivity.class,
                started(deductions, CleanInsideCarDeductionEditActivity.class));
    }

    /** Adds a compartment with the deductions of its first two items. */
    private static void addCompartment(CleanInsideCarDeducationActivity deductions, String first, String second) {
        shadowOf(deductions).clickMenuItem(R.id.menu_add);
        Intent toForm = started(deductions, CleanInsideCarDeductionEditActivity.class);
        CleanInsideCarDeductionEditActivity form = open(CleanInsideCarDeductionEditActivity.class, toForm);
        ListView rows = (ListView) form.findViewById(R.id.lv_fire_inspection_edit);
        type(rows, 1, first);
        // Row 6 holds the second item filled; the rows between stay blank and deduct nothing, as
        // the 93 above shows.
        type(rows, 6, second);
        shadowOf(form).clickMenuItem(R.id.menu_save);
        reply(deductions, toForm, form);
        // Lets the deduction list refresh its rows before the next compartment is added or the
        // rows are counted.
        idle();
    }

    @SuppressWarnings("unchecked")
    private static List<CarCleanInfo> stored(int type) {
        // Reads the local records of one data type straight from the database.
        return (List<CarCleanInfo>) new DBCleanInsideCar().getByDataType(type);
    }
}
