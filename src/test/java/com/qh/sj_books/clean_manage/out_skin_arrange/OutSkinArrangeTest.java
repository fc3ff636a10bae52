/*
 * Drives the outside-tidying screens under Robolectric with a stub server. A record is made on the
 * edit screen, scored through a compartment form under OutSkinArrangeDeducationActivity, and saved
 * to the list. It is then uploaded through the list's edit mode, where a row must be checked
 * first. Each screen's result travels back one step with reply, and the back key finishes the
 * compartment list. Checks cover the derived average, the rows the stub server stored, the
 * read-only state of an uploaded record, and the toasts of refused actions.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange;

import static com.qh.sj_books.clean_manage.CleanQualityTesting.finishLoading;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.open;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.reply;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.row;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.shown;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.sign;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.started;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.tap;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.text;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.CleanQualityTesting;
import com.qh.sj_books.clean_manage.out_skin_arrange.activity.OutSkinArrangeActivity;
import com.qh.sj_books.clean_manage.out_skin_arrange.activity.OutSkinArrangeDeducationActivity;
import com.qh.sj_books.clean_manage.out_skin_arrange.activity.OutSkinArrangeDeductionEditActivity;
import com.qh.sj_books.clean_manage.out_skin_arrange.activity.OutSkinArrangeEditActivity;
import com.qh.sj_books.clean_manage.out_skin_arrange.activity.UploadOutSkinArrangeLoading;
import com.qh.sj_books.clean_manage.out_skin_arrange.model.OutSideInfo;
import com.qh.sj_books.datebase.presenter.DBOutSideArrange;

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
 * Outside tidying (menu OutsideTidy): OutSkinArrangeActivity lists the records, the edit screen
 * scores a train's outside by compartment, the list's edit mode uploads what is checked with
 * SaveOutSideInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class OutSkinArrangeTest {
    // The edit form's rows, in OutSkinArrangeEditPresenter's order.
    private static final int TRAIN_CODE = 2, SIGN = 4, DEDUCTIONS = 5, AVERAGE = 6;
    // The deduction form's rows: skin, roof, windows.
    private static final int SKIN = 1, ROOF = 2;

    /**
     * A new stub server per test, stopped in tearDown.
     */
    private StubServer server;
    /**
     * Opened in setUp; the second test uses it only for its edit mode.
     */
    private OutSkinArrangeActivity list;

    @Before
    public void setUp() throws Exception {
        server = CleanQualityTesting.begin();
        list = open(OutSkinArrangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OutSkinArrangeActivity.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tidyingIsScoredSavedAndUploadedFromEditMode() throws Exception {
        shadowOf(list).clickMenuItem(R.id.menu_add);
        Intent toEdit = started(list, OutSkinArrangeEditActivity.class);
        OutSkinArrangeEditActivity edit = open(OutSkinArrangeEditActivity.class, toEdit);
        ListView form = (ListView) edit.findViewById(R.id.lv_fire_inspection_edit);
        // A new record's toolbar has a save item.
        assertNotNull(saveItem(edit));
        type(form, TRAIN_CODE, "T110");
        sign(edit, form, SIGN);
        tap(form, DEDUCTIONS);
        Intent toDeductions = started(edit, OutSkinArrangeDeducationActivity.class);
        OutSkinArrangeDeducationActivity deductions = open(OutSkinArrangeDeducationActivity.class, toDeductions);
        shadowOf(deductions).clickMenuItem(R.id.menu_add);
        Intent toForm = started(deductions, OutSkinArrangeDeductionEditActivity.class);
        OutSkinArrangeDeductionEditActivity compartment = open(OutSkinArrangeDeductionEditActivity.class, toForm);
        ListView rows = (ListView) compartment.findViewById(R.id.lv_fire_inspection_edit);
        type(rows, SKIN, "9");
        // Skin 9 and roof 10 leave the one compartment at 100 - 9 - 10 = 81.
        type(rows, ROOF, "10");
        shadowOf(compartment).clickMenuItem(R.id.menu_save);
        reply(deductions, toForm, compartment);
        // Back finishes the compartment list so its result can reach the edit form.
        deductions.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reply(edit, toDeductions, deductions);
        // With one compartment, the average equals its score, 81.
        assertEquals("81", text(row(form, AVERAGE), R.id.txt_info));
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        reply(list, toEdit, edit);

        // Edit mode brings up the check and upload buttons used below.
        shadowOf(list).clickMenuItem(R.id.menu_edit);
        // Pressing check before upload gives the upload something to send; without it, upload is
        // refused, as the second test shows.
        list.findViewById(R.id.btn_insepection_check).performClick();
        list.findViewById(R.id.btn_insepection_upload).performClick();
        Intent toUpload = started(list, UploadOutSkinArrangeLoading.class);
        finishLoading(list, toUpload, open(UploadOutSkinArrangeLoading.class, toUpload));

        JsonObject master = server.store().select("TB_CLN_OUTSIDE_MASTER", r -> true).get(0);
        assertEquals("T110", Store.text(master, "TRAIN_CODE"));
        assertEquals("81", Store.text(master, "AVG_SCORE"));
        JsonObject sent = server.store().select("TB_CLN_OUTSIDE_SLAVE", r -> true).get(0);
        // Skin, row 1, is sent as SCORE_1.
        assertEquals("9", Store.text(sent, "SCORE_1"));
        assertEquals("81", Store.text(sent, "SCORE_ACTUAL"));
        assertTrue(stored().get(0).getOutSideMaster().getIS_UPLOAD());

        // An uploaded record opens read-only: no save, and back leaves without asking.
        ListView records = (ListView) list.findViewById(R.id.lv_inspection);
        // Tapping the row's front view reopens the saved record on the edit screen.
        shown(records, 0).findViewById(R.id.swipelist_frontview).performClick();
        OutSkinArrangeEditActivity view = open(OutSkinArrangeEditActivity.class,
                started(list, OutSkinArrangeEditActivity.class));
        // An uploaded record opens without the save item.
        assertNull(saveItem(view));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // No confirmation dialog appears: back finishes the screen at once.
        assertTrue(view.isFinishing());
    }

    @Test
    public void roofIsAllOrNothingAndUploadWithoutChoiceAsksForOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutSkinArrangeDeducationActivity.class);
        // Opens the compartment list directly under master id M1, with no record on the edit
        // screen.
        OutSkinArrangeDeducationActivity deductions = open(OutSkinArrangeDeducationActivity.class,
                intent.putExtra("UUID", "M1"));
        shadowOf(deductions).clickMenuItem(R.id.menu_add);
        OutSkinArrangeDeductionEditActivity compartment = open(OutSkinArrangeDeductionEditActivity.class,
                started(deductions, OutSkinArrangeDeductionEditActivity.class));
        // A roof deduction of 5 is refused, because the roof takes its full 10 or nothing.
        type((ListView) compartment.findViewById(R.id.lv_fire_inspection_edit), ROOF, "5");
        shadowOf(compartment).clickMenuItem(R.id.menu_save);
        assertEquals("大顶, 只能扣10分", ShadowToast.getTextOfLatestToast());
        // The refused form stays open.
        assertFalse(compartment.isFinishing());

        shadowOf(list).clickMenuItem(R.id.menu_edit);
        // Upload in edit mode with nothing checked.
        list.findViewById(R.id.btn_insepection_upload).performClick();
        assertEquals("请选择上传数据.", ShadowToast.getTextOfLatestToast());
        // No upload screen is started.
        assertNull(shadowOf(list).getNextStartedActivityForResult());
    }

    private static MenuItem saveItem(Activity screen) {
        // Reads the toolbar's inflated menu; findItem returns null when the screen has no save
        // item, which is how an uploaded record shows.
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_save);
    }

    @SuppressWarnings("unchecked")
    private static List<OutSideInfo> stored() {
        return (List<OutSideInfo>) new DBOutSideArrange().get();
    }
}
