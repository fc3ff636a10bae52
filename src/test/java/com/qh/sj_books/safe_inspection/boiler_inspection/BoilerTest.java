/*
 * Robolectric tests of the boiler inspection flow against the ServerRule server. A new record
 * opens from the list's add item, takes a train code, and gets a QR scan that fills the car
 * numbers and adds a first check. A second check comes back from BoilerCheckEditActivity, and the
 * record is saved, listed, and uploaded through UploadBoilerLoading. Every screen started by
 * another is built from its captured intent with screen() and answers through back(). editRequest
 * is shared state: save() always answers the edit screen opened most recently.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection;

import static com.qh.sj_books.safe_inspection.InspectionSupport.back;
import static com.qh.sj_books.safe_inspection.InspectionSupport.clickInRow;
import static com.qh.sj_books.safe_inspection.InspectionSupport.clickRow;
import static com.qh.sj_books.safe_inspection.InspectionSupport.confirm;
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

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.datebase.presenter.DBBoiler;
import com.qh.sj_books.safe_inspection.InspectionSupport;
import com.qh.sj_books.safe_inspection.boiler_inspection.activity.BoilerActivity;
import com.qh.sj_books.safe_inspection.boiler_inspection.activity.BoilerCheckEditActivity;
import com.qh.sj_books.safe_inspection.boiler_inspection.activity.BoilerEditActivity;
import com.qh.sj_books.safe_inspection.boiler_inspection.activity.UploadBoilerLoading;
import com.qh.sj_books.safe_inspection.boiler_inspection.model.WSBoilerInfo;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;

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
 * Boilers: a boiler found by its QR code (car and compartment numbers, a first check), a second
 * check entered on its own screen, the record saved, listed and uploaded with its checks.
 */
@RunWith(RobolectricTestRunner.class)
public class BoilerTest {
    /**
     * The saved record shows how these values are stored: seq_no becomes COMPARTMENT_NO and
     * compartment_no becomes TRAIN_NO.
     */
    private static final String QR = "{\"seq_no\":\"05\",\"compartment_no\":\"25G-3501\"}";

    @Rule
    public ServerRule serverRule = new ServerRule();
    private StubServer server;
    /**
     * Set each time an edit screen is opened, whether new or from the list. save() hands that
     * screen's result back under this request.
     */
    private Intent editRequest;

    @Before
    public void setUp() throws Exception {
        server = serverRule.server;
        // Runs after the rule has started the server and pointed the app at it.
        InspectionSupport.login();
    }

    @Test
    public void boilerWithChecksIsSavedAndUploaded() {
        BoilerActivity list = openList();
        BoilerEditActivity edit = newBoiler(list);
        ListView form = edit.findViewById(R.id.lv_edit);
        // The code is typed in lower case but saved upper case ("K917").
        type(form, 1, "k917");
        // The scan fills the car numbers and adds the record's first check.
        scan(edit, QR);
        // 新增: a check of its own, its problem through the text editor
        clickInRow(form, 4, R.id.btn_info);
        Intent checkRequest = started(edit, BoilerCheckEditActivity.class);
        BoilerCheckEditActivity check = screen(BoilerCheckEditActivity.class, checkRequest);
        clickRow(check.findViewById(R.id.lv_edit), 2);
        // The text editor answers with result code 1, the row position and the text. The check
        // screen writes that text into its row 2.
        shadowOf(check).receiveResult(started(check, CommonEditDetailActivity.class), 1,
                new Intent().putExtra("position", 2).putExtra("info", "压力表失灵"));
        shadowOf(check).clickMenuItem(R.id.menu_save);
        back(edit, checkRequest, check);
        // Two checks: the one the scan added and the one just entered.
        assertEquals(2, ((ListView) edit.findViewById(R.id.lv_check_edit)).getAdapter().getCount());
        save(list, edit);

        assertEquals(1, rows(list).getAdapter().getCount());
        WSBoilerInfo saved = stored().get(0);
        assertEquals("K917", saved.getBoilerMaster().getTRAIN_CODE());
        assertEquals("05", saved.getBoilerMaster().getCOMPARTMENT_NO());
        assertEquals("25G-3501", saved.getBoilerMaster().getTRAIN_NO());
        assertEquals(2, saved.getBoilerSlave().size());

        // Uploading asks for confirmation first. UploadBoilerLoading then uploads, and its result,
        // handed back, refreshes the list.
        clickInRow(rows(list), 0, R.id.sv_upload);
        confirm();
        Intent request = started(list, UploadBoilerLoading.class);
        UploadBoilerLoading loading = screen(UploadBoilerLoading.class, request);
        idle();
        back(list, request, loading);

        // Locally the record is marked uploaded with an upload count of 1.
        assertTrue(stored().get(0).getBoilerMaster().getIS_UPLOAD());
        assertEquals(1, (int) stored().get(0).getBoilerMaster().getUPLOAD_COUNT());
        List<JsonObject> masters = server.store().select("TB_RSI_BOILER_MASTER", r -> true);
        assertEquals(1, masters.size());
        assertEquals("25G-3501", masters.get(0).get("TRAIN_NO").getAsString());
        // The server holds one master row and both checks. The problem text may be in either
        // check, since the checks come back in no fixed order.
        List<JsonObject> checks = server.store().select("TB_RSI_BOILER_SLAVE", r -> true);
        assertEquals(2, checks.size());
        assertTrue(checks.get(0).get("PROBLEM").getAsString().equals("压力表失灵")
                || checks.get(1).get("PROBLEM").getAsString().equals("压力表失灵"));
    }

