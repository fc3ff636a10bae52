/*
 * Drives the monthly cleaning screens under Robolectric, with a ServerRule server behind them. The
 * list activity's add menu starts the edit activity, which the test builds from the captured
 * intent, fills through its form ListView and saves, and then passes, with that intent, to
 * InspectionSupport.back. Saved cleanings are read two ways: locally through
 * DBMonthlyClingageInsoection, and, once uploaded, from the server's store. The editRequest field
 * carries the intent from newCleaning to save, so each save must follow the newCleaning that
 * opened its edit screen.
 */
package com.qh.sj_books.safe_inspection.monthly_clingage_inspection;

import static com.qh.sj_books.safe_inspection.InspectionSupport.back;
import static com.qh.sj_books.safe_inspection.InspectionSupport.front;
import static com.qh.sj_books.safe_inspection.InspectionSupport.idle;
import static com.qh.sj_books.safe_inspection.InspectionSupport.scan;
import static com.qh.sj_books.safe_inspection.InspectionSupport.screen;
import static com.qh.sj_books.safe_inspection.InspectionSupport.started;
import static com.qh.sj_books.safe_inspection.InspectionSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.CustomDatePicker.DatePickerDialog;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MONTH;
import com.qh.sj_books.datebase.presenter.DBMonthlyClingageInsoection;
import com.qh.sj_books.safe_inspection.InspectionSupport;
import com.qh.sj_books.safe_inspection.monthly_clingage_inspection.activity.MonthlyClingageInspectionActivity;
import com.qh.sj_books.safe_inspection.monthly_clingage_inspection.activity.MonthlyClingageInspectionEditActivity;
import com.qh.sj_books.safe_inspection.monthly_clingage_inspection.activity.UploadMonthlyClingageInspectionLoading;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ServerRule;
import stubserver.StubServer;

