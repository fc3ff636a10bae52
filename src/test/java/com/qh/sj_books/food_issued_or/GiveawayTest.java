/*
 * Drives the giveaway screens end to end under Robolectric against a StubServer, using the
 * GiveawayTesting helpers to tap menus, list rows and dialog buttons. Each test starts the server
 * and logs in a user. Where needed, it seeds per-train records (TB_FD_PROVIDE) and their requests
 * (TB_FD_PROVIDE_INFO_B) straight into the server store. It then opens the home screen and follows
 * each started screen with next, and checks toasts and the stored rows. A record's STATUS goes
 * from 0 to 1 after a request, to 2 after a return, and to 3 when settled.
 */
package com.qh.sj_books.food_issued_or;

import static com.qh.sj_books.food_issued_or.GiveawayTesting.click;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.confirm;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.idle;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.list;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.menu;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.next;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.number;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.put;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.reply;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.rows;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.ComDeptActivity;
import com.qh.sj_books.common.activity.ComSysParameterActivity;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.food_issued_or.fk.IssueFkActivity;
import com.qh.sj_books.food_issued_or.fk.detail.IssueFkDetailActivity;
import com.qh.sj_books.food_issued_or.get.IssueGetActivity;
import com.qh.sj_books.food_issued_or.get.detail.IssueGetDetailActivity;
import com.qh.sj_books.food_issued_or.home.IssueHomeActivity;
import com.qh.sj_books.food_issued_or.home.carClass.avticity.CarClassActivity;
import com.qh.sj_books.food_issued_or.home.carClass.model.CarClassInfo;
import com.qh.sj_books.food_issued_or.home.detail.IssueHomeDetailActivity;
import com.qh.sj_books.user.model.UserDeptInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Giveaway: the records of each train, their requests (领取) and returns (返款) by category, the
 * crew leader's signature and the settlement, through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GiveawayTest {
    /**
     * Per-train records, keyed by PROVIDE_ID when seeded.
     */
    private static final String PROVIDE = "TB_FD_PROVIDE";
    /**
     * Requests and returns for a record, keyed by INFO_ID and linked to the record through
     * PROVIDE_ID.
     */
    private static final String QL = "TB_FD_PROVIDE_INFO_B";

    @After
    public void tearDown() {
        // Resets the shadowed async tasks and stops the server after every test, so no queued task
        // or stored row from one test reaches the next.
        GiveawayTesting.stop();
    }

    /** The home screen as MainActivity starts it for the Giveaway menu. */
    private static ActivityController<IssueHomeActivity> openHome() {
        // The explicit intent mirrors how the app starts the home screen; setup runs create, start
        // and resume, and the idle call then lets the web service answers fill the record list
        // before it is read.
        ActivityController<IssueHomeActivity> home = Robolectric.buildActivity(IssueHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IssueHomeActivity.class)).setup();
        idle();
        return home;
    }

    private static void seedRecord(int status) {
        // The record is dated today, belongs to team D010101 and gets the given STATUS (0 for a
        // fresh record, 1 for one that already has a request); the tests then expect it as row 0
        // of the home list.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        put(PROVIDE, "PROVIDE_ID", "{PROVIDE_ID:P1,TRAIN_CODE:G1234,CCRQ:'" + today + "',YXQD:'西宁-拉萨',"
                + "BZ_CODE:'65001',BZ_NAME:'1-8',CX_CODE:'66001',CX_NAME:CRH380A,DD_KYD_CODE:D01,"
                + "DD_KYD_NAME:'第一客运段',INSERT_DEPT_CODE:D010101,STATUS:" + status + "}");
    }

    private static void seedRequest(String id, int signStatus) {
        // A request (KIND '0') for record P1 with one category line and the given SIGN_STATUS;
        // calling it again with the same id replaces the stored row, which
        // signedRequestsCannotBeDeleted relies on to sign Q2 on the server only.
        put(QL, "INFO_ID", "{INFO_ID:" + id + ",PROVIDE_ID:P1,KIND:'0',info:{INFO_ID:" + id + ",PROVIDE_ID:P1,"
                + "SIGN_STATUS:" + signStatus + ",INSERT_DATE:'2024-05-01 08:00:00'},wp:[{CATEGORY_NAME:'零食',CATEGORY_NUM:4}]}");
    }

    /**
     * Builds the value the parameter chooser hands back under the extra "TB_SYS_PARAMETER": a code
     * and its display name.
     */
    private static TB_SYS_PARAMETER parameter(String code, String name) {
        TB_SYS_PARAMETER parameter = new TB_SYS_PARAMETER();
        parameter.setPARA_CODE(code);
        parameter.setPARA_NAME(name);
        return parameter;
    }

    @Test
    public void recordByCarIsSavedListedAndDeleted() throws Exception {
        GiveawayTesting.start("mealer");
        ActivityController<IssueHomeActivity> home = openHome();
        menu(home.get(), R.id.menu_add);
        IssueHomeDetailActivity detail = next(home.get(), IssueHomeDetailActivity.class);
        ListView form = list(detail, R.id.lv_edit);

        // Saving the empty form first must stop at the train-number check with a toast, before
        // anything is uploaded.
        menu(detail, R.id.menu_save);
        assertEquals("请填写车次..", ShadowToast.getTextOfLatestToast());

        // Form rows: 1 train code, 2 team chooser, 3 car type chooser, 4 depot chooser, 5 route;
        // the code is typed in lower case and is stored as "G1234", so the screen upper-cases it.
        type(form, 1, "g1234");
        click(form, 2);
        // reply checks that the row started ComSysParameterActivity, then delivers result code 1
        // with the chosen parameter, as the chooser would on a tap.
        reply(detail, ComSysParameterActivity.class, new Intent().putExtra("TB_SYS_PARAMETER", parameter("65001", "1-8")));
        click(form, 3);
        reply(detail, ComSysParameterActivity.class, new Intent().putExtra("TB_SYS_PARAMETER", parameter("66001", "CRH380A")));
        click(form, 4);
        UserDeptInfo depot = new UserDeptInfo();
        depot.setDeptcode("D01");
        depot.setDeptname("第一客运段");
        reply(detail, ComDeptActivity.class, new Intent().putExtra("UserDeptInfo", depot));
        type(form, 5, "西宁-拉萨");
        menu(detail, R.id.menu_save);

        // The detail screen finishes only after a successful save; the stored row then carries the
        // codes the choosers returned.
        assertTrue(detail.isFinishing());
        JsonObject saved = rows(PROVIDE).get(0);
        assertEquals("G1234", saved.get("TRAIN_CODE").getAsString());
        assertEquals("66001", saved.get("CX_CODE").getAsString());
        assertEquals("D01", saved.get("DD_KYD_CODE").getAsString());

        // Pausing and resuming the home screen reloads the list from the server; before this the
        // new record is not shown.
        home.pause().resume();
        idle();
        ListView records = list(home.get(), R.id.lv_home_issue);
        assertEquals(1, records.getAdapter().getCount());
        // A fresh row view is built from the adapter so the bound train code can be read without
        // laying out the list.
        assertEquals("G1234", ((TextView) records.getAdapter().getView(0, null, records)
                .findViewById(R.id.txt_train_code)).getText().toString());

        // The record must be selected before menu_del acts on it; confirm taps the positive button
        // of the delete dialog.
        click(records, 0);
        menu(home.get(), R.id.menu_del);
        confirm();
        // Deletion removes the row from both the server table and the adapter.
        assertTrue(rows(PROVIDE).isEmpty());
        assertEquals(0, records.getAdapter().getCount());
    }

    /** A return may not exceed what was requested since the last return. */
    @Test
    public void requestThenReturnWithinWhatWasRequested() throws Exception {
        GiveawayTesting.start("mealer");
        // STATUS 0: the record has no request yet.
        seedRecord(0);
        ActivityController<IssueHomeActivity> home = openHome();
        // Selecting the record first is what menu_lq opens the request list for.
        click(list(home.get(), R.id.lv_home_issue), 0);

        menu(home.get(), R.id.menu_lq);
        IssueGetActivity get = next(home.get(), IssueGetActivity.class);
        menu(get, R.id.menu_add);
        IssueGetDetailActivity request = next(get, IssueGetDetailActivity.class);
        ListView form = list(request, R.id.lv_edit);
        assertEquals(3, form.getAdapter().getCount());   // the categories of car type 66001
        // Requests 5 in the first category row.
        type(form, 0, "5");
        menu(request, R.id.menu_save);
        assertTrue(request.isFinishing());
        // A saved request moves the record from STATUS 0 to 1.
        assertEquals(1, number(rows(PROVIDE).get(0), "STATUS"));

        // menu_fan opens the returns list for the same selected record.
        menu(home.get(), R.id.menu_fan);
        IssueFkActivity back = next(home.get(), IssueFkActivity.class);
        menu(back, R.id.menu_add);
        IssueFkDetailActivity giveBack = next(back, IssueFkDetailActivity.class);
        form = list(giveBack, R.id.lv_edit);
        // 6 is more than the 5 requested, so saving is refused with the stock-limit toast and the
        // screen stays open.
        type(form, 1, "6");
        menu(giveBack, R.id.menu_save);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("返库数量不能大于库存数量."));
        assertFalse(giveBack.isFinishing());

        // 2 is within the 5 requested, so this save goes through.
        type(form, 1, "2");
        menu(giveBack, R.id.menu_save);
        assertTrue(giveBack.isFinishing());
        // One request row plus one return row, and the return moves STATUS from 1 to 2.
        assertEquals(2, rows(QL).size());
        assertEquals(2, number(rows(PROVIDE).get(0), "STATUS"));
    }

    /** The crew leader signs a request; a signed request stays, and so does one the server finds signed. */
    @Test
    public void signedRequestsCannotBeDeleted() throws Exception {
        // The crew leader is the one who signs.
        GiveawayTesting.start("leader");
        // A record with a request already made (STATUS 1) and two unsigned requests, Q1 and Q2.
        seedRecord(1);
        seedRequest("Q1", 0);
        seedRequest("Q2", 0);
        ActivityController<IssueHomeActivity> home = openHome();
        click(list(home.get(), R.id.lv_home_issue), 0);
        menu(home.get(), R.id.menu_lq);
        IssueGetActivity get = next(home.get(), IssueGetActivity.class);
        ListView requests = list(get, R.id.lv_issue_info_get);
        // Row 0 is Q1; after menu_sign its nested info carries SIGN_STATUS 1 in the server store.
        click(requests, 0);
        menu(get, R.id.menu_sign);
        assertEquals(1, number(GiveawayTesting.server.store().get(QL, "Q1").getAsJsonObject("info"), "SIGN_STATUS"));

        // The same home screen is reused by another user; reopening the request list loads Q1 as
        // signed.
        GiveawayTesting.login("mealer");
        menu(home.get(), R.id.menu_lq);
        get = next(home.get(), IssueGetActivity.class);
        requests = list(get, R.id.lv_issue_info_get);
        click(requests, 0);
        // A row already known to be signed is refused at once with a toast, before any confirm
        // dialog.
        menu(get, R.id.menu_del);
        assertEquals("数据已签收,无法删除.", ShadowToast.getTextOfLatestToast());

        // Signed on the server after this list was loaded.
        seedRequest("Q2", 1);
        // The list still shows Q2 as unsigned, so the delete gets as far as the confirm dialog. It
        // is then refused on the server's answer, with a different toast, and both rows stay
        // listed.
        click(requests, 1);
        menu(get, R.id.menu_del);
        confirm();
        assertEquals("已签收,无法删除.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, requests.getAdapter().getCount());

        // Deleting the whole record is also refused, because one of its requests is signed, so the
        // record stays in the server table.
        click(list(home.get(), R.id.lv_home_issue), 0);
        menu(home.get(), R.id.menu_del);
        confirm();
        assertEquals("列车长已签收 , 无法删除.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(PROVIDE).size());
    }

    /** Settling by car is the mealer's, once. */
    @Test
    public void recordIsSettledOnce() throws Exception {
        // Only the mealer settles, so the test logs in as the mealer.
        GiveawayTesting.start("mealer");
        seedRecord(1);
        ActivityController<IssueHomeActivity> home = openHome();
        click(list(home.get(), R.id.lv_home_issue), 0);
        // After confirming settlement, the record goes from STATUS 1 to 3.
        menu(home.get(), R.id.menu_jie);
        confirm();
        assertEquals(3, number(rows(PROVIDE).get(0), "STATUS"));

        // A second settlement of a record at STATUS 3 is refused with the already-settled toast.
        menu(home.get(), R.id.menu_jie);
        confirm();
        assertEquals("已结算.", ShadowToast.getTextOfLatestToast());
    }

    /** The team list (from pdaweb, kept for the next time) narrowed by what is typed; a tap returns the team. */
    @Test
    public void carClassIsChosenFromTheTeamList() throws Exception {
        GiveawayTesting.start("mealer");
        // The team list is downloaded from the pdaweb address, pointed here at the same server
        // port as the web services.
        AppPreference.getInstance().setPdaWebUrl("127.0.0.1:" + GiveawayTesting.server.port());
        // The position extra is the form row the caller expects back with the chosen team.
        CarClassActivity teams = Robolectric.buildActivity(CarClassActivity.class,
                new Intent().putExtra("position", 3)).setup().get();
        ListView rows = list(teams, R.id.lv_contacts);
        // The download finishes off the main thread, so the loop polls up to 100 times with 50 ms
        // sleeps (5 s in all), idling the looper each time so the answer reaches the adapter.
        for (int i = 0; i < 100 && rows.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(2, rows.getAdapter().getCount());
        // The downloaded list is also kept in the preferences for the next time the screen opens.
        assertFalse(AppPreference.getInstance().getCarClass().isEmpty());

        ((EditText) teams.findViewById(R.id.et_search)).setText("二组");
        // Typing a team name narrows the 2 teams to 1.
        assertEquals(1, rows.getAdapter().getCount());
        click(rows, 0);
        // Tapping the team closes the screen with result code 1 and the chosen CarClassInfo in the
        // result intent.
        assertEquals(1, shadowOf(teams).getResultCode());
        CarClassInfo team = (CarClassInfo) shadowOf(teams).getResultIntent().getSerializableExtra("CarClassInfo");
        assertEquals("B0002", team.getBZBH());
    }
}
