/*
 * Drives the grease stain screens end to end under Robolectric. The list opens the edit form, and
 * the form opens a meal's check form and the camera. Saving writes the record and its photo to the
 * local database, and the list's upload screen sends both to the server rule's store. Each test
 * logs in and makes external storage look mounted with space, since the photo is written to a
 * file. The helpers must run in order: newCleaning sets editRequest, which newCleaningWithPhoto
 * later uses to return the edit screen's result to the list, and upload expects a saved row at
 * position 0.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection;

import static com.qh.sj_books.safe_inspection.InspectionSupport.back;
import static com.qh.sj_books.safe_inspection.InspectionSupport.clickInRow;
import static com.qh.sj_books.safe_inspection.InspectionSupport.confirm;
import static com.qh.sj_books.safe_inspection.InspectionSupport.idle;
import static com.qh.sj_books.safe_inspection.InspectionSupport.scan;
import static com.qh.sj_books.safe_inspection.InspectionSupport.screen;
import static com.qh.sj_books.safe_inspection.InspectionSupport.started;
import static com.qh.sj_books.safe_inspection.InspectionSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;
import com.qh.sj_books.datebase.presenter.DBClingage;
import com.qh.sj_books.datebase.presenter.DBCommandPhoto;
import com.qh.sj_books.safe_inspection.InspectionSupport;
import com.qh.sj_books.safe_inspection.clingage_inspection.activity.ClingageActivity;
import com.qh.sj_books.safe_inspection.clingage_inspection.activity.ClingageCheckEditActivity;
import com.qh.sj_books.safe_inspection.clingage_inspection.activity.ClingageEditActivity;
import com.qh.sj_books.safe_inspection.clingage_inspection.activity.UploadClingageLoading;
import com.qh.sj_books.safe_inspection.clingage_inspection.model.WSClingageInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.ServerRule;
import stubserver.StubServer;

/**
 * GreaseStain: a dining car's grease stain cleaning with its meals' cleanings (one from the QR
 * scan, one entered) and a photo from the camera, saved, listed and uploaded: the photo to the
 * file handler, then the record.
 */
@RunWith(RobolectricTestRunner.class)
public class ClingageTest {

    /**
     * JUnit makes a new rule instance for each test; its server's store is read afterwards to see
     * exactly what the upload sent.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();
    private StubServer server;
    /**
     * Set by newCleaning and read by newCleaningWithPhoto, so the edit screen's finish can be
     * delivered back to the list that started it.
     */
    private Intent editRequest;

    @Before
    public void setUp() throws Exception {
        server = serverRule.server;
        InspectionSupport.login();
        // The mounted state and the stats below give the SD root a usable size: 10000 total, free
        // and available blocks.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(AppFile.getSDRootPath(), 10000, 10000, 10000);
    }

    @Test
    public void cleaningWithPhotoIsSavedAndUploaded() throws Exception {
        ClingageActivity list = openList();
        String masterId = newCleaningWithPhoto(list);

        // One saved cleaning gives one list row.
        assertEquals(1, rows(list).getAdapter().getCount());
        WSClingageInfo saved = stored().get(0);
        assertEquals("K917", saved.getClingageMaster().getTRAIN_CODE());
        assertEquals("25G-3501", saved.getClingageMaster().getCOMPARTMENT_NO());
        // Two meal cleanings: the one added through the check form plus the one from the scan.
        assertEquals(2, saved.getClingageSlave().size());
        // After saving, the photo row is stored with the uploaded flag false; after the upload the
        // same master id is queried with true, so the flag flips on that row.
        assertEquals(1, photos(masterId, false).size());

        UploadClingageLoading loading = upload(list);
        // Result code 1 marks a finished upload; the failure test expects 0.
        assertEquals(1, shadowOf(loading).getResultCode());

        assertTrue(stored().get(0).getClingageMaster().getIS_UPLOAD());
        assertEquals(1, photos(masterId, true).size());
        List<JsonObject> files = server.store().select("UPLOADED_FILE", r -> true);
        assertEquals(1, files.size());
        assertEquals(masterId, files.get(0).get("ID").getAsString());
        assertEquals("GreaseStain", files.get(0).get("PowerCode").getAsString());
        // SIZE 5 is the byte length of the text "photo", which was written in UTF-8 as the
        // camera's file.
        assertEquals(5, files.get(0).get("SIZE").getAsInt());
        assertEquals(1, server.store().select("TB_RSI_CLINGAGE_MASTER", r -> true).size());
        List<JsonObject> meals = server.store().select("TB_RSI_CLINGAGE_SLAVE", r -> true);
        assertEquals(2, meals.size());
    }

    /** When the photo cannot be sent, the record is not sent either and stays to be uploaded. */
    @Test
    public void failedPhotoUploadStopsTheUpload() throws Exception {
        ClingageActivity list = openList();
        String masterId = newCleaningWithPhoto(list);
        // Repoints the user's link URL, which the photo upload uses, to a port where sending
        // fails; the record's own upload then never starts, so the master table stays empty.
        AppInfo.userInfo.setLinkUrl("http://127.0.0.1:1/");

        UploadClingageLoading loading = upload(list);
        assertEquals(0, shadowOf(loading).getResultCode());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());

