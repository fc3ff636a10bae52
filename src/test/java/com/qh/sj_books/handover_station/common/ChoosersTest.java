/*
 * Tests the two choosers the handover edit screens open, under Robolectric against the StubServer
 * that ServerRule provides, with the crew leader logged in before each test. The station tests
 * check the downloaded list, search by initials, the result handed back to the caller and the copy
 * kept in preferences. The unit tests build the tree either from the kept list or from a download,
 * tap nodes by their text, and read the chosen units back as telegraph details from the result
 * intent. The failure tests stop the server before the screen opens and check the toast shown.
 */
package com.qh.sj_books.handover_station.common;

import static com.qh.sj_books.handover_station.HandoverSupport.clickText;
import static com.qh.sj_books.handover_station.HandoverSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.contact.SortModel;
import com.qh.sj_books.handover_station.HandoverSupport;
import com.qh.sj_books.handover_station.common.contact.avticity.ContactsActivity;
import com.qh.sj_books.handover_station.common.unit.activity.ChoseUnitActivity;
import com.qh.sj_books.handover_station.tldb.model.TB_BUS_TELEGRAPH_DETAIL;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ServerRule;
import stubserver.StubServer;

/**
 * The choosers the edit screens open: the station list (ContactsActivity) and the unit tree
 * (ChoseUnitActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {
    /**
     * The rule provides the server; the tests read its data and stop it to make downloads fail.
     */
    @Rule
    public final ServerRule serverRule = new ServerRule();
    private StubServer server;

    @Before
    public void setUp() {
        server = serverRule.server;
        // Each test runs with the crew leader logged in.
        HandoverSupport.login();
    }

    /** Stations by pinyin initial, searched by the initials of their spelling; the row tapped goes back with the caller's row. */
    @Test
    public void stationIsChosenFromSearchedList() {
        // The position extra is the caller's form row; it must come back unchanged in the result
        // (checked below) so the caller knows which row to fill.
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class,
                new Intent().putExtra("position", 7)).setup().get();
        // Lets the station download reach the list before it is counted.
        idle();
        ListView rows = contacts.findViewById(R.id.lv_contacts);
        // All six stations are listed, in sorted order, with the first and last entries checked.
        assertEquals(6, rows.getAdapter().getCount());
        assertEquals("北京西", ((SortModel) rows.getAdapter().getItem(0)).getStation());
        assertEquals("西宁", ((SortModel) rows.getAdapter().getItem(5)).getStation());

        ((EditText) contacts.findViewById(R.id.et_search)).setText("xn");
        // Typing "xn" narrows the six stations to the single one whose spelling starts with those
        // initials.
        assertEquals(1, rows.getAdapter().getCount());
        // The tap sets result code 1 with the caller's position and the station as a
        // DepartMentModel.
        shadowOf(rows).performItemClick(0);

        assertEquals(1, shadowOf(contacts).getResultCode());
        Intent result = shadowOf(contacts).getResultIntent();
        assertEquals(7, result.getIntExtra("position", -1));
        assertEquals("S04", ((DepartMentModel) result.getSerializableExtra("DepartMentModel")).getDeptcode());
        // The downloaded station list is kept in preferences.
        assertFalse(AppPreference.getInstance().getStationList().isEmpty());
    }

    @Test
    public void failedStationDownloadIsShown() {
        // With the server stopped, the station download fails and the screen shows the retry toast
        // instead of a list.
        server.stop();
        Robolectric.buildActivity(ContactsActivity.class).setup();
        idle();
        assertEquals("获取数据失败,请重试..", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The tree kept from the last download: the caller's units stay chosen, a unit is chosen once or
     * taken out of the chosen list, and each comes back as a detail of the caller's telegraph and type.
     */
    @Test
    public void unitsComeBackAsTelegraphDetails() {
        // Seeding the kept unit list from the server's "units" data makes the screen build its
        // tree from preferences.
        AppPreference.getInstance().setUnitList(StubServer.gson().toJson(server.data("units")));
        // The caller's existing detail, which must come back first and unchanged in the result.
        TB_BUS_TELEGRAPH_DETAIL chosen = new TB_BUS_TELEGRAPH_DETAIL();
        chosen.setDETAIL_ID("D1");
        chosen.setTEL_ID("T1");
        chosen.setTYPE(1);
        chosen.setUNIT_CODE("0201000000");
        chosen.setUNIT_NAME("西宁站");
        ArrayList<TB_BUS_TELEGRAPH_DETAIL> details = new ArrayList<>();
        details.add(chosen);
        Intent intent = new Intent().putExtra("TB_BUS_TELEGRAPH_DETAIL", details)
                .putExtra("TEL_ID", "T1").putExtra("TYPE", 1).putExtra("Position", 1);
        ChoseUnitActivity chose = Robolectric.buildActivity(ChoseUnitActivity.class, intent).setup().get();
        idle();

        // "车站" and "客运处" only open branches. "兰州站" is tapped twice yet chosen once, and "第一客运段" is
        // chosen, so the chosen list holds the caller's unit plus these two, 3 in all.
        clickText(chose.findViewById(R.id.container), "车站");
        clickText(chose.findViewById(R.id.container), "兰州站");
        clickText(chose.findViewById(R.id.container), "兰州站");
        clickText(chose.findViewById(R.id.container), "客运处");
        clickText(chose.findViewById(R.id.container), "第一客运段");
        // the chosen units' list: 第一客运段 taken out again
        chose.findViewById(R.id.shopping).performClick();
        idle();
        ListView chosenList = ShadowDialog.getLatestDialog().findViewById(R.id.lv_chose_unit_dialog);
        assertEquals(3, chosenList.getAdapter().getCount());
        // Removes the third entry (第一客运段), leaving 2 to come back.
        chosenList.getChildAt(2).findViewById(R.id.btn_del).performClick();
        idle();
        // The back key returns the chosen units as the result.
        chose.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        Intent result = shadowOf(chose).getResultIntent();
        // The result keeps the caller's D1 first, then 兰州站 carrying TEL_ID T1 and TYPE 1 from the
        // intent.
        assertEquals(1, result.getIntExtra("Position", -1));
        List<TB_BUS_TELEGRAPH_DETAIL> back = (List<TB_BUS_TELEGRAPH_DETAIL>) result.getSerializableExtra("TB_BUS_TELEGRAPH_DETAIL");
        assertEquals(2, back.size());
        assertEquals("D1", back.get(0).getDETAIL_ID());
        assertEquals("兰州站", back.get(1).getUNIT_NAME());
        assertEquals("T1", back.get(1).getTEL_ID());
        assertEquals(1, back.get(1).getTYPE());
    }

    /** With no kept list, the tree downloaded from the server keeps the caller's unit chosen beside the one tapped. */
    @Test
    public void downloadedTreeKeepsTheCallersUnits() {
        // With no kept list in preferences, the tree comes from the server, and no TYPE or
        // Position extras are passed.
        TB_BUS_TELEGRAPH_DETAIL chosen = new TB_BUS_TELEGRAPH_DETAIL();
        chosen.setDETAIL_ID("D1");
        chosen.setUNIT_CODE("0201000000");
        chosen.setUNIT_NAME("西宁站");
        ArrayList<TB_BUS_TELEGRAPH_DETAIL> details = new ArrayList<>();
        details.add(chosen);
        Intent intent = new Intent().putExtra("TB_BUS_TELEGRAPH_DETAIL", details).putExtra("TEL_ID", "T1");
        ChoseUnitActivity chose = Robolectric.buildActivity(ChoseUnitActivity.class, intent).setup().get();
        idle();

        clickText(chose.findViewById(R.id.container), "车站");
        clickText(chose.findViewById(R.id.container), "兰州站");
        chose.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        List<TB_BUS_TELEGRAPH_DETAIL> back = (List<TB_BUS_TELEGRAPH_DETAIL>) shadowOf(chose).getResultIntent()
                .getSerializableExtra("TB_BUS_TELEGRAPH_DETAIL");
        assertEquals(2, back.size());
        assertEquals("D1", back.get(0).getDETAIL_ID());
        assertEquals("兰州站", back.get(1).getUNIT_NAME());
    }

    @Test
    public void failedUnitDownloadIsShown() {
        // With the server stopped, the unit download fails and the screen shows its own connection
        // toast.
        server.stop();
        Robolectric.buildActivity(ChoseUnitActivity.class, new Intent().putExtra("TEL_ID", "T1")).setup();
        idle();
        assertEquals("无法连接服务器，请重试..", ShadowToast.getTextOfLatestToast());
    }
}