/**
 * MonthGreaseStain: monthly cleanings entered (the month from the month picker, the car and the
 * cleaning time from the QR scan), then all of them selected in the list's edit mode and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthlyClingageTest {

    @Rule
    public ServerRule serverRule = new ServerRule();
    /**
     * Set in setUp from the rule; only its store is read, and only after the upload.
     */
    private StubServer server;
    /**
     * Overwritten by every newCleaning call, so a save given an older edit screen would pass back
     * the wrong request.
     */
    private Intent editRequest;

    @Before
    public void setUp() throws Exception {
        server = serverRule.server;
        // Runs before any screen is built, in both tests.
        InspectionSupport.login();
    }

    @Test
    public void cleaningsAreSavedAndUploadedTogether() {
        MonthlyClingageInspectionActivity list = openList();
        // Each pass opens a new cleaning from the same list, so after both saves the list's
        // adapter must hold two rows.
        for (String car : new String[]{"25G-3501", "25G-3502"}) {
            MonthlyClingageInspectionEditActivity edit = newCleaning(list);
            ListView form = edit.findViewById(R.id.lv_fire_inspection_edit);
            // Builds row 0 through the adapter rather than reading the shown children. Its date
            // image opens the month picker, which is read back as the latest dialog.
            form.getAdapter().getView(0, null, form).findViewById(R.id.img_date).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // The month argument is zero-based, so picking 2024, 2, 15 stores CLEAN_MONTH
            // "2024-03" (asserted below), and the day is dropped.
            picker.updateDate(2024, 2, 15);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the dialog's posted work run before the scan reaches the same screen.
            idle();
            // The scanned text is a JSON object holding only compartment_no, for example
            // {"compartment_no":"25G-3501"}.
            scan(edit, "{\"compartment_no\":\"" + car + "\"}");
            fill(form);
            save(list, edit);
        }
        assertEquals(2, rows(list).getAdapter().getCount());
        // The picked year and zero-based month 2 come back as "2024-03".
        assertEquals("2024-03", stored().get(0).getCLEAN_MONTH());

        // Order matters: the check and upload buttons are used only after the edit menu item has
        // been clicked.
        shadowOf(list).clickMenuItem(R.id.menu_edit);
        list.findViewById(R.id.btn_insepection_check).performClick();
        list.findViewById(R.id.btn_insepection_upload).performClick();
        Intent request = started(list, UploadMonthlyClingageInspectionLoading.class);
        // The loading screen is built from the captured request, and idle lets its upload run
        // before its result goes back to the list.
        UploadMonthlyClingageInspectionLoading loading = screen(UploadMonthlyClingageInspectionLoading.class, request);
        idle();
        back(list, request, loading);

        // Both local rows are flagged as uploaded, not just the first one.
        assertTrue(stored().get(0).getIS_UPLOAD() && stored().get(1).getIS_UPLOAD());
        // An always-true predicate selects every row of the table.
        List<JsonObject> sent = server.store().select("TB_RSI_CLINGAGE_MONTH", r -> true);
        assertEquals(2, sent.size());
        assertEquals("2024-03", sent.get(0).get("CLEAN_MONTH").getAsString());
        // Both cleanings were filled with the same train code, so the second sent row shows it
        // too.
        assertEquals("K917", sent.get(1).get("TRAIN_CODE").getAsString());

        // An uploaded cleaning opens to be read only: no save or scan.
        front(rows(list), 0).performClick();
        // The intent that the row tap started builds the reopened edit screen.
        MonthlyClingageInspectionEditActivity opened = screen(MonthlyClingageInspectionEditActivity.class,
                started(list, MonthlyClingageInspectionEditActivity.class));
        idle();
        // An empty toolbar menu is how the read-only state shows: neither save nor scan is
        // offered.
        assertEquals(0, ((Toolbar) opened.findViewById(R.id.toolbar)).getMenu().size());
    }

    /** The car and who took it apart are required, and the cleaning time comes only from the scan. */
    @Test
    public void cleaningRules() {
        MonthlyClingageInspectionActivity list = openList();
        MonthlyClingageInspectionEditActivity edit = newCleaning(list);
        ListView form = edit.findViewById(R.id.lv_fire_inspection_edit);
        // The first save, with nothing typed, is refused for the car.
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请输入车号.", ShadowToast.getTextOfLatestToast());
        // Car and train code are now typed, but the dismantler at row 5 is still empty.
        type(form, 2, "25G-3501");
        type(form, 3, "K917");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请输入车辆拆卸人.", ShadowToast.getTextOfLatestToast());
        // Rows 3, 5 and 6 are now set, but no scan has been done, so the scan toast comes last.
        fill(form);
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请扫码.", ShadowToast.getTextOfLatestToast());
        // A refused save keeps the screen open and writes nothing locally.
        assertFalse(edit.isFinishing());
        assertTrue(stored().isEmpty());
    }

    private static MonthlyClingageInspectionActivity openList() {
        return Robolectric.buildActivity(MonthlyClingageInspectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MonthlyClingageInspectionActivity.class)).setup().get();
    }

    private MonthlyClingageInspectionEditActivity newCleaning(MonthlyClingageInspectionActivity list) {
        // The add menu only starts the edit activity; started captures its intent and screen
        // builds it.
        shadowOf(list).clickMenuItem(R.id.menu_add);
        editRequest = started(list, MonthlyClingageInspectionEditActivity.class);
        return screen(MonthlyClingageInspectionEditActivity.class, editRequest);
    }

    /** Train code, who took the car apart, who watched (the cleaner is the user). */
    private static void fill(ListView form) {
        // Form positions: 3 train code, 5 dismantler, 6 watcher. Row 2, the car, comes from the
        // scan or from type.
        type(form, 3, "K917");
        type(form, 5, "李四");
        type(form, 6, "王五");
    }

    private void save(MonthlyClingageInspectionActivity list, MonthlyClingageInspectionEditActivity edit) {
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // isFinishing is true only when every check passed and the save went through.
        assertTrue(edit.isFinishing());
        back(list, editRequest, edit);
    }

    private static ListView rows(MonthlyClingageInspectionActivity list) {
        return list.findViewById(R.id.lv_inspection);
    }

    private static List<TB_RSI_CLINGAGE_MONTH> stored() {
        // Unchecked cast of the presenter's result to the bean list. An empty list means nothing
        // was stored.
        return (List<TB_RSI_CLINGAGE_MONTH>) DBMonthlyClingageInsoection.get();
    }
}
