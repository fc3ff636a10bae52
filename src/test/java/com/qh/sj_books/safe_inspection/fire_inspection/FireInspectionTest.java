/*
 * Drives the fire inspection screens with Robolectric and a server rule. A row is added from the
 * list's menu and filled through the form: the train code, both section ends, and the part from a
 * scanned QR code. It is then saved and either uploaded or deleted from its list row. Saved
 * records are read back from the local database through stored(), and sent ones from the server's
 * FireInspection table. newInspection sets editRequest and save uses it, so newInspection must
 * come first for each form.
 */
package com.qh.sj_books.safe_inspection.fire_inspection;

import static com.qh.sj_books.safe_inspection.InspectionSupport.back;
import static com.qh.sj_books.safe_inspection.InspectionSupport.clickInRow;
import static com.qh.sj_books.safe_inspection.InspectionSupport.clickRow;
import static com.qh.sj_books.safe_inspection.InspectionSupport.confirm;
import static com.qh.sj_books.safe_inspection.InspectionSupport.idle;
import static com.qh.sj_books.safe_inspection.InspectionSupport.scan;
import static com.qh.sj_books.safe_inspection.InspectionSupport.screen;
import static com.qh.sj_books.safe_inspection.InspectionSupport.started;
import static com.qh.sj_books.safe_inspection.InspectionSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.datebase.presenter.DBFireInspection;
import com.qh.sj_books.safe_inspection.InspectionSupport;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.fire_inspection.activity.FireInspectionActivity;
import com.qh.sj_books.safe_inspection.fire_inspection.activity.FireInspectionEditActivity;
import com.qh.sj_books.safe_inspection.fire_inspection.activity.UploadFirespectionLoading;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ServerRule;
import stubserver.StubServer;

