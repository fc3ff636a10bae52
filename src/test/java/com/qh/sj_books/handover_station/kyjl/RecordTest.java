/*
 * Tests the passenger record screens under Robolectric against the StubServer from ServerRule,
 * with the crew leader logged in before each test. A record is filled in through the edit form's
 * rows and the replies of the choosers those rows open, then saved. It is read back from the
 * server table and from the list screen. Invalid forms are checked by their toasts and an empty
 * table. Deletion starts from a row put straight into the store. openList and openEdit build the
 * screens with the intents the app itself would use.
 */
package com.qh.sj_books.handover_station.kyjl;

import static com.qh.sj_books.handover_station.HandoverSupport.click;
import static com.qh.sj_books.handover_station.HandoverSupport.idle;
import static com.qh.sj_books.handover_station.HandoverSupport.reply;
import static com.qh.sj_books.handover_station.HandoverSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.handover_station.HandoverSupport;
import com.qh.sj_books.handover_station.common.contact.avticity.ContactsActivity;
import com.qh.sj_books.handover_station.kyjl.activity.RecordActivity;
import com.qh.sj_books.handover_station.kyjl.activity.edit.RecordEditActivity;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ServerRule;
import stubserver.StubServer;

/**
 * PassengeRecord: the passenger records of the leader's team, entered, edited, listed and deleted
 * through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * The server table the edit screen uploads records to.
     */
    private static final String TABLE = "TB_BUS_PASSENGER_RECORD";

    @Rule
    public final ServerRule serverRule = new ServerRule();
    private StubServer server;

    @Before
    public void setUp() {
        server = serverRule.server;
        HandoverSupport.login();
    }

    /** New, then edit: the record is uploaded, listed, opened from its row and uploaded again. */
    @Test
    public void recordIsEnteredThenEdited() {
        ActivityController<RecordActivity> list = openList();
        // menu_add starts the edit screen, and openEdit builds it from the intent that was
        // started.
        shadowOf(list.get()).clickMenuItem(R.id.menu_add);
        RecordEditActivity edit = openEdit(list.get());
        ListView form = edit.findViewById(R.id.lv_edit);
        // Form rows used: 0 and 1 are typed (1 is the title), 2 opens the content editor, and 6
        // opens the station chooser. Each reply carries the row's position so the answer lands in
        // that row.
        type(form, 0, "1");
        type(form, 1, "遗失物品");
        click(form, 2);
        reply(edit, CommonEditDetailActivity.class, new Intent().putExtra("position", 2).putExtra("info", "钱包一个"));
        click(form, 6);
        DepartMentModel unit = new DepartMentModel();
        unit.setDeptcode("S04");
        unit.setDeptname("西宁");
        reply(edit, ContactsActivity.class, new Intent().putExtra("position", 6).putExtra("DepartMentModel", unit));
        // clickMenuItem does not idle the looper, so idle is called to let the upload answer
        // finish the screen.
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        idle();
        assertTrue(edit.isFinishing());

        // Pausing and resuming reloads the list from the server.
        list.pause().resume();
        idle();
        ListView rows = list.get().findViewById(R.id.lv_passenger);
        // populateItems lays out the rows so getChildAt returns the first row's view.
        shadowOf(rows).populateItems();
        assertEquals("西宁", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_unit)).getText().toString());
        // Tapping the front view of the swipe row opens that record for editing.
        rows.getChildAt(0).findViewById(R.id.swipelist_frontview).performClick();
        edit = openEdit(list.get());
        form = edit.findViewById(R.id.lv_edit);
        // Only the title changes on the second save.
        type(form, 1, "遗失钱包");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        idle();

        List<JsonObject> saved = server.store().select(TABLE, r -> true);
        // The second save updates the same record rather than adding one; the content and unit
        // from the first save are kept.
        assertEquals(1, saved.size());
        assertEquals("遗失钱包", saved.get(0).get("RECORD_TITLE").getAsString());
        assertEquals("钱包一个", saved.get(0).get("RECORD_CONTENT").getAsString());
        assertEquals("S04", saved.get(0).get("RECORD_SIGN_DEPT_CODE").getAsString());
    }

    /** The form's rules: the title's length, the content required. */
    @Test
    public void invalidRecordIsNotUploaded() {
        // Built without an intent, as a new record.
        RecordEditActivity edit = Robolectric.buildActivity(RecordEditActivity.class).setup().get();
        ListView form = edit.findViewById(R.id.lv_edit);
        type(form, 0, "1");
        // A 21-character title fails the length check before anything is uploaded.
        type(form, 1, "一二三四五六七八九十一二三四五六七八九十一");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("标题输入过长.", ShadowToast.getTextOfLatestToast());
        type(form, 1, "遗失物品");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // With a valid title, the empty content is the next check that fails.
        assertEquals("请输入记录内容.", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // Neither failed save reached the server.
        assertTrue(server.store().select(TABLE, r -> true).isEmpty());
    }

    /** Delete: the record leaves the server and the list. */
    @Test
    public void recordIsDeleted() {
        // The seeded record is dated today and belongs to team D010101, so it appears in the
        // leader's list.
        JsonObject record = new JsonObject();
        record.addProperty("RECORD_ID", "R1");
        record.addProperty("RECORD_DATE", com.qh.sj_books.common.tools.AppDate.getSystemDate());
        record.addProperty("INSERT_DEPT_CODE", "D010101");
        server.store().put(TABLE, "RECORD_ID", record);
        ActivityController<RecordActivity> list = openList();
        ListView rows = list.get().findViewById(R.id.lv_passenger);
        assertEquals(1, rows.getAdapter().getCount());

        // Deleting from a fresh row view asks for confirmation; the positive button then removes
        // the record.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.sv_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The row leaves both the adapter and the server table.
        assertEquals(0, rows.getAdapter().getCount());
        assertTrue(server.store().select(TABLE, r -> true).isEmpty());
    }

    /**
     * The explicit intent mirrors how the app starts the list; idle lets the list download fill
     * the adapter before it is read.
     */
    private ActivityController<RecordActivity> openList() {
        ActivityController<RecordActivity> list = Robolectric.buildActivity(RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)).setup();
        idle();
        return list;
    }

    /**
     * Checks that the list started RecordEditActivity and builds it with that same intent, so the
     * edit screen sees the extras that choose between a new record and an existing one.
     */
    private static RecordEditActivity openEdit(RecordActivity list) {
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(RecordEditActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RecordEditActivity.class, intent).setup().get();
    }
}
