/*
 * Runs the bedding screens against the stub server that CleanQualityTesting.begin starts and logs
 * in to. setUp opens the list and presses add, which leaves the edit form open in each test. Form
 * rows are reached by the fixed indexes below, and each child screen's result goes back to its
 * parent through reply with the intent that started it. Uploads run in the background, so the
 * tests wait for a toast. tearDown stops the server after each test.
 */
package com.qh.sj_books.clean_manage.bedding;

import static com.qh.sj_books.clean_manage.CleanQualityTesting.await;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.open;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.reply;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.row;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.shown;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.sign;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.started;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.tap;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.text;
import static com.qh.sj_books.clean_manage.CleanQualityTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.CleanQualityTesting;
import com.qh.sj_books.clean_manage.bedding.activity.beddingnum.BeddingNumActivity;
import com.qh.sj_books.clean_manage.bedding.activity.edit.BeddingEditActivity;
import com.qh.sj_books.clean_manage.bedding.activity.main.BeddingActivity;
import com.qh.sj_books.clean_manage.bedding.model.WSBedding;
import com.qh.sj_books.datebase.presenter.DBBedding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Bedding hand-over (menu Bedding): BeddingActivity lists the records, BeddingEditActivity and
 * BeddingNumActivity make them, a row's upload sends one with SaveBeddingConnectInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class BeddingTest {
    // The edit form's rows, in BeddingEditPresenter's order.
    private static final int TRAIN_CODE = 2, CHECK_MAN = 3, SIGN = 4, BEDDING = 5;

    private StubServer server;
    private BeddingActivity list;
    /**
     * This is the intent that started the edit screen. reply needs it so that the saved result
     * reaches the list.
     */
    private Intent toEdit;
    private BeddingEditActivity edit;
    private ListView form;

    @Before
    public void setUp() throws Exception {
        // Must run before the list opens, because it points the app at the server's port and
        // stores the logged-in user.
        server = CleanQualityTesting.begin();
        list = open(BeddingActivity.class, new Intent(RuntimeEnvironment.getApplication(), BeddingActivity.class));
        shadowOf(list).clickMenuItem(R.id.menu_add);
        toEdit = started(list, BeddingEditActivity.class);
        edit = open(BeddingEditActivity.class, toEdit);
        form = (ListView) edit.findViewById(R.id.lv_edit);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recordIsMadeListedAndUploaded() throws Exception {
        // The code is typed in lower case, yet the list shows K128, so it is upper-cased when
        // saved.
        type(form, TRAIN_CODE, "k128");
        type(form, CHECK_MAN, "李四");
        sign(edit, form, SIGN);
        tap(form, BEDDING);
        Intent toNum = started(edit, BeddingNumActivity.class);
        BeddingNumActivity num = open(BeddingNumActivity.class, toNum);
        ExpandableListView counts = (ExpandableListView) num.findViewById(R.id.exListView);
        // Group 0, child 0 is the item that the server later holds with BEDDING_NAME 被套, as
        // checked below.
        View quilt = counts.getExpandableListAdapter().getChildView(0, 0, true, null, counts);
        ((EditText) quilt.findViewById(R.id.edt_real_num)).setText("20");
        ((EditText) quilt.findViewById(R.id.edt_lost_num)).setText("1");
        // The counts screen saves and replies to the edit form before the form saves, so the
        // form's record includes the counts.
        shadowOf(num).clickMenuItem(R.id.menu_save);
        reply(edit, toNum, num);
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        reply(list, toEdit, edit);

        ListView rows = (ListView) list.findViewById(R.id.lv_bedding);
        assertEquals(1, rows.getAdapter().getCount());
        View record = row(rows, 0);
        assertEquals("K128", text(record, R.id.txt_train_code));
        assertEquals("李四", text(record, R.id.txt_leader));

        record.findViewById(R.id.sv_upload).performClick();
        awaitToast();
        assertEquals("上传成功.", ShadowToast.getTextOfLatestToast());
        // The accepted table names only the master and slave tables.
        List<JsonObject> masters = server.store().select("TB_CLN_BEDDING_MASTER", r -> true);
        assertEquals(1, masters.size());
        assertEquals("K128", Store.text(masters.get(0), "TRAIN_CODE"));
        // TRAVEL_SERVICE was never typed into the form, yet it is sent non-empty, so the app fills
        // it in.
        assertFalse(Store.text(masters.get(0), "TRAVEL_SERVICE").isEmpty());
        JsonObject quiltSent = server.store().select("TB_CLN_BEDDING_SLAVE", Store.eq("BEDDING_NAME", "被套")).get(0);
        assertEquals("20", Store.text(quiltSent, "REAL_NUMBER"));
        assertEquals("1", Store.text(quiltSent, "LOST_NUMBER"));
        // Eight slave rows arrive although only one item was edited, so every bedding item is
        // sent, not just the changed ones.
        assertEquals(8, server.store().select("TB_CLN_BEDDING_SLAVE", r -> true).size());
        assertTrue(stored().get(0).getBeddingConnectMaster().getIS_UPLOAD());
    }

    @Test
    public void saveNamesTheFirstMissingValueAndKeepsNothing() {
        // Each save records the latest toast in turn. Together they show the order of checks:
        // empty train code, then its format, then the checker, then the signature.
        String[] messages = new String[4];
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        messages[0] = ShadowToast.getTextOfLatestToast();
        type(form, TRAIN_CODE, "G123456");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        messages[1] = ShadowToast.getTextOfLatestToast();
        // G123456 fails the format check but G12 passes.
        type(form, TRAIN_CODE, "G12");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        messages[2] = ShadowToast.getTextOfLatestToast();
        type(form, CHECK_MAN, "李四");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        messages[3] = ShadowToast.getTextOfLatestToast();

        assertEquals("请输入车次.", messages[0]);
        assertEquals("车次格式输入不正确.", messages[1]);
        assertEquals("请输入客运段验收人", messages[2]);
        assertEquals("请旅行服务段验收人签字", messages[3]);
        // A rejected save leaves the form open and stores nothing.
        assertFalse(edit.isFinishing());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void failedUploadLeavesTheRecordToEditAndSendAgain() throws Exception {
        type(form, TRAIN_CODE, "K128");
        type(form, CHECK_MAN, "李四");
        sign(edit, form, SIGN);
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        reply(list, toEdit, edit);
        // The record is saved locally while the server is still up, so only the upload meets the
        // stopped server.
        server.stop();

        row((ListView) list.findViewById(R.id.lv_bedding), 0).findViewById(R.id.sv_upload).performClick();
        awaitToast();

        assertEquals("上传失败.", ShadowToast.getTextOfLatestToast());
        assertFalse(stored().get(0).getBeddingConnectMaster().getIS_UPLOAD());

        ListView rows = (ListView) list.findViewById(R.id.lv_bedding);
        // The swipe list handles front-view clicks on its laid-out children, so the row must come
        // from shown, not from a freshly built view.
        shown(rows, 0).findViewById(R.id.swipelist_frontview).performClick();
        Intent toChange = started(list, BeddingEditActivity.class);
        BeddingEditActivity change = open(BeddingEditActivity.class, toChange);
        type((ListView) change.findViewById(R.id.lv_edit), CHECK_MAN, "王五");
        shadowOf(change).clickMenuItem(R.id.menu_save);
        reply(list, toChange, change);
        assertEquals("王五", text(row(rows, 0), R.id.txt_leader));
        assertEquals(1, stored().size());
        // Editing replaces the stored record rather than adding one, so the count stays at one and
        // the new checker is kept.
        assertEquals("王五", stored().get(0).getBeddingConnectMaster().getLEADER());
    }

    @SuppressWarnings("unchecked")
    private static List<WSBedding> stored() {
        return (List<WSBedding>) new DBBedding().get();
    }

    private static void awaitToast() throws Exception {
        // Clearing the toasts first means an earlier toast, such as one from saving, cannot end
        // the wait at once. The wait fails after ten seconds.
        ShadowToast.reset();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
    }
}
