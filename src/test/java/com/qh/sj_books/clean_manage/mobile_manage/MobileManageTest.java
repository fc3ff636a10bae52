/*
 * Drives the hygiene-check screens under Robolectric with a stub server. setUp opens the list and
 * a new edit form and keeps both in fields. pick fills list-valued rows by opening
 * ComSysParameterActivity and replying with an entry, and type fills text rows. Save either
 * finishes the form or refuses with a toast. One test fills every row and follows the record
 * through the list to the server; the other saves repeatedly to show the order in which missing
 * values are reported.
 */
package com.qh.sj_books.clean_manage.mobile_manage;

import static com.qh.sj_books.clean_manage.CleanQualityTesting.answer;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.finishLoading;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.open;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.reply;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.row;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.sign;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.started;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.tap;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.text;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.CleanQualityTesting;
import com.qh.sj_books.clean_manage.mobile_manage.activity.MobileManageActivity;
import com.qh.sj_books.clean_manage.mobile_manage.activity.MobileManageEditActivity;
import com.qh.sj_books.clean_manage.mobile_manage.activity.UploadMobileManageLoading;
import com.qh.sj_books.common.activity.ComSysParameterActivity;
import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;
import com.qh.sj_books.datebase.presenter.DBMobileManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * CRH hygiene checks (menu CRHHygienic): MobileManageActivity lists the TB_CLN_QUALITY records,
 * MobileManageEditActivity fills one with the server's parameter lists (ComSysParameterActivity),
 * UploadMobileManageLoading sends them with SaveQualityInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileManageTest {
    // The edit form's rows, in MobileMangeEditPresenter's order.
    private static final int TYPE = 2, TRAIN_CODE = 3, FOLD_BACK = 4, CAR_CODE = 5, ADDRESS = 7,
            COMPANY = 8, PEOPLE = 9, SCORE = 10, SIGN = 11, QUALIFIED = 12, AMOUNT = 13, EXAMINER = 14;

    private StubServer server;
    private MobileManageActivity list;
    private Intent toEdit;
    private MobileManageEditActivity edit;
    private ListView form;

    @Before
    public void setUp() throws Exception {
        // A new stub server per test, stopped in tearDown.
        server = CleanQualityTesting.begin();
        list = open(MobileManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MobileManageActivity.class));
        shadowOf(list).clickMenuItem(R.id.menu_add);
        // Kept so the list can get the edit screen's result back.
        toEdit = started(list, MobileManageEditActivity.class);
        edit = open(MobileManageEditActivity.class, toEdit);
        form = (ListView) edit.findViewById(R.id.lv_fire_inspection_edit);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void checkIsFilledFromTheListsSavedAndUploaded() throws Exception {
        // Type entry 0: its code, not its label, is what gets uploaded as TYPE_CODE.
        pick(TYPE, 0);
        type(form, TRAIN_CODE, "g105");
        type(form, CAR_CODE, "2501");
        // Address entry 1, whose text the list row shows.
        pick(ADDRESS, 1);
        pick(COMPANY, 0);
        type(form, PEOPLE, "6");
        type(form, SCORE, "95");
        sign(edit, form, SIGN);
        // Qualified entry 0, which the list shows as the record's score status.
        pick(QUALIFIED, 0);
        type(form, AMOUNT, "10");
        type(form, EXAMINER, "王五");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        reply(list, toEdit, edit);

        View record = row((ListView) list.findViewById(R.id.lv_inspection), 0);
        assertEquals("G105", text(record, R.id.txt_traincode));
        assertEquals("（达标）", text(record, R.id.txt_score_status));
        assertEquals("上海动车所（终到整备）", text(record, R.id.txt_address));

        record.findViewById(R.id.sv_upload).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent toUpload = started(list, UploadMobileManageLoading.class);
        finishLoading(list, toUpload, open(UploadMobileManageLoading.class, toUpload));

        // The stub server's store holds the row SaveQualityInfo sent.
        JsonObject sent = server.store().select("TB_CLN_QUALITY", r -> true).get(0);
        assertEquals("G105", Store.text(sent, "TRAIN_CODE"));
        assertEquals("95", Store.text(sent, "SCORE"));
        // Parameter rows such as type and qualified are sent as the chosen entry's code.
        assertEquals("16001", Store.text(sent, "TYPE_CODE"));
        // COMPANY is sent as the chosen entry's text rather than a code.
        assertEquals("动车保洁公司", Store.text(sent, "COMPANY"));
        assertEquals("34001", Store.text(sent, "QUALIFIED"));
        // The fold-back train was never entered, so it goes out as an empty string.
        assertEquals("", Store.text(sent, "FOLD_BACK_CODE"));
        // The local record is flagged uploaded once the server accepted it.
        assertTrue(stored().get(0).getIS_UPLOAD());
    }

    @Test
    public void saveAsksForEachMissingValueInTurn() {
        String[] messages = new String[4];
        // An empty form fails on the type first.
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        messages[0] = ShadowToast.getTextOfLatestToast();
        pick(TYPE, 1);
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // With a type chosen, the train code is checked next.
        messages[1] = ShadowToast.getTextOfLatestToast();
        type(form, TRAIN_CODE, "G105");
        // G12345678 fails the fold-back format; G106 below passes it.
        type(form, FOLD_BACK, "G12345678");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        messages[2] = ShadowToast.getTextOfLatestToast();
        type(form, FOLD_BACK, "G106");
        type(form, CAR_CODE, "2501");
        pick(ADDRESS, 0);
        pick(COMPANY, 0);
        type(form, PEOPLE, "6");
        type(form, SCORE, "95");
        // Every row up to the score is now filled. The missing signature is reported before the
        // qualified, amount and examiner rows, which stay empty.
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        messages[3] = ShadowToast.getTextOfLatestToast();

        assertEquals("请选择整备类型", messages[0]);
        assertEquals("请输入车次.", messages[1]);
        assertEquals("折返车次格式输入不正确.", messages[2]);
        assertEquals("请保洁公司签字", messages[3]);
        assertFalse(edit.isFinishing());
        // None of the four saves wrote a record.
        assertTrue(stored().isEmpty());
    }

    /** Opens the row's parameter list and takes its choice-th entry. */
    private void pick(int position, int choice) {
        // Tapping a parameter row starts ComSysParameterActivity for result.
        tap(form, position);
        Intent toList = started(edit, ComSysParameterActivity.class);
        ComSysParameterActivity parameters = open(ComSysParameterActivity.class, toList);
        tap((ListView) parameters.findViewById(R.id.lv_com_sys), choice);
        // The chosen entry goes back to the form, which fills the row with it.
        reply(edit, toList, parameters);
    }

    @SuppressWarnings("unchecked")
    private static List<TB_CLN_QUALITY> stored() {
        // Reads the local quality records; uploaded ones remain.
        return (List<TB_CLN_QUALITY>) new DBMobileManage().get();
    }
}