    /** Required numbers, a second record of the same boiler, a QR code of another boiler on a saved one. */
    @Test
    public void boilerRules() {
        BoilerActivity list = openList();
        BoilerEditActivity edit = newBoiler(list);
        ListView form = edit.findViewById(R.id.lv_edit);
        type(form, 1, "K917");
        // A train code alone is refused; the compartment number is still required.
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请输入车厢号.", ShadowToast.getTextOfLatestToast());
        scan(edit, QR);
        save(list, edit);

        BoilerEditActivity again = newBoiler(list);
        type(again.findViewById(R.id.lv_edit), 1, "K917");
        scan(again, QR);
        shadowOf(again).clickMenuItem(R.id.menu_save);
        // The same train code and boiler a second time is refused as a duplicate. The screen stays
        // open and only one record is stored.
        assertEquals("记录已存在,无法保存..", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals(1, stored().size());

        // The saved record opened from the list takes no other boiler's code, and its own again.
        front(rows(list), 0).performClick();
        editRequest = started(list, BoilerEditActivity.class);
        BoilerEditActivity opened = screen(BoilerEditActivity.class, editRequest);
        // On the reopened record, another boiler's QR code is refused and adds no check.
        scan(opened, "{\"seq_no\":\"06\",\"compartment_no\":\"25G-3502\"}");
        assertEquals("车厢号或车号信息不匹配..", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) opened.findViewById(R.id.lv_check_edit)).getAdapter().getCount());
        // Scanning its own code again adds a second check. Saving updates the same record rather
        // than adding a new row.
        scan(opened, QR);
        save(list, opened);
        assertEquals(2, stored().get(0).getBoilerSlave().size());
        assertEquals(1, rows(list).getAdapter().getCount());
    }

    private static BoilerActivity openList() {
        // An explicit intent names the list screen as its component.
        return Robolectric.buildActivity(BoilerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BoilerActivity.class)).setup().get();
    }

    private BoilerEditActivity newBoiler(BoilerActivity list) {
        shadowOf(list).clickMenuItem(R.id.menu_add);
        editRequest = started(list, BoilerEditActivity.class);
        return screen(BoilerEditActivity.class, editRequest);
    }

    private void save(BoilerActivity list, BoilerEditActivity edit) {
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertTrue(edit.isFinishing());
        back(list, editRequest, edit);
    }

    private static ListView rows(BoilerActivity list) {
        return list.findViewById(R.id.lv_inspection);
    }

    private static List<WSBoilerInfo> stored() {
        // DBBoiler.get() is cast to the list type the assertions read.
        return (List<WSBoilerInfo>) DBBoiler.get();
    }
}
