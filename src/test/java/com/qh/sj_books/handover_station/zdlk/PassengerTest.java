/*
 * Drives the focus-traveller list and edit screens under Robolectric and checks the rows that
 * reach the ServerRule server's store. The upload test fills the form with fillRequired, answers
 * the text editor and the station list with reply, saves, and then reads both the stored record
 * and the reloaded list. The validation test saves twice, first with nothing filled and then with
 * a bad train code, and expects a toast each time and nothing stored. The delete test seeds three
 * records with different SERVER_STATUS values and deletes through the delete helper, which taps
 * the row's button and confirms the dialog.
 */
package com.qh.sj_books.handover_station.zdlk;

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

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.handover_station.HandoverSupport;
import com.qh.sj_books.handover_station.common.contact.avticity.ContactsActivity;
import com.qh.sj_books.handover_station.zdlk.activity.PassengerActivity;
import com.qh.sj_books.handover_station.zdlk.activity.edit.PassengerEditActivity;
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
 * FocusTraveler: the focus travellers of the leader's team, entered, uploaded, listed and deleted
 * through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerTest {
    /**
     * The store table for every read and write in this class.
     */
    private static final String TABLE = "TB_BUS_ZDLK_SERVER";

    /**
     * Starts a server for each test; seed and the store assertions share it through the server
     * field.
     */
    @Rule
    public final ServerRule serverRule = new ServerRule();
    private StubServer server;

    @Before
    public void setUp() {
        server = serverRule.server;
        // Runs before each test, so the screens are built with a user already logged in.
        HandoverSupport.login();
    }

    @Test
    public void newTravellerIsUploadedAndListed() {
        ActivityController<PassengerActivity> list = openList();
        shadowOf(list.get()).clickMenuItem(R.id.menu_add);
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        // The add item must start the edit screen, which is then built from that same intent.
        assertEquals(PassengerEditActivity.class.getName(), intent.getComponent().getClassName());
        PassengerEditActivity edit = Robolectric.buildActivity(PassengerEditActivity.class, intent).setup().get();
        ListView form = edit.findViewById(R.id.lv_edit);
        // The train code is typed in lower case; the stored record below is expected to hold it as
        // K917.
        fillRequired(form, "k917");
        // 服务内容 through the text editor, 到站 through the station list.
        click(form, 12);
        reply(edit, CommonEditDetailActivity.class, new Intent().putExtra("position", 12).putExtra("info", "协助上车"));
        // Row 7 opens the station list; its answer carries a DepartMentModel under the key
        // DepartMentModel with code S04.
        click(form, 7);
        DepartMentModel station = new DepartMentModel();
        station.setDeptcode("S04");
        station.setDeptname("西宁");
        reply(edit, ContactsActivity.class, new Intent().putExtra("position", 7).putExtra("DepartMentModel", station));

        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // Saving uploads through the looper; the edit screen finishes only after the idle.
        idle();

        assertTrue(edit.isFinishing());
        List<JsonObject> saved = server.store().select(TABLE, r -> true);
        assertEquals(1, saved.size());
        JsonObject record = saved.get(0);
        // Worked values: k917 is stored as K917, S04 as the arrival station code, the text as the
        // content, and the logged-in user's dept code D010101.
        assertEquals("K917", record.get("SERVER_TRAINCODE").getAsString());
        assertEquals("S04", record.get("SERVER_ARR_STATION_CODE").getAsString());
        assertEquals("协助上车", record.get("SERVER_CONTENT").getAsString());
        assertEquals("D010101", record.get("INSERT_DEPT_CODE").getAsString());

        // A pause and resume, then idle, so the list reloads and counts the new record.
        list.pause().resume();
        idle();
        assertEquals(1, rows(list.get()).getAdapter().getCount());
    }

    /** The form's rules stop the upload with the screen's message: a required field, the train code. */
    @Test
    public void invalidFormIsNotUploaded() {
        // Built without an intent and with nothing filled in.
        PassengerEditActivity edit = Robolectric.buildActivity(PassengerEditActivity.class).setup().get();
        ListView form = edit.findViewById(R.id.lv_edit);

        // With every field empty, save stops at the first required field, the number in row 0, and
        // shows its toast.
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请输入编号.", ShadowToast.getTextOfLatestToast());

        // Every required field is filled, but GD12 fails the train-code rule, while k917 in the
        // upload test passes it.
        fillRequired(form, "GD12");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("车次输入不合法.", ShadowToast.getTextOfLatestToast());

        // Neither refusal finishes the screen or writes to the store.
        assertFalse(edit.isFinishing());
        assertTrue(server.store().select(TABLE, r -> true).isEmpty());
    }

    /** Delete: a signed traveller stays; an unsigned one leaves the server and the list; the server's refusal is shown. */
    @Test
    public void deleteKeepsSignedTravellers() {
        // Three records, the middle one with SERVER_STATUS 1, which the delete step treats as
        // signed.
        seed("P1", 0);
        seed("P2", 1);
        seed("P3", 0);
        ActivityController<PassengerActivity> list = openList();
        assertEquals(3, rows(list.get()).getAdapter().getCount());

        // Row 1 is the signed record: the signed toast appears and nothing is removed.
        delete(list.get(), 1);
        assertEquals("已签收,无法删除..", ShadowToast.getTextOfLatestToast());

        // Row 0 is unsigned, so it goes from both the server and the list, taking each count from
        // 3 to 2.
        delete(list.get(), 0);
        assertEquals(2, rows(list.get()).getAdapter().getCount());
        assertEquals(2, server.store().select(TABLE, r -> true).size());

        // Emptying the table leaves nothing on the server to delete, so the next delete fails, its
        // toast shows, and the list keeps 2 rows.
        server.store().delete(TABLE, r -> true);
        delete(list.get(), 1);
        assertEquals("删除失败,请重试..", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(list.get()).getAdapter().getCount());
    }

    private ActivityController<PassengerActivity> openList() {
        // setup() runs create, start and resume; the idle lets the list's first load from the
        // server land.
        ActivityController<PassengerActivity> list = Robolectric.buildActivity(PassengerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PassengerActivity.class)).setup();
        idle();
        return list;
    }

    private void seed(String id, int status) {
        JsonObject record = new JsonObject();
        record.addProperty("SERVER_ID", id);
        // Dated today through the app's date helper, so the list shows it.
        record.addProperty("SERVER_DATE", AppDate.getSystemDate());
        record.addProperty("SERVER_NAME", id);
        // The logged-in user's dept code, so the record belongs to that team.
        record.addProperty("INSERT_DEPT_CODE", "D010101");
        // 0 is unsigned and 1 is signed, as deleteKeepsSignedTravellers expects.
        record.addProperty("SERVER_STATUS", status);
        // Keyed by SERVER_ID, so a second seed with the same id replaces the first.
        server.store().put(TABLE, "SERVER_ID", record);
    }

    private static ListView rows(PassengerActivity activity) {
        return activity.findViewById(R.id.lv_passenger);
    }

    /** The row's delete button, then the dialog's 删除. */
    private static void delete(PassengerActivity activity, int row) {
        ListView lv = rows(activity);
        // getView builds the row on the spot, so it works without populateItems; its delete button
        // raises the dialog whose positive button is clicked next.
        lv.getAdapter().getView(row, null, lv).findViewById(R.id.sv_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server call and the list update run through the looper, so callers can assert right
        // after this returns.
        idle();
    }

    private static void fillRequired(ListView form, String trainCode) {
        // Rows typed are 0 to 2, 4 to 6, 8, 10, 11 and 15; rows 7 and 12 are answered through
        // other screens, and the rest stay empty.
        type(form, 0, "A001");
        type(form, 1, "西宁局");
        type(form, 2, "第一客运段");
        type(form, 4, "王五");
        type(form, 5, trainCode);
        type(form, 6, "兰州");
        type(form, 8, "05车12号");
        type(form, 10, "轮椅");
        type(form, 11, "李四");
        type(form, 15, "赵六");
    }
}
