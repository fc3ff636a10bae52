/*
 * Tests the three-check ledger screens under Robolectric against a ServerRule server whose Store
 * holds the master, slave and sign tables. Ledgers are either seeded through the app's own save
 * web service (ledger, then save) or created through the screens. The tests walk from the main
 * list to the detail, edit, sign, preview and department chooser screens by clicking, capturing
 * each intent started for result and building the next activity from it. Web calls answer
 * asynchronously, so await idles the main looper until a condition holds. Results are passed back
 * by hand, and assertions read both the views and the Store.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialogTest;
import com.qh.sj_books.common.controls.materialcalendarview.calendarview.CalendarDay;
import com.qh.sj_books.common.controls.materialcalendarview.calendarview.MaterialCalendarView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.safe_inspection.InspectionSupport;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.ChoseDeptActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.activity.ThreeCheckActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.TB_RSI_THREECHECK_MASTER;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.TB_RSI_THREECHECK_SLAVE;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.edit.ThreeCheckEditActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.edit.webservice.SaveThreeCheckInfoWebservice;
import com.qh.sj_books.safe_inspection.three_check_inspection.main.activity.ThreeCheckMainActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.main.activity.ThreeCheckPreviewActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.sign.ThreeCheckSignActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ServerRule;
import stubserver.Store;

/**
 * The three-check ledgers against the server stand-in, as the leader of team D010101 (fleet
 * D0101) keeps them from the home screen's ThreeCheck entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeCheckTest {
    /**
     * Table names used for Store lookups; they match the server's tables.
     */
    private static final String MASTER = "TB_RSI_THREECHECK_MASTER";
    private static final String SLAVE = "TB_RSI_THREECHECK_SLAVE";
    private static final String SIGN = "TB_RSI_THREECHECK_SIGN";

    @Rule
    public ServerRule serverRule = new ServerRule();
    /**
     * Taken from the rule's server in setUp, after login.
     */
    private Store store;
    /**
     * Read after login and used as the ledger day, as the date in signature file names, and as the
     * base for getNextDateStr offsets in yyyy-MM-dd.
     */
    private String today;

    @Before
    public void setUp() throws Exception {
        InspectionSupport.login();
        store = serverRule.server.store();
        today = AppInfo.GOOUT_DATETIME;
    }

    @Test
    public void newItemIsSavedAndTheLedgerListed() throws Exception {
        // The controller is kept so the main screen can later be paused and resumed to reload its
        // list.
        ActivityController<ThreeCheckMainActivity> mainController = Robolectric.buildActivity(
                ThreeCheckMainActivity.class, new Intent()).setup();
        ThreeCheckMainActivity main = mainController.get();
        ListView list = (ListView) main.findViewById(R.id.lv_three_check);
        // The adapter stays null until the first list query has answered.
        await(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());

        ThreeCheckActivity detail = openNewLedger(main);
        // open also asserts that the add menu started the edit activity.
        ThreeCheckEditActivity edit = open(detail, R.id.menu_add, ThreeCheckEditActivity.class);
        fillItem(edit, "D123");
        // Position 7 holds the finder's sign button; without it the save is refused, as
        // itemFormRefusesWhatIsMissingOrUnsent shows.
        sign(edit, 7);
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // The save runs asynchronously; the screen finishes only after the server has answered.
        await(edit::isFinishing);

        List<JsonObject> slaves = store.select(SLAVE, r -> true);
        assertEquals(1, slaves.size());
        assertEquals("3号车厢", Store.text(slaves.get(0), "CHECK_ADRESS"));
        assertEquals("座椅破损", Store.text(slaves.get(0), "CHECK_PROBLEM"));
        assertEquals(AppInfo.userInfo.getUserInfo().getUsername(), Store.text(slaves.get(0), "FIND_MAN"));
        // A newly found item is stored with status "1"; the duty crew's confirmation turns it into
        // "2".
        assertEquals("1", Store.text(slaves.get(0), "CURRENT_STATUS"));
        // The slave's MASTER_ID leads to the ledger created for the item, which carries the team's
        // department code.
        JsonObject master = store.get(MASTER, Store.text(slaves.get(0), "MASTER_ID"));
        assertEquals("D010101", Store.text(master, "INSERT_DEPT_CODE"));

        // The detail screen shows the new item only after the edit screen's result is passed back
        // to it.
        returnResult(detail, edit);
        ListView items = (ListView) detail.findViewById(R.id.lv_three_check);
        assertEquals(1, items.getAdapter().getCount());
        assertEquals("D123", ((EditText) detail.findViewById(R.id.edt_train_code)).getText().toString());

        // Pausing and resuming makes the main screen query again; the count changes only after
        // that reload answers.
        mainController.pause().resume();
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("数量 : 1", text(row(list, 0), R.id.txt_no));
    }

    /** Two ledgers added one after the other from the same list are kept as two ledgers on the server. */
    @Test
    public void secondNewLedgerDoesNotReplaceTheFirst() throws Exception {
        ThreeCheckMainActivity main = Robolectric.buildActivity(ThreeCheckMainActivity.class, new Intent()).setup().get();
        await(() -> ((ListView) main.findViewById(R.id.lv_three_check)).getAdapter() != null);
        for (String trainCode : new String[]{"D123", "D456"}) {
            // Each pass goes through the add menu of the same main screen, so each ledger starts
            // as a new one.
            ThreeCheckEditActivity edit = open(openNewLedger(main), R.id.menu_add, ThreeCheckEditActivity.class);
            fillItem(edit, trainCode);
            sign(edit, 7);
            shadowOf(edit).clickMenuItem(R.id.menu_save);
            await(edit::isFinishing);
        }

        List<JsonObject> masters = store.select(MASTER, r -> true);
        assertEquals(2, masters.size());
        for (JsonObject master : masters) {
            // One slave per master shows that the second item was not attached to the first
            // ledger.
            assertEquals(1, store.select(SLAVE, Store.eq("MASTER_ID", Store.text(master, "MASTER_ID"))).size());
        }
    }

    @Test
    public void itemFormRefusesWhatIsMissingOrUnsent() throws Exception {
        ThreeCheckMainActivity main = Robolectric.buildActivity(ThreeCheckMainActivity.class, new Intent()).setup().get();
        await(() -> ((ListView) main.findViewById(R.id.lv_three_check)).getAdapter() != null);
        ThreeCheckEditActivity edit = open(openNewLedger(main), R.id.menu_add, ThreeCheckEditActivity.class);

        // Checks come in this order: location, then train code format, then the finder's
        // signature.
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请输入检查地点", ShadowToast.getTextOfLatestToast());
        fillItem(edit, "KK12");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // "KK12" fails the format check, and "k12" typed at the same position passes it.
        assertEquals("车次输入格式不合法,请重新输入.", ShadowToast.getTextOfLatestToast());
        type(edit, 2, "k12");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请发现部门发现人签字", ShadowToast.getTextOfLatestToast());

        // The finder's sign at 7 is accepted; sign 8, the duty crew's confirmation, is refused for
        // the logged-in leader.
        sign(edit, 7);
        // Only the duty crew's role (R000000006) confirms; the leader is R000000004.
        sign(edit, 8);
        assertEquals("无权限，请联系管理员..", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the save fails with the network toast and the screen stays
        // open.
        serverRule.server.stop();
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        await(() -> "网络异常,请检查网络..".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void ledgerItemIsOpenedAndDeleted() throws Exception {
        // Two items: ledger gives S1 insert time 08:02 and S2 08:01.
        ThreeCheckInfo info = ledger("M1", "D010101", today, "S1", "S2");
        ThreeCheckActivity detail = openLedger(info);
        ListView items = (ListView) detail.findViewById(R.id.lv_three_check);
        assertEquals(2, items.getAdapter().getCount());

        // Tapping row 1 starts the edit screen with request code 602 and a ThreeCheckInfo holding
        // only that row's item.
        row(items, 1).findViewById(R.id.swipelist_frontview).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(602, edit.requestCode);
        ThreeCheckInfo opened = (ThreeCheckInfo) edit.intent.getSerializableExtra("ThreeCheckInfo");
        assertEquals(1, opened.getThreeCheckSlave().size());
        assertEquals(info.getThreeCheckSlave().get(1).getSLAVE_ID(), opened.getThreeCheckSlave().get(0).getSLAVE_ID());

        String first = info.getThreeCheckSlave().get(0).getSLAVE_ID();
        // Deleting row 0 removes S1 (id "M1S1") from the store and from the list.
        deleteRow(items, 0);
        await(() -> "删除成功.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, store.get(SLAVE, first));
        assertEquals(1, store.select(SLAVE, r -> true).size());
        assertEquals(1, items.getAdapter().getCount());

        // Deleted on the server meanwhile: the server's refusal keeps the row.
        store.delete(SLAVE, r -> true);
        deleteRow(items, 0);
        await(() -> "删除失败.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, items.getAdapter().getCount());
    }

    @Test
    public void dutyCrewConfirmsAFoundItem() throws Exception {
        // Switches the logged-in user before the ledger is saved and the screens are built.
        ServerRule.login("carman");
        ThreeCheckInfo found = ledger("M1", "D010101", today, "S1");
        TB_RSI_THREECHECK_SLAVE item = found.getThreeCheckSlave().get(0);
        // The item's fields are set on the object before save, so they are stored with it.
        item.setTRAIN_SEQ("3");
        item.setTRAIN_TYPE("YZ");
        item.setTRAIN_NO("ZE123456");
        item.setCHECK_PROBLEM("座椅破损");
        item.setFIND_MAN("张伟");
        ThreeCheckActivity detail = openLedger(found);
        row((ListView) detail.findViewById(R.id.lv_three_check), 0).findViewById(R.id.swipelist_frontview).performClick();
        // Built from the intent that the row tap started for result.
        ThreeCheckEditActivity edit = Robolectric.buildActivity(ThreeCheckEditActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        sign(edit, 8);
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        await(edit::isFinishing);

        // The stored id is the master id followed by the given suffix: "M1" + "S1".
        JsonObject confirmed = store.get(SLAVE, "M1S1");
        assertEquals("2", Store.text(confirmed, "CURRENT_STATUS"));
        assertEquals(AppInfo.userInfo.getUserInfo().getUsername(), Store.text(confirmed, "DUTY_MAN"));
    }

    @Test
    public void ownLedgerIsPreviewedAndDeletedButAHandedOverOneStays() throws Exception {
        // OWN belongs to today and to the user's team, so it is listed by default.
        save(ledger("OWN", "D010101", today, "S1"));
        // HANDED belongs to another team and to yesterday, and is listed only because the update
        // below hands it over to the user's team today.
        ThreeCheckInfo handed = ledger("HANDED", "D010201", AppDate.getNextDateStr(today, "yyyy-MM-dd", -1), "S2");
        save(handed);
        JsonObject handOver = new JsonObject();
        handOver.addProperty("HANDOVER_DATE", today);
        handOver.addProperty("HANDOVER_DEPT_CODE", "D010101");
        store.update(MASTER, Store.eq("MASTER_ID", "HANDED"), handOver);

        ThreeCheckMainActivity main = Robolectric.buildActivity(ThreeCheckMainActivity.class, new Intent()).setup().get();
        ListView list = (ListView) main.findViewById(R.id.lv_three_check);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The own ledger comes first in the list.
        assertEquals("OWN", ((ThreeCheckInfo) list.getAdapter().getItem(0)).getThreeCheckMaster().getMASTER_ID());

        row(list, 0).findViewById(R.id.sv_preview).performClick();
        ThreeCheckPreviewActivity preview = Robolectric.buildActivity(ThreeCheckPreviewActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        String url = shadowOf((WebView) preview.findViewById(R.id.webview)).getLastLoadedUrl();
        // The preview loads the page under the user's link URL, with the master id as parentId.
        assertEquals(AppInfo.userInfo.getLinkUrl() + "MobilePage/sj_books/threecheck/threecheck_detail.html?parentId=OWN", url);

        row(list, 1).findViewById(R.id.sv_del).performClick();
        // A handed-over row is refused straight away, with no confirm dialog, and the server keeps
        // it.
        assertEquals("无法删除交接数据..", ShadowToast.getTextOfLatestToast());
        assertNotNull(store.get(MASTER, "HANDED"));

        deleteRow(list, 0);
        await(() -> "删除成功.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, store.get(MASTER, "OWN"));
        // Deleting the own ledger also removes its items on the server.
        assertEquals(0, store.select(SLAVE, Store.eq("MASTER_ID", "OWN")).size());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void queryMenuListsTheLedgersOfTheChosenDays() throws Exception {
        // Ten days back falls outside the default query, which starts seven days back (asserted
        // below).
        String old = AppDate.getNextDateStr(today, "yyyy-MM-dd", -10);
        save(ledger("OLD", "D010101", old, "S1"));
        ThreeCheckMainActivity main = Robolectric.buildActivity(ThreeCheckMainActivity.class, new Intent()).setup().get();
        ListView list = (ListView) main.findViewById(R.id.lv_three_check);
        await(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());

        shadowOf(main).clickMenuItem(R.id.menu_query);
        // The query dialog is shown through a fragment transaction, which must run before the
        // latest dialog can be read.
        main.getFragmentManager().executePendingTransactions();
        android.app.Dialog query = ShadowDialog.getLatestDialog();
        assertEquals(AppDate.getNextDateStr(today, "yyyy-MM-dd", -7), ((TextView) query.findViewById(R.id.txt_start_date)).getText().toString());
        query.findViewById(R.id.img_start_date).performClick();
        InspectionSupport.idle();
        AlertDialog calendar = (AlertDialog) ShadowDialog.getLatestDialog();
        MaterialCalendarView days = (MaterialCalendarView) calendar.findViewById(R.id.calendar_view);
        CalendarDay day = CalendarDay.from(AppDate.getStringToDate(old, "yyyy-MM-dd"));
        // The calendar opens on the current month. A date ten days back is at most one month
        // earlier, so one step back is enough.
        if (day.getMonth() != CalendarDay.today().getMonth()) {
            days.goToPrevious();
        }
        CustomCalendarViewDialogTest.tapDay(days, day);
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InspectionSupport.idle();
        // Confirming reloads the list with the chosen start date, so the old ledger appears.
        query.findViewById(R.id.btn_sure).performClick();
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("OLD", ((ThreeCheckInfo) list.getAdapter().getItem(0)).getThreeCheckMaster().getMASTER_ID());
    }

    @Test
    public void ledgerIsHandedOverToTheLibraryTeamWhoseDutySignsIt() throws Exception {
        ThreeCheckActivity detail = openLedger(ledger("M1", "D010101", today, "S1"));
        shadowOf(detail).clickMenuItem(R.id.menu_hand);
        detail.getFragmentManager().executePendingTransactions();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming before a team is chosen only shows a toast.
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择交接班组", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the dialog's clicks are debounced till then

        dialog.findViewById(R.id.img_hand_over).performClick();
        ShadowActivity.IntentForResult chose = shadowOf(detail).getNextStartedActivityForResult();
        // The department chooser is started for result with request code 500.
        assertEquals(500, chose.requestCode);
        ChoseDeptActivity chooser = Robolectric.buildActivity(ChoseDeptActivity.class, chose.intent).setup().get();
        ViewGroup container = (ViewGroup) chooser.findViewById(R.id.container);
        // The chooser fills its tree asynchronously, so the test waits until the team's text is
        // shown.
        await(() -> find(container, "动车一队库检组") != null);
        View node = find(container, "动车一队库检组");
        // The text view itself has no listener, so the walk climbs to the nearest ancestor that
        // does.
        while (!node.hasOnClickListeners()) {
            node = (View) node.getParent();
        }
        node.performClick();
        assertTrue(chooser.isFinishing());
        // Passing the chooser's result back puts the team's name into the open hand-over dialog.
        shadowOf(detail).receiveResult(chose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("动车一队库检组", ((TextView) dialog.findViewById(R.id.txt_hand_over_class)).getText().toString());

        dialog.findViewById(R.id.btn_sure).performClick();
        await(() -> "交班成功..".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject master = store.get(MASTER, "M1");
        // D010103 is the code of the team chosen above, and the hand-over is dated today.
        assertEquals("D010103", Store.text(master, "HANDOVER_DEPT_CODE"));
        assertEquals(today, Store.text(master, "HANDOVER_DATE"));

        // The library team's duty inspector finds the leader's ledger in his list and signs it.
        ServerRule.login("inspector");
        // After the login switch, openListedLedger waits for exactly one listed ledger: the
        // handed-over one.
        ThreeCheckSignActivity sign = open(openListedLedger(), R.id.menu_sign, ThreeCheckSignActivity.class);
        drawSignature(sign, R.id.img_library);
        shadowOf(sign).clickMenuItem(R.id.menu_save);
        await(sign::isFinishing);
        JsonObject library = store.select(SIGN, Store.eq("MASTER_ID", "M1")).get(0);
        // 60004 is the sign type written for the library duty's signature.
        assertEquals("60004", Store.text(library, "SIGN_TYPE"));
        assertEquals("吴刚", Store.text(library, "INSERT_USER"));
    }

    @Test
    public void signatureIsDrawnKeptAndUploaded() throws Exception {
        ThreeCheckActivity detail = openLedger(ledger("M1", "D010101", today, "S1"));
        ThreeCheckSignActivity sign = open(detail, R.id.menu_sign, ThreeCheckSignActivity.class);
        assertEquals("始发前列车长", text(sign.findViewById(android.R.id.content), R.id.txt_before));

        drawSignature(sign, R.id.img_before);
        // The picture is kept as day_dept_post_sign.png, here with post 61001 and sign 60001.
        String file = today + "_D010101_61001_60001.png";
        // The file is written when the pad is saved, before the menu save.
        assertTrue(new File(AppInfo.THREE_CHECK_SIGN_PATH + file).isFile());
        assertNotNull(((ImageView) sign.findViewById(R.id.img_before)).getDrawable());

        shadowOf(sign).clickMenuItem(R.id.menu_save);
        await(sign::isFinishing);
        List<JsonObject> signs = store.select(SIGN, Store.eq("MASTER_ID", "M1"));
        // Three sign rows are stored for M1, and each has content exactly when its SIGN_TYPE is
        // 60001.
        assertEquals(3, signs.size());
        for (JsonObject s : signs) {
            assertEquals("61001", Store.text(s, "POST_TYPE"));
            assertEquals(Store.text(s, "SIGN_TYPE").equals("60001"), !Store.text(s, "SIGN_CONTENT").isEmpty());
        }
        returnResult(detail, sign);
    }

    @Test
    public void libraryDutySignsOnceAndItsSignatureComesBackFromTheServer() throws Exception {
        // This user's team is D03, which gets the library view: the before-departure section is
        // hidden.
        ServerRule.login("cleaner");
        ThreeCheckActivity detail = openLedger(ledger("M1", "D03", today, "S1"));
        ThreeCheckSignActivity sign = open(detail, R.id.menu_sign, ThreeCheckSignActivity.class);
        assertEquals("本属库库检值班员", text(sign.findViewById(android.R.id.content), R.id.txt_library));
        assertEquals(View.GONE, sign.findViewById(R.id.lin_before).getVisibility());
        drawSignature(sign, R.id.img_library);
        shadowOf(sign).clickMenuItem(R.id.menu_save);
        await(sign::isFinishing);
        returnResult(detail, sign);
        JsonObject library = store.select(SIGN, Store.eq("MASTER_ID", "M1")).get(0);
        assertEquals("60004", Store.text(library, "SIGN_TYPE"));

        // On another device (no picture kept): the server's signature is shown and can't be signed again.
        assertTrue(new File(AppInfo.THREE_CHECK_SIGN_PATH + today + "_D03_61004_60004.png").delete());
        ThreeCheckSignActivity again = open(detail, R.id.menu_sign, ThreeCheckSignActivity.class);
        assertNotNull(((ImageView) again.findViewById(R.id.img_library)).getDrawable());
        // The menu is read only after idling, once the screen has loaded the stored signature.
        InspectionSupport.idle();
        assertEquals(null, ((Toolbar) again.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_save));
    }

    // ---- The screens as the user reaches them ----

    /** Draws a stroke on the signature pad that the image opens, and saves it. */
    private static void drawSignature(ThreeCheckSignActivity sign, int image) {
        // The image opens the pad through a fragment transaction, so it is executed before the
        // dialog is read.
        sign.findViewById(image).performClick();
        sign.getFragmentManager().executePendingTransactions();
        android.app.Dialog pad = ShadowDialog.getLatestDialog();
        View view = pad.findViewById(R.id.view);
        // Gives the pad a size of 400 by 200, so the stroke from (20,20) to (300,150) falls inside
        // it.
        view.layout(0, 0, 400, 200);
        long t = SystemClock.uptimeMillis();
        // Down, move and up share a down time t, with event times 10 ms apart, forming a single
        // stroke.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 150, 0));
        pad.findViewById(R.id.img_save).performClick();
    }

    /** The list's add menu: the detail screen of a new ledger. */
    private ThreeCheckActivity openNewLedger(ThreeCheckMainActivity main) {
        shadowOf(main).clickMenuItem(R.id.menu_add);
        // Builds the detail screen from the intent that the add menu started for result.
        return Robolectric.buildActivity(ThreeCheckActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    /** The ledger, saved on the server, opened from the list. */
    private ThreeCheckActivity openLedger(ThreeCheckInfo info) throws Exception {
        save(info);
        return openListedLedger();
    }

    /** The user's one listed ledger, opened from the list. */
    private ThreeCheckActivity openListedLedger() throws Exception {
        ThreeCheckMainActivity main = Robolectric.buildActivity(ThreeCheckMainActivity.class, new Intent()).setup().get();
        ListView list = (ListView) main.findViewById(R.id.lv_three_check);
        // It waits for exactly one row; with more ledgers it would time out.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row's front view is where taps open the ledger.
        row(list, 0).findViewById(R.id.swipelist_frontview).performClick();
        return Robolectric.buildActivity(ThreeCheckActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    private <T extends Activity> T open(Activity from, int menu, Class<T> screen) {
        shadowOf(from).clickMenuItem(menu);
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        // Guards that the menu started the expected screen before building it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void returnResult(Activity to, Activity from) {
        // The returning screen's own intent is the request captured when it was started, so the
        // receiving screen matches it.
        Intent request = from.getIntent();
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Every field of a new item, the problem through its own editing screen. */
    private void fillItem(ThreeCheckEditActivity edit, String trainCode) {
        type(edit, 0, "3号车厢");
        type(edit, 2, trainCode);
        type(edit, 3, "3");
        type(edit, 4, "YZ");
        type(edit, 5, "ZE123456");
        // The problem row opens its own screen, which is not built. The result is handed back with
        // code 1 and the problem text for position 6.
        InspectionSupport.clickRow((ListView) edit.findViewById(R.id.lv_edit), 6);
        ShadowActivity.IntentForResult problem = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(problem.intent, 1,
                new Intent().putExtra("info", "座椅破损").putExtra("position", 6));
    }

    private void type(ThreeCheckEditActivity edit, int position, String text) {
        InspectionSupport.type((ListView) edit.findViewById(R.id.lv_edit), position, text);
    }

    private void sign(ThreeCheckEditActivity edit, int position) {
        ListView form = (ListView) edit.findViewById(R.id.lv_edit);
        // Builds the row through the adapter, so positions are not limited to the rows shown.
        form.getAdapter().getView(position, null, form).findViewById(R.id.btn_sign).performClick();
    }

    private void deleteRow(ListView list, int position) {
        row(list, position).findViewById(R.id.sv_del).performClick();
        // A delete asks first; confirm accepts the dialog.
        InspectionSupport.confirm();
    }

    /** The list's row as it is shown (the swipe rows' taps are hooked by the list). */
    private static View row(ListView list, int position) {
        // Idling 100 ms lets posted layout and debounced taps run. The child index is the position
        // minus the first visible position, and it is null for a row off screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- The server's side ----

    /** A ledger of the team on that day with found items (status 1). */
    private static ThreeCheckInfo ledger(String masterId, String team, String day, String... slaveIds) {
        TB_RSI_THREECHECK_MASTER master = new TB_RSI_THREECHECK_MASTER();
        master.setMASTER_ID(masterId);
        master.setDEPART_DATE(day);
        master.setINSERT_DEPT_CODE(team);
        master.setINSERT_USER("张伟");
        List<TB_RSI_THREECHECK_SLAVE> slaves = new ArrayList<>();
        for (int i = 0; i < slaveIds.length; i++) {
            TB_RSI_THREECHECK_SLAVE slave = new TB_RSI_THREECHECK_SLAVE();
            // Slave ids are the master id plus the suffix, such as "M1S1". Train codes run D1, D2
            // and so on.
            slave.setSLAVE_ID(masterId + slaveIds[i]);
            slave.setTRAIN_CODE("D" + (i + 1));
            slave.setCHECK_ADRESS((i + 1) + "号车厢");
            slave.setCHECK_DATE(day + " 08:00:00");
            // Insert minutes count down from the number of ids: with two, the first gets 08:02 and
            // the second 08:01. The time reads correctly for up to nine ids.
            slave.setINSERT_DATE(day + " 08:0" + (slaveIds.length - i) + ":00");
            slave.setCURRENT_STATUS(1);
            slaves.add(slave);
        }
        ThreeCheckInfo info = new ThreeCheckInfo();
        info.setThreeCheckMaster(master);
        info.setThreeCheckSlave(slaves);
        return info;
    }

    private static void save(ThreeCheckInfo info) {
        // Calls the save service on the test thread with the ledger serialized to JSON, so the
        // ledger exists before any screen opens.
        SaveThreeCheckInfoWebservice ws = new SaveThreeCheckInfoWebservice(AppTools.getJsonString(info));
        assertTrue(ws.readInfo());
        ws.getObjectInfo();
        // Status 1 is what the service reports after a successful save.
        assertEquals(1, ws.getStatus());
    }

    /** Runs the main looper until the web service task has answered. */
    private static void await(Callable<Boolean> done) throws Exception {
        // Ten-second limit. Each pass idles the main looper, checks the condition, then sleeps 20
        // ms so background work can post its answer.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
