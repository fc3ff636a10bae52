/*
 * Drives the telegraph list and edit screens under Robolectric against the in-process server that
 * ServerRule starts, then reads that server's store to check the result. setUp logs in before
 * every test. The send test walks from the list to the edit screen, then into the unit chooser and
 * the text editor, and feeds each answer back by hand. The other two tests first seed one
 * telegraph row and one detail row that share a TEL_ID, then open or delete it. openList builds
 * the list screen and idles, so the server's answer is applied before any row is read.
 */
package com.qh.sj_books.handover_station.tldb;

import static com.qh.sj_books.handover_station.HandoverSupport.click;
import static com.qh.sj_books.handover_station.HandoverSupport.clickText;
import static com.qh.sj_books.handover_station.HandoverSupport.idle;
import static com.qh.sj_books.handover_station.HandoverSupport.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.handover_station.HandoverSupport;
import com.qh.sj_books.handover_station.common.unit.activity.ChoseUnitActivity;
import com.qh.sj_books.handover_station.tldb.activity.TelegraphActivity;
import com.qh.sj_books.handover_station.tldb.activity.edit.TelegraphEditActivity;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;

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
 * RailWayTelegraph: telegraphs sent to the units chosen from the unit tree, listed, opened and
 * deleted through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TelegraphTest {
    /**
     * The rule starts a server for each test; seed writes to its store and the assertions read
     * from it.
     */
    @Rule
    public final ServerRule serverRule = new ServerRule();
    private StubServer server;

    @Before
    public void setUp() {
        // Kept in a field so tests and seed reach the store without going through the rule each
        // time.
        server = serverRule.server;
        // Runs before each test, so every screen below is built with a user already logged in.
        HandoverSupport.login();
    }

    @Test
    public void telegraphIsSentToChosenUnit() {
        ActivityController<TelegraphActivity> list = openList();
        // Robolectric records started activities but never launches them, so the recorded intent
        // is replayed into a new activity on the next lines.
        shadowOf(list.get()).clickMenuItem(R.id.menu_add);
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        TelegraphEditActivity edit = Robolectric.buildActivity(TelegraphEditActivity.class, intent).setup().get();
        ListView form = edit.findViewById(R.id.lv_edit);

        // Row 0 of the form starts the unit chooser; its answer is handed back by hand with
        // receiveResult further down.
        click(form, 0);
        Intent started = shadowOf(edit).getNextStartedActivity();
        ChoseUnitActivity chose = Robolectric.buildActivity(ChoseUnitActivity.class, started).setup().get();
        // Lets the chooser finish filling its unit tree before its labels are tapped.
        idle();
        // Two taps: the first opens the station group, the second picks the station inside it.
        clickText(chose.findViewById(R.id.container), "车站");
        clickText(chose.findViewById(R.id.container), "西宁站");
        // The back key closes the chooser, which the test expects to leave result code 1 with the
        // chosen unit in its result intent.
        chose.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(chose).getResultCode());
        // Delivers the chooser's result to the edit screen as if it had returned normally, using
        // the same intent as the request.
        shadowOf(edit).receiveResult(started, 1, shadowOf(chose).getResultIntent());

        click(form, 2);
        // reply answers the text editor with the extras the edit screen reads back: position 2
        // names the form row, info carries the text.
        reply(edit, CommonEditDetailActivity.class, new Intent().putExtra("position", 2).putExtra("info", "K917次停运"));
        shadowOf(edit).clickMenuItem(R.id.menu_send);
        // Sending runs through the looper; only after idling has the edit screen finished, which
        // here marks a successful send.
        idle();
        assertTrue(edit.isFinishing());

        // A pause and resume, then idle, so the list shows the telegraph just sent before its rows
        // are read.
        list.pause().resume();
        idle();
        ListView rows = list.get().findViewById(R.id.lv_telegraph);
        // populateItems lays out the row views so that getChildAt(0) is not null.
        shadowOf(rows).populateItems();
        assertEquals("西宁站", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_zs)).getText().toString());
        // One detail row for the one chosen unit, with the station's unit code and TYPE 0, the
        // same values seed writes for a main unit.
        List<JsonObject> details = server.store().select("TB_BUS_TELEGRAPH_DETAIL", r -> true);
        assertEquals(1, details.size());
        assertEquals("0201000000", details.get(0).get("UNIT_CODE").getAsString());
        assertEquals(0, details.get(0).get("TYPE").getAsInt());
    }

    /** Without a main unit nothing is sent; a telegraph sent before opens read-only, its units in a list. */
    @Test
    public void mainUnitIsRequiredAndSentTelegraphIsReadOnly() {
        // Built without an intent and with no unit chosen, so send must stop at the main-unit
        // check and show its toast.
        TelegraphEditActivity edit = Robolectric.buildActivity(TelegraphEditActivity.class).setup().get();
        shadowOf(edit).clickMenuItem(R.id.menu_send);
        assertEquals("请选择主送单位.", ShadowToast.getTextOfLatestToast());

        seed("T1");
        ActivityController<TelegraphActivity> list = openList();
        ListView rows = list.get().findViewById(R.id.lv_telegraph);
        shadowOf(rows).populateItems();
        // The row's front view is tapped, not its delete button, which opens the telegraph in the
        // edit screen.
        rows.getChildAt(0).findViewById(R.id.swipelist_frontview).performClick();
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        TelegraphEditActivity sent = Robolectric.buildActivity(TelegraphEditActivity.class, intent).setup().get();
        idle();
        // A sent telegraph's toolbar has no send item.
        assertEquals(null, ((Toolbar) sent.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_send));
        // The unit row now shows a dialog and starts no chooser, which the two assertions below
        // check.
        click((ListView) sent.findViewById(R.id.lv_edit), 0);
        idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(null, shadowOf(sent).getNextStartedActivity());
    }

    @Test
    public void telegraphIsDeletedWithItsUnits() {
        seed("T1");
        ActivityController<TelegraphActivity> list = openList();
        ListView rows = list.get().findViewById(R.id.lv_telegraph);
        // getView builds the row directly, so no populateItems is needed; its delete button raises
        // the confirmation dialog clicked next.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.sv_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After the positive button and an idle, the list is empty, and the store holds neither
        // the telegraph nor its detail row.
        assertEquals(0, rows.getAdapter().getCount());
        assertTrue(server.store().select("TB_BUS_TELEGRAPH", r -> true).isEmpty());
        assertTrue(server.store().select("TB_BUS_TELEGRAPH_DETAIL", r -> true).isEmpty());
    }

    private ActivityController<TelegraphActivity> openList() {
        // setup() runs create, start and resume; the idle after it lets the first load from the
        // server land.
        ActivityController<TelegraphActivity> list = Robolectric.buildActivity(TelegraphActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TelegraphActivity.class)).setup();
        idle();
        return list;
    }

    /** A telegraph of today from the leader's team to 西宁站. */
    private void seed(String id) {
        JsonObject telegraph = new JsonObject();
        telegraph.addProperty("TEL_ID", id);
        // The date comes from the app's own date helper, so the record falls on today, the day the
        // list is read.
        telegraph.addProperty("TEL_DATE", AppDate.getSystemDate());
        telegraph.addProperty("TEL_CONTENT", "K917次停运");
        // D010101 is the dept code the logged-in leader account carries, so the record belongs to
        // the user's team.
        telegraph.addProperty("INSERT_DEPT_CODE", "D010101");
        // The store keys each row by the named field; the detail row refers back by TEL_ID and
        // gets DETAIL_ID id plus "-1", for example T1-1.
        server.store().put("TB_BUS_TELEGRAPH", "TEL_ID", telegraph);
        JsonObject detail = new JsonObject();
        detail.addProperty("DETAIL_ID", id + "-1");
        detail.addProperty("TEL_ID", id);
        detail.addProperty("UNIT_CODE", "0201000000");
        detail.addProperty("UNIT_NAME", "西宁站");
        detail.addProperty("TYPE", 0);
        server.store().put("TB_BUS_TELEGRAPH_DETAIL", "DETAIL_ID", detail);
    }
}
