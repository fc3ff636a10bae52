/*
 * Drives the train inspection screens end to end in Robolectric: the list's add menu starts an
 * editor, whose form and check list are filled through InspectionSupport helpers, and saving
 * returns to the list. Each screen is built from the intent its parent started, so the steps must
 * run in the order the app would show them. Results are read from two places: DBTrainInspection
 * for what the device stored, and the StubServer's store for what the upload sent. editRequest is
 * shared between newInspection and save, so save always closes the editor most recently opened.
 */
package com.qh.sj_books.safe_inspection.train_inspection;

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
import com.qh.sj_books.datebase.presenter.DBTrainInspection;
import com.qh.sj_books.safe_inspection.InspectionSupport;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.train_inspection.activity.TrainActivity;
import com.qh.sj_books.safe_inspection.train_inspection.activity.TrainCheckEditActivity;
import com.qh.sj_books.safe_inspection.train_inspection.activity.TrainEditActivity;
import com.qh.sj_books.safe_inspection.train_inspection.activity.UploadTrainLoading;
import com.qh.sj_books.safe_inspection.train_inspection.model.WSTrainInfo;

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
 * GuardTrain: a parked train's inspection, a check per scanned QR code (the inspected part), one
 * check edited and one deleted, then saved, listed and uploaded with its checks.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {

    @Rule
    public ServerRule serverRule = new ServerRule();
    private StubServer server;
    /**
     * The intent that started the editor now open; newInspection sets it and save passes it back,
     * so each save belongs to the last newInspection call.
     */
    private Intent editRequest;

    @Before
    public void setUp() throws Exception {
        // Read after the rule's before() has run, since JUnit applies the rule first and the rule
        // starts a new server for each test.
        server = serverRule.server;
        InspectionSupport.login();
    }

    @Test
    public void inspectionWithChecksIsSavedAndUploaded() {
        TrainActivity list = openList();
        TrainEditActivity edit = newInspection(list);
        ListView form = edit.findViewById(R.id.lv_edit);
        ListView checks = edit.findViewById(R.id.lv_check_edit);
        // Form rows 1 and 2 take the train code and the stop place; the saved STOP_PLACE and the
        // uploaded TRAIN_CODE checked below confirm which row is which.
        type(form, 1, "K917");
        type(form, 2, "西宁站3道");
        // Each scan adds one check whose CHECK_POSITION is the JSON's fun value, so two scans give
        // the two rows counted below.
        scan(edit, "{\"fun\":\"配电室\"}");
        scan(edit, "{\"fun\":\"车门\"}");
        assertEquals(2, checks.getAdapter().getCount());

        // The newest check (车门) opened and given a problem; the other deleted.
        front(checks, 0).performClick();
        // The check editor is built from the very intent the edit screen started, so it edits the
        // check that was clicked.
        Intent checkRequest = started(edit, TrainCheckEditActivity.class);
        TrainCheckEditActivity check = screen(TrainCheckEditActivity.class, checkRequest);
        // Row 2 of the check form opens the shared detail editor; its answer returns with
        // resultCode 1 and position 2, which is how the problem text reaches that same row.
        clickRow(check.findViewById(R.id.lv_edit), 2);
        shadowOf(check).receiveResult(started(check, CommonEditDetailActivity.class), 1,
                new Intent().putExtra("position", 2).putExtra("info", "车门关不严"));
        shadowOf(check).clickMenuItem(R.id.menu_save);
        // The check editor's result goes back to the edit screen before the delete, so the check
        // list still holds 2 rows at that point.
        back(edit, checkRequest, check);
        // Row 1 is now the older check (配电室); its delete asks first, and the count falls from 2 to
        // 1 only after confirm().
        clickInRow(checks, 1, R.id.sv_del);
        confirm();
        assertEquals(1, checks.getAdapter().getCount());
        save(list, edit);

        // Only one inspection is stored, so index 0 is the one just saved; it keeps the edited 车门
        // check as its only slave row.
        WSTrainInfo saved = stored().get(0);
        assertEquals("西宁站3道", saved.getTrainMaster().getSTOP_PLACE());
        assertEquals(1, saved.getTrainSlave().size());
        assertEquals("车门", saved.getTrainSlave().get(0).getCHECK_POSITION());
        assertEquals("车门关不严", saved.getTrainSlave().get(0).getPROBLEM());

        clickInRow(rows(list), 0, R.id.sv_upload);
        confirm();
        Intent request = started(list, UploadTrainLoading.class);
        UploadTrainLoading loading = screen(UploadTrainLoading.class, request);
        // The upload result is checked only after idle() and back() have run, in that order, on
        // the loading screen started by the confirmed upload.
        idle();
        back(list, request, loading);

        assertTrue(stored().get(0).getTrainMaster().getIS_UPLOAD());
        // The StubServer's store holds what the upload sent: the master row with the form's train
        // code and only the one check left after the delete.
        List<JsonObject> masters = server.store().select("TB_RSI_TRAIN_MASTER", r -> true);
        assertEquals("K917", masters.get(0).get("TRAIN_CODE").getAsString());
        List<JsonObject> sent = server.store().select("TB_RSI_TRAIN_SLAVE", r -> true);
        assertEquals(1, sent.size());
        assertEquals("车门关不严", sent.get(0).get("PROBLEM").getAsString());
    }

    /** The stop place is required, and one train is inspected once a departure day. */
    @Test
    public void trainRules() {
        TrainActivity list = openList();
        TrainEditActivity edit = newInspection(list);
        type(edit.findViewById(R.id.lv_edit), 1, "K917");
        // Saving with only the train code is refused; the editor stays open and the same form is
        // completed below.
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请输入停留地点.", ShadowToast.getTextOfLatestToast());
        type(edit.findViewById(R.id.lv_edit), 2, "西宁站3道");
        save(list, edit);

        TrainEditActivity again = newInspection(list);
        // The last train code is offered again.
        type(again.findViewById(R.id.lv_edit), 2, "西宁站3道");
        // The second inspection repeats the train code and stop place of the first, which the
        // editor refuses as a duplicate.
        shadowOf(again).clickMenuItem(R.id.menu_save);
        assertEquals("该数据已存在，请返回主界面超找对应信息.", ShadowToast.getTextOfLatestToast());
        // After the refusal the editor is still open, and the store still holds only the record
        // from the first save.
        assertFalse(again.isFinishing());
        assertEquals(1, stored().size());
    }

    private static TrainActivity openList() {
        // setup() takes the list through create, start and resume, so its options menu can be
        // clicked at once.
        return Robolectric.buildActivity(TrainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainActivity.class)).setup().get();
    }

    private TrainEditActivity newInspection(TrainActivity list) {
        shadowOf(list).clickMenuItem(R.id.menu_add);
        editRequest = started(list, TrainEditActivity.class);
        return screen(TrainEditActivity.class, editRequest);
    }

    private void save(TrainActivity list, TrainEditActivity edit) {
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // The editor finishes only when the save succeeds; asserting isFinishing here stops the
        // test on a refused save before back() returns to the list.
        assertTrue(edit.isFinishing());
        back(list, editRequest, edit);
    }

    private static ListView rows(TrainActivity list) {
        return list.findViewById(R.id.lv_inspection);
    }

    private static List<WSTrainInfo> stored() {
        // Called anew after each step rather than kept, so each assertion reads the stored
        // inspections as they are at that moment.
        return (List<WSTrainInfo>) DBTrainInspection.get();
    }
}