/**
 * PreventFire: a fire inspection entered on the edit form (the inspected part from a QR scan),
 * listed, uploaded to the server stand-in and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FireInspectionTest {

    /**
     * JUnit makes a new rule instance for each test; its server's store shows what the upload
     * sent.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = serverRule.server;
        InspectionSupport.login();
    }

    @Test
    public void inspectionIsSavedListedAndUploaded() {
        FireInspectionActivity list = openList();
        FireInspectionEditActivity edit = newInspection(list);
        ListView form = edit.findViewById(R.id.lv_fire_inspection_edit);
        // The lower-case k917 is saved as K917, as the assertion below shows.
        fill(edit, form, "k917");
        // 存在问题 through the text editor
        clickRow(form, 6);
        Intent detail = started(edit, CommonEditDetailActivity.class);
        // Result code 1 with position 6 and the text is the editor's answer; the form puts the
        // text into row 6, which is saved as PROBLEM.
        shadowOf(edit).receiveResult(detail, 1, new Intent().putExtra("position", 6).putExtra("info", "灭火器过期"));
        save(list, edit);

        assertEquals(1, rows(list).getAdapter().getCount());
        FireInspection saved = stored().get(0);
        assertEquals("K917", saved.getTRAIN_CODE());
        // The section's two ends are joined with a hyphen, so 西宁 and 兰州 become 西宁-兰州.
        assertEquals("西宁-兰州", saved.getCHECK_SECTION());
        assertEquals("配电室", saved.getCHECK_POSITION());
        assertEquals("灭火器过期", saved.getPROBLEM());
        // Saving also records the begin end as the first begin-section history entry.
        assertEquals("西宁", AppPreference.getInstance().getBeginInspectionSectionHistory().get(0).getHistory());

        upload(list, 0);

        // The local record is flagged uploaded, and the server got one row with the same train
        // code and problem.
        assertTrue(stored().get(0).getIS_UPLOAD());
        List<JsonObject> sent = server.store().select("FireInspection", r -> true);
        assertEquals(1, sent.size());
        assertEquals("K917", sent.get(0).get("TRAIN_CODE").getAsString());
        assertEquals("灭火器过期", sent.get(0).get("PROBLEM").getAsString());
    }

    /** The form's rules, in their order: train code given and well formed, part, section. */
    @Test
    public void incompleteFormIsNotSaved() {
        // Started without the list's intent, since only the save rules are checked here.
        FireInspectionEditActivity edit = Robolectric.buildActivity(FireInspectionEditActivity.class).setup().get();
        ListView form = edit.findViewById(R.id.lv_fire_inspection_edit);

        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请输入车次.", ShadowToast.getTextOfLatestToast());
        // GD12 is present but fails the format rule; K917 passes it, and the next rule's message
        // appears.
        type(form, 1, "GD12");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("车次格式输入不正确.", ShadowToast.getTextOfLatestToast());
        type(form, 1, "K917");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请输入巡检部位.", ShadowToast.getTextOfLatestToast());
        scan(edit, "{\"fun\":\"配电室\"}");
        // Only the begin end is typed and the section rule still refuses, so one end is not
        // enough.
        type(form, 3, R.id.act_one, "西宁");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请输入巡检区段.", ShadowToast.getTextOfLatestToast());

        // Every refused save keeps the form open and stores nothing.
        assertFalse(edit.isFinishing());
        assertTrue(stored().isEmpty());
    }

    /** A failed upload (no server at the address) leaves the record not uploaded; delete removes it. */
    @Test
    public void failedUploadKeepsRecordForLaterAndDeleteRemovesIt() {
        FireInspectionActivity list = openList();
        FireInspectionEditActivity edit = newInspection(list);
        fill(edit, edit.findViewById(R.id.lv_fire_inspection_edit), "K917");
        save(list, edit);

        // Points the web service address at a port where the connection fails.
        AppPreference.getInstance().setWsUrl("127.0.0.1:1");
        upload(list, 0);
        assertEquals("网络连接失败..", ShadowToast.getTextOfLatestToast());
        // The record stays not uploaded, so it can be sent later.
        assertFalse(stored().get(0).getIS_UPLOAD());

        // Deleting takes the row's button plus the dialog's confirmation; both the database and
        // the list lose the record.
        clickInRow(rows(list), 0, R.id.sv_del);
        confirm();
        assertTrue(stored().isEmpty());
        assertEquals(0, rows(list).getAdapter().getCount());
    }

    private static FireInspectionActivity openList() {
        return Robolectric.buildActivity(FireInspectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FireInspectionActivity.class)).setup().get();
    }

    /**
     * Written by newInspection and read by save, to return the form's result to the list that
     * started it.
     */
    private Intent editRequest;

    private FireInspectionEditActivity newInspection(FireInspectionActivity list) {
        shadowOf(list).clickMenuItem(R.id.menu_add);
        editRequest = started(list, FireInspectionEditActivity.class);
        return screen(FireInspectionEditActivity.class, editRequest);
    }

    /** Train code, the section's two ends, and the inspected part from the scanned QR code. */
    private static void fill(FireInspectionEditActivity edit, ListView form, String trainCode) {
        type(form, 1, trainCode);
        type(form, 3, R.id.act_one, "西宁");
        type(form, 3, R.id.act_two, "兰州");
        scan(edit, "{\"fun\":\"配电室\"}");
    }

    private void save(FireInspectionActivity list, FireInspectionEditActivity edit) {
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // A save that passes every rule finishes the form.
        assertTrue(edit.isFinishing());
        back(list, editRequest, edit);
    }

    /** The row's upload button, the dialog's 上传, and the upload screen's answer. */
    private static void upload(FireInspectionActivity list, int row) {
        clickInRow(rows(list), row, R.id.sv_upload);
        confirm();
        Intent request = started(list, UploadFirespectionLoading.class);
        UploadFirespectionLoading loading = screen(UploadFirespectionLoading.class, request);
        // Unlike the grease stain upload, there is no polling loop; running the queued work is
        // enough for the screen to finish, as asserted next.
        idle();
        assertTrue(loading.isFinishing());
        back(list, request, loading);
    }

    private static ListView rows(FireInspectionActivity list) {
        return list.findViewById(R.id.lv_inspection);
    }

    private static List<FireInspection> stored() {
        // Reads every stored fire inspection.
        return (List<FireInspection>) new DBFireInspection().get();
    }
}
