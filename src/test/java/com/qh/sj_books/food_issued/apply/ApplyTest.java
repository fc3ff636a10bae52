/*
 * Plays the giveaway issue flow through real activities under Robolectric. Each test starts
 * GiveawayTesting as a role and seeds a provide record, plus info and goods rows where needed. It
 * then opens the home list, long-presses the record to reach the issue sheet, and steps through
 * menus, forms, pickers and dialogs. Results are read back through rows() and
 * GiveawayTesting.server's store. Calling login with another role before reopening the sheet
 * changes which long-press choice reaches a given screen, so the choice indexes differ between
 * roles.
 */
package com.qh.sj_books.food_issued.apply;

import static com.qh.sj_books.food_issued_or.GiveawayTesting.click;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.idle;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.list;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.longPress;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.menu;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.next;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.number;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.put;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.reply;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.returnTo;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.rows;
import static com.qh.sj_books.food_issued_or.GiveawayTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.ComSysParameterActivity;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.food_issued.apply.fk.IssueFkActivity;
import com.qh.sj_books.food_issued.apply.fk.detail.IssueFkDetailActivity;
import com.qh.sj_books.food_issued.apply.fx.IssueFxActivity;
import com.qh.sj_books.food_issued.apply.get.IssueGetActivity;
import com.qh.sj_books.food_issued.apply.get.detail.IssueGetDetailActivity;
import com.qh.sj_books.food_issued.apply.jc.IssueJcActivity;
import com.qh.sj_books.food_issued.apply.jc.detail.IssueJcDetailActivity;
import com.qh.sj_books.food_issued.apply.main.IssueApplyActivity;
import com.qh.sj_books.food_issued.apply.main.detail.IssueApplyDetailActivity;
import com.qh.sj_books.food_issued_or.GiveawayTesting;
import com.qh.sj_books.food_issued_or.home.IssueHomeActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.ChoseDeptActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The giveaway issue sheet of a train record (long press on the home list): each crew's issue
 * info, its requests signed into stock, the handover with what is left, and the next crew taking
 * it over, through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {
    /**
     * Table names read back with rows(); a WP row of TYPE 4 is what stock() treats as an info's
     * stock.
     */
    private static final String INFO = "TB_FD_PROVIDE_INFO";
    private static final String WP = "TB_FD_PROVIDE_WP";

    @After
    public void tearDown() {
        GiveawayTesting.stop();
    }

    private static void seedRecord() {
        // The record's CCRQ is today's date in yyyy-MM-dd, and openSheet relies on this record
        // being the first row of the home list.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        put("TB_FD_PROVIDE", "PROVIDE_ID", "{PROVIDE_ID:P1,TRAIN_CODE:G1234,CCRQ:'" + today + "',YXQD:'西宁-拉萨',"
                + "CX_CODE:'66001',INSERT_DEPT_CODE:D010101,STATUS:0}");
    }

    /** The issue sheet of the home list's first record, as the long-press menu opens it. */
    private static IssueApplyActivity openSheet() {
        // Sets up the home activity and waits for idle so its list is filled, then long-presses
        // row 0, takes choice 0 and returns the activity that choice started.
        IssueHomeActivity home = Robolectric.buildActivity(IssueHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IssueHomeActivity.class)).setup().get();
        idle();
        longPress(list(home, R.id.lv_home_issue), 0, 0);
        return next(home, IssueApplyActivity.class);
    }

    private static JsonObject stock(String infoId) {
        for (JsonObject wp : rows(WP)) {
            // Only a WP row of TYPE 4 whose INFO_ID matches counts as that info's stock; null
            // means there is none yet, which the first test checks before signing.
            if (wp.get("INFO_ID").getAsString().equals(infoId) && number(wp, "TYPE") == 4) {
                return wp;
            }
        }
        return null;
    }

    @Test
    public void requestSignedByTheLeaderGoesIntoStock() throws Exception {
        // After the mealer saves an info, a request for 10 must not yet create stock; only the
        // leader's sign writes GTZP_LS 10 into a TYPE 4 row.
        GiveawayTesting.start("mealer");
        seedRecord();
        IssueApplyActivity sheet = openSheet();
        menu(sheet, R.id.menu_add);
        IssueApplyDetailActivity detail = next(sheet, IssueApplyDetailActivity.class);
        ListView form = list(detail, R.id.lv_edit);
        type(form, 0, "G1234");
        click(form, 1);
        // The group picker's result is supplied by replying to the ComSysParameterActivity that
        // tapping form row 1 launched.
        TB_SYS_PARAMETER group = new TB_SYS_PARAMETER();
        group.setPARA_CODE("65001");
        group.setPARA_NAME("1-8");
        reply(detail, ComSysParameterActivity.class, new Intent().putExtra("TB_SYS_PARAMETER", group));
        type(form, 2, "西宁-拉萨");
        menu(detail, R.id.menu_save);
        assertTrue(detail.isFinishing());
        // The info id made on save is read from the first INFO row, because stock() looks rows up
        // by it.
        String infoId = rows(INFO).get(0).get("INFO_ID").getAsString();

        // The mealer requests ten snacks (发放 in the mealer's menu).
        sheet = openSheet();
        longPress(list(sheet, R.id.lv_issue_apply), 0, 0);
        IssueGetActivity requests = next(sheet, IssueGetActivity.class);
        menu(requests, R.id.menu_add);
        IssueGetDetailActivity request = next(requests, IssueGetDetailActivity.class);
        type(list(request, R.id.lv_edit), 0, "10");
        menu(request, R.id.menu_save);
        returnTo(requests, request);
        assertEquals(1, list(requests, R.id.lv_issue_info_get).getAdapter().getCount());
        assertEquals(null, stock(infoId));

        // The leader signs it (领取 in the leader's menu): the stock holds the ten.
        GiveawayTesting.login("leader");
        sheet = openSheet();
        longPress(list(sheet, R.id.lv_issue_apply), 0, 1);
        requests = next(sheet, IssueGetActivity.class);
        click(list(requests, R.id.lv_issue_info_get), 0);
        menu(requests, R.id.menu_sign);
        assertEquals(10, number(stock(infoId), "GTZP_LS"));
    }

    /** The leader hands over what is left (never more than the stock); the next crew signs and takes it as its stock. */
    @Test
    public void handoverPassesWhatIsLeftToTheNextCrew() throws Exception {
        // Info I1 starts with a stock of 10. Entering 12 as left over exceeds that, so it is
        // refused with a toast and the screen stays open; 3 is then accepted.
        GiveawayTesting.start("leader");
        seedRecord();
        put(INFO, "INFO_ID", "{INFO_ID:I1,PROVIDE_ID:P1,TRAIN_CODE:G1234,INSERT_USER:'张伟',"
                + "INSERT_DATE:'2024-05-01 08:00:00',INSERT_DEPT_CODE:D010101,STATUS:0}");
        put(WP, "WP_ID", "{WP_ID:K1,INFO_ID:I1,TYPE:4,GTZP_LS:10}");
        IssueApplyActivity sheet = openSheet();
        longPress(list(sheet, R.id.lv_issue_apply), 0, 2);
        IssueJcActivity handovers = next(sheet, IssueJcActivity.class);
        menu(handovers, R.id.menu_add);
        IssueJcDetailActivity handover = next(handovers, IssueJcDetailActivity.class);
        menu(handover, R.id.menu_kc);
        IssueFxActivity left = next(handover, IssueFxActivity.class);
        ListView goods = list(left, R.id.lv_edit);
        type(goods, 0, "12");
        menu(left, R.id.menu_save);
        assertEquals("高铁赠品零食剩余数量不能大于库存数量.", ShadowToast.getTextOfLatestToast());
        assertFalse(left.isFinishing());
        type(goods, 0, "3");
        menu(left, R.id.menu_save);
        returnTo(handover, left);

        ListView form = list(handover, R.id.lv_issue_jc);
        // Saving before a department is chosen is refused. Train G1235 and team D010101 are then
        // entered through form rows 0 and 6.
        menu(handover, R.id.menu_save);
        assertEquals("请选择交接部门.", ShadowToast.getTextOfLatestToast());
        type(form, 0, "G1235");
        click(form, 6);
        DepartMentModel team = new DepartMentModel();
        team.setDeptcode("D010101");
        team.setDeptname("动车一队一组");
        reply(handover, ChoseDeptActivity.class, new Intent().putExtra("DepartMentModel", team));
        menu(handover, R.id.menu_save);
        JsonObject saved = rows("TB_FD_PROVIDE_JC").get(0);
        // The issued amount is the stock minus what is left: 10 - 3 = 7.
        assertEquals(7, number(saved, "ISSUED_NUM"));
        assertEquals(3, number(saved, "REMAIN_NUM"));

        // The receiving team signs (接班签收) with its train and section.
        sheet = openSheet();
        longPress(list(sheet, R.id.lv_issue_apply), 0, 0);
        // The receiving team types a lower-case train code, yet the new info row is expected to
        // store G1236.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_train_code)).setText("g1236");
        ((EditText) dialog.findViewById(R.id.edt_yxqd)).setText("拉萨-西宁");
        dialog.findViewById(R.id.btn_sure).performClick();
        idle();
        // The sign adds a second INFO row, sets I1's STATUS to 1 in the server store and gives the
        // new info the 3 left over as its stock; the sheet then lists both infos.
        assertEquals(2, rows(INFO).size());
        assertEquals(1, number(GiveawayTesting.server.store().get(INFO, "I1"), "STATUS"));
        for (JsonObject info : rows(INFO)) {
            if (!info.get("INFO_ID").getAsString().equals("I1")) {
                assertEquals("G1236", info.get("TRAIN_CODE").getAsString());
                assertEquals(3, number(stock(info.get("INFO_ID").getAsString()), "GTZP_LS"));
            }
        }
        assertEquals(2, list(sheet, R.id.lv_issue_apply).getAdapter().getCount());
    }

    /** A return made by the leader and signed by the mealer marks the info returned. */
    @Test
    public void returnSignedByTheMealerMarksTheInfoReturned() throws Exception {
        GiveawayTesting.start("leader");
        seedRecord();
        put(INFO, "INFO_ID", "{INFO_ID:I1,PROVIDE_ID:P1,TRAIN_CODE:G1234,INSERT_DATE:'2024-05-01 08:00:00',"
                + "INSERT_DEPT_CODE:D010101,STATUS:0}");
        // I1 has no goods rows, so the return saved below is the first WP row.
        IssueApplyActivity sheet = openSheet();
        longPress(list(sheet, R.id.lv_issue_apply), 0, 3);
        IssueFkActivity returns = next(sheet, IssueFkActivity.class);
        menu(returns, R.id.menu_add);
        IssueFkDetailActivity detail = next(returns, IssueFkDetailActivity.class);
        // Form row 1 takes the 4 that is saved as GTZP_KQS, with SIGN_STATUS 0 until the return is
        // signed.
        type(list(detail, R.id.lv_edit), 1, "4");
        menu(detail, R.id.menu_save);
        returnTo(returns, detail);
        // A second add is answered with the toast asserted below, because the return already
        // exists.
        menu(returns, R.id.menu_add);
        assertEquals("反库信息已创建。", ShadowToast.getTextOfLatestToast());
        JsonObject saved = rows(WP).get(0);
        assertEquals(4, number(saved, "GTZP_KQS"));
        assertEquals(0, number(saved, "SIGN_STATUS"));

        // As mealer, the returns screen is long-press choice 2 instead of 3. Signing the selected
        // row sets its SIGN_STATUS to 1 and I1's STATUS to 2 on the server.
        GiveawayTesting.login("mealer");
        sheet = openSheet();
        longPress(list(sheet, R.id.lv_issue_apply), 0, 2);
        returns = next(sheet, IssueFkActivity.class);
        click(list(returns, R.id.lv_issue_info_fk), 0);
        menu(returns, R.id.menu_sign);
        assertEquals(1, number(rows(WP).get(0), "SIGN_STATUS"));
        assertEquals(2, number(GiveawayTesting.server.store().get(INFO, "I1"), "STATUS"));
    }
}