        // Both the record and its photo stay not uploaded, so they are offered again on the next
        // upload.
        assertFalse(stored().get(0).getClingageMaster().getIS_UPLOAD());
        assertEquals(1, photos(masterId, false).size());
        assertTrue(server.store().select("TB_RSI_CLINGAGE_MASTER", r -> true).isEmpty());
    }

    /** The form's rules: the dining car's head, and a meal's cleaner. */
    @Test
    public void cleaningRules() {
        ClingageActivity list = openList();
        ClingageEditActivity edit = newCleaning(list);
        ListView form = edit.findViewById(R.id.lv_edit);
        type(form, 1, "K917");
        scan(edit, "{\"compartment_no\":\"25G-3501\"}");
        // The dining car head's row (row 2) was left empty, so the save stops at that rule with
        // its toast.
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请输入餐车长.", ShadowToast.getTextOfLatestToast());

        clickInRow(form, 5, R.id.btn_info);
        ClingageCheckEditActivity check = screen(ClingageCheckEditActivity.class, started(edit, ClingageCheckEditActivity.class));
        // Clearing row 2 of the check form empties the cleaner, which its save refuses.
        type(check.findViewById(R.id.lv_edit), 2, "");
        shadowOf(check).clickMenuItem(R.id.menu_save);
        assertEquals("清理人不能为空.", ShadowToast.getTextOfLatestToast());
        // The check screen stays open after the refused save.
        assertFalse(check.isFinishing());
    }

    private static ClingageActivity openList() {
        // Built with an explicit intent and taken through setup, so the list is created, started
        // and resumed before the test clicks it.
        return Robolectric.buildActivity(ClingageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClingageActivity.class)).setup().get();
    }

    private ClingageEditActivity newCleaning(ClingageActivity list) {
        shadowOf(list).clickMenuItem(R.id.menu_add);
        // started returns the intent the list fired, and screen turns it into the running edit
        // activity; the intent is kept so the result can be sent back later.
        editRequest = started(list, ClingageEditActivity.class);
        return screen(ClingageEditActivity.class, editRequest);
    }

    /** A cleaning entered in full, with a photo, and saved; returns its MASTER_ID. */
    private String newCleaningWithPhoto(ClingageActivity list) throws Exception {
        ClingageEditActivity edit = newCleaning(list);
        ListView form = edit.findViewById(R.id.lv_edit);
        type(form, 1, "K917");
        type(form, 2, "张三");
        scan(edit, "{\"compartment_no\":\"25G-3501\"}");

        // 新增: the next meal's cleaning, with who watched it
        clickInRow(form, 5, R.id.btn_info);
        // Kept because the check screen's result must be routed back to the edit form with this
        // intent.
        Intent checkRequest = started(edit, ClingageCheckEditActivity.class);
        ClingageCheckEditActivity check = screen(ClingageCheckEditActivity.class, checkRequest);
        type(check.findViewById(R.id.lv_edit), 3, "王五");
        shadowOf(check).clickMenuItem(R.id.menu_save);
        // Returns the check form's result to the edit form; this is how the second meal reaches
        // the saved record.
        back(edit, checkRequest, check);

        // The camera writes the photo where the screen asked it to.
        shadowOf(edit).clickMenuItem(R.id.menu_camera);
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The path comes from the output URI that the screen put on the capture intent; the screen
        // reads the file written there as the photo.
        File photo = new File(((Uri) camera.getParcelableExtra("output")).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("photo".getBytes("UTF-8"));
        }
        // Answers the capture with RESULT_OK and no data, since the file already sits at the
        // requested path.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);

        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // A save that passes every rule finishes the edit screen.
        assertTrue(edit.isFinishing());
        back(list, editRequest, edit);
        // With one record stored, the first entry is the new cleaning, so its MASTER_ID identifies
        // its photo rows and the uploaded file.
        return stored().get(0).getClingageMaster().getMASTER_ID();
    }

    /** The row's upload button, the dialog's 上传, and the upload screen run to its end. */
    private static UploadClingageLoading upload(ClingageActivity list) throws InterruptedException {
        clickInRow(rows(list), 0, R.id.sv_upload);
        confirm();
        Intent request = started(list, UploadClingageLoading.class);
        UploadClingageLoading loading = screen(UploadClingageLoading.class, request);
        // The upload runs on its own thread, a pause between photos.
        for (int i = 0; i < 200 && !loading.isFinishing(); i++) {
            Thread.sleep(50);
        }
        // Runs what is queued for the main thread before checking that the screen finished.
        idle();
        assertTrue(loading.isFinishing());
        back(list, request, loading);
        return loading;
    }

    private static ListView rows(ClingageActivity list) {
        return list.findViewById(R.id.lv_inspection);
    }

    private static List<WSClingageInfo> stored() {
        // The cast gives a typed list whose master and slave fields the assertions read.
        return (List<WSClingageInfo>) DBClingage.get();
    }

    private static List<TB_BUS_CREW_COMMAND_PHOTO> photos(String masterId, boolean uploaded) {
        // Filters the photo table by master id and upload flag; the test uses it both before and
        // after the upload.
        return (List<TB_BUS_CREW_COMMAND_PHOTO>) DBCommandPhoto.getByUpload(masterId, uploaded);
    }
}
