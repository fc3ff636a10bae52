/*
 * Drives the notice and EMU-limit screens through real clicks under Robolectric: the list, the
 * edit form, the photo gallery and viewer, and the upload screen, all against a stub server. After
 * each flow it checks the local tables through DBCommand and DBCommandPhoto and the rows the
 * server stored. The helpers chain in order: open builds a list for one kind, newNotice fills and
 * saves a form and returns the new id, and upload runs the upload screen until it finishes. The
 * shared field editRequest keeps the intent that started the last edit screen, so back() can hand
 * that screen's result to the list.
 */
package com.qh.sj_books.bus.command;

import static com.qh.sj_books.safe_inspection.InspectionSupport.back;
import static com.qh.sj_books.safe_inspection.InspectionSupport.clickInRow;
import static com.qh.sj_books.safe_inspection.InspectionSupport.clickRow;
import static com.qh.sj_books.safe_inspection.InspectionSupport.confirm;
import static com.qh.sj_books.safe_inspection.InspectionSupport.front;
import static com.qh.sj_books.safe_inspection.InspectionSupport.idle;
import static com.qh.sj_books.safe_inspection.InspectionSupport.screen;
import static com.qh.sj_books.safe_inspection.InspectionSupport.started;
import static com.qh.sj_books.safe_inspection.InspectionSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.bus.command.activity.CommandActivity;
import com.qh.sj_books.bus.command.activity.CommandEditActivity;
import com.qh.sj_books.bus.command.activity.ShowPhotoActivity;
import com.qh.sj_books.bus.command.activity.UploadCommandLoading;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;
import com.qh.sj_books.datebase.presenter.DBCommand;
import com.qh.sj_books.datebase.presenter.DBCommandPhoto;
import com.qh.sj_books.safe_inspection.InspectionSupport;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;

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
import java.util.ArrayList;
import java.util.List;

import stubserver.ServerRule;
import stubserver.StubServer;

/**
 * Train notices (MsgCommand, type 0) and EMU limits (EMSLimit, type 1): a notice written with a
 * photo, saved, listed under its kind and uploaded with its photo.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandTest {
    /**
     * Gives each test its own stub server; setUp copies it into server so the tests can read what
     * was stored and change how it answers.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();
    private StubServer server;
    /**
     * Set by newNotice and noticeRules; back() needs the same intent that started the edit screen
     * to deliver that screen's result to the list.
     */
    private Intent editRequest;

    @Before
    public void setUp() throws Exception {
        server = serverRule.server;
        InspectionSupport.login();
        // Photos are written under external storage, so both storage permissions are granted
        // before any screen asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers block counts for the SD root path so StatFs queries on that path return
        // non-zero sizes instead of empty stats.
        ShadowStatFs.registerStats(AppFile.getSDRootPath(), 10000, 10000, 10000);
    }

    @Test
    public void noticeWithPhotoIsSavedAndUploaded() throws Exception {
        // Type 0 opens the notice list; open(1) would open the EMU-limit list.
        CommandActivity list = open(0);
        String id = newNotice(list, true);
        // One saved notice gives exactly one row, which shows that the list reloaded after the
        // edit screen returned.
        assertEquals(1, rows(list).getAdapter().getCount());
        TB_BUS_CREW_COMMAND saved = stored(0).get(0);
        assertEquals("局客调", saved.getCOMMAND_DEPT());
        assertEquals("内容摘抄", saved.getCONTENT());
        assertEquals(0, (int) saved.getCOMMAND_TYPE());

        // The saved notice opens again with its photo, which shows on its own screen.
        front(rows(list), 0).performClick();
        // front() gives the row's front view; clicking it starts the edit screen for the saved
        // notice, and started() returns that intent.
        CommandEditActivity edit = screen(CommandEditActivity.class, started(list, CommandEditActivity.class));
        // photoRow builds form row 6, whose gallery holds one child view per photo; one photo was
        // taken in newNotice.
        ViewGroup gallery = photoRow(edit).findViewById(R.id.ll_gallery);
        assertEquals(1, gallery.getChildCount());
        gallery.getChildAt(0).performClick();
        Intent show = started(edit, ShowPhotoActivity.class);
        // The viewer receives the notice's photos as a serializable list under "Photo".
        assertEquals(1, ((List<?>) show.getSerializableExtra("Photo")).size());
        screen(ShowPhotoActivity.class, show);

        UploadCommandLoading loading = upload(list);
        // Result code 1 means the upload succeeded; the failing upload in noticeRules ends with 0.
        assertEquals(1, shadowOf(loading).getResultCode());
        assertTrue(stored(0).get(0).getIS_UPLOAD());
        // getByUpload(id, true) returns only the photos marked as uploaded, so 1 means the single
        // photo was sent and flagged.
        assertEquals(1, ((List<?>) DBCommandPhoto.getByUpload(id, true)).size());
        JsonObject notice = server.store().get("TB_BUS_CREW_COMMAND", id);
        assertEquals("2024-007", notice.get("COMMAND_NO").getAsString());
        List<JsonObject> files = server.store().select("UPLOADED_FILE", r -> true);
        assertEquals(1, files.size());
        assertEquals(id, files.get(0).get("ID").getAsString());
        assertEquals("MsgCommand", files.get(0).get("PowerCode").getAsString());
        // 5 is the byte length of "photo" in UTF-8, the content newNotice writes into the camera
        // file.
        assertEquals(5, files.get(0).get("SIZE").getAsInt());
    }

    /**
     * Required fields, each kind's own list, a photo taken off before saving, a failed photo
     * upload that keeps the notice to be sent, and a notice deleted.
     */
    @Test
    public void viewerOpenedAtALaterPhotoBordersThatPhoto() {
        // Twenty photos, so position 5 lies well inside the list and the strip has to move to
        // reach it.
        ArrayList<TB_BUS_CREW_COMMAND_PHOTO> photos = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            photos.add(new TB_BUS_CREW_COMMAND_PHOTO("P" + i, "C1", "/sdcard/p" + i + ".jpg", null, false));
        }
        ShowPhotoActivity show = screen(ShowPhotoActivity.class,
                new Intent().putExtra("Photo", photos).putExtra("CurrentPos", 5));
        // Lets the pending layout and scrolling run before the strip's children are read.
        idle();
        RecyclerView strip = show.findViewById(R.id.rc_photo);
        // the strip starts at the chosen photo, so it is the strip's first child
        assertEquals(5, strip.getChildAdapterPosition(strip.getChildAt(0)));
        SimpleDraweeView chosen = strip.getChildAt(0).findViewById(R.id.sv_photo);
        // The chosen photo's thumbnail is drawn with a border width of 5.
        assertEquals(5f, chosen.getHierarchy().getRoundingParams().getBorderWidth(), 0f);
    }

    @Test
    public void noticeRules() throws Exception {
        CommandActivity list = open(0);
        shadowOf(list).clickMenuItem(R.id.menu_add);
        CommandEditActivity edit = screen(CommandEditActivity.class, started(list, CommandEditActivity.class));
        ListView form = edit.findViewById(R.id.lv_edit);
        // Only the dept is filled, so the save is refused and asks first for the number (文电号),
        // then, once that is typed, for the person (传达人).
        type(form, 0, "局客调");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请输入文电号.", ShadowToast.getTextOfLatestToast());
        type(form, 1, "2024-007");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("请输入传达人.", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the edit screen open.
        assertFalse(edit.isFinishing());

        // Type 1 is the EMU-limit list, which the toolbar titles 动车限速.
        CommandActivity limits = open(1);
        assertEquals("动车限速", ((Toolbar) limits.findViewById(R.id.toolbar)).getTitle().toString());
        String limit = newNotice(limits, true);
        assertEquals(1, (int) stored(1).get(0).getCOMMAND_TYPE());
        // A type-1 notice never shows in type-0 storage, and a freshly opened type-0 list shows no
        // rows.
        assertTrue(stored(0).isEmpty());
        assertEquals(0, open(0).<ListView>findViewById(R.id.lv_inspection).getAdapter().getCount());

        // The photo is taken off (long press, 删除) before the notice is saved again.
        front(rows(limits), 0).performClick();
        editRequest = started(limits, CommandEditActivity.class);
        edit = screen(CommandEditActivity.class, editRequest);
        ((ViewGroup) photoRow(edit).findViewById(R.id.ll_gallery)).getChildAt(0).performLongClick();
        confirm();
        idle();
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // Saving again and returning the result updates the stored notice, which now has no photo
        // records.
        back(limits, editRequest, edit);
        assertTrue(((List<?>) DBCommandPhoto.get(limit)).isEmpty());

        // A second notice with a photo, so the list holds two notices when the upload fails.
        newNotice(limits, true);
        // Points the server link at a local address the test expects no connection to, so the
        // upload must fail.
        AppInfo.userInfo.setLinkUrl("http://127.0.0.1:1/");
        UploadCommandLoading loading = upload(limits);
        // A failed upload ends with result code 0 and the 上传失败 toast.
        assertEquals(0, shadowOf(loading).getResultCode());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        // Neither notice is marked as uploaded, and the server received no notice row.
        for (TB_BUS_CREW_COMMAND notice : stored(1)) {
            assertFalse(notice.getIS_UPLOAD());
        }
        assertTrue(server.store().select("TB_BUS_CREW_COMMAND", r -> true).isEmpty());

        // Row 0's delete button asks for confirmation; after it only one of the two notices
        // remains.
        clickInRow(rows(limits), 0, R.id.sv_del);
        confirm();
        idle();
        assertEquals("删除本地数据成功.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored(1).size());
    }

    /** The list as the home screen starts it for the kind (its type extra). */
    private static CommandActivity open(int type) {
        // setup() runs the activity through create, start and resume; the "type" extra chooses
        // which kind the list shows.
        return Robolectric.buildActivity(CommandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommandActivity.class).putExtra("type", type))
                .setup().get();
    }

    /** A notice entered in full, with a photo when asked, and saved; returns its COMMAND_ID. */
    private String newNotice(CommandActivity list, boolean photo) throws Exception {
        // The add menu starts the edit screen; that intent is kept in editRequest for back().
        shadowOf(list).clickMenuItem(R.id.menu_add);
        editRequest = started(list, CommandEditActivity.class);
        CommandEditActivity edit = screen(CommandEditActivity.class, editRequest);
        ListView form = edit.findViewById(R.id.lv_edit);
        // Form rows: 0 is the dept, 1 the number and 3 the person; row 4, the content, is edited
        // on a separate detail screen.
        type(form, 0, "局客调");
        type(form, 1, "2024-007");
        type(form, 3, "李四");
        clickRow(form, 4);
        // Hands the edit screen the detail screen's answer with request code 1, naming row 4 in
        // "position" and the text in "info".
        shadowOf(edit).receiveResult(started(edit, CommonEditDetailActivity.class), 1,
                new Intent().putExtra("position", 4).putExtra("info", "内容摘抄"));
        if (photo) {
            // The camera writes the photo where the screen asked it to.
            shadowOf(edit).clickMenuItem(R.id.menu_camera);
            // The camera intent is the next activity the edit screen started; its "output" Uri
            // gives the file path the screen expects.
            Intent camera = shadowOf(edit).getNextStartedActivity();
            File file = new File(((Uri) camera.getParcelableExtra("output")).getPath());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write("photo".getBytes("UTF-8"));
            }
            // RESULT_OK with no data, because the photo already sits at the output path the screen
            // chose.
            shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        }
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // A complete save finishes the edit screen; a refused one leaves it open, as in
        // noticeRules.
        assertTrue(edit.isFinishing());
        back(list, editRequest, edit);
        // The edit screen's result intent carries the saved bean under "command"; its COMMAND_ID
        // is the id the other tables are keyed by.
        return ((TB_BUS_CREW_COMMAND) shadowOf(edit).getResultIntent().getSerializableExtra("command")).getCOMMAND_ID();
    }

    /** The row's upload button, the dialog's 上传, and the upload screen run to its end. */
    private static UploadCommandLoading upload(CommandActivity list) throws InterruptedException {
        // Row 0's upload button, then the dialog's confirm, which starts the upload screen.
        clickInRow(rows(list), 0, R.id.sv_upload);
        confirm();
        idle();
        Intent request = started(list, UploadCommandLoading.class);
        UploadCommandLoading loading = screen(UploadCommandLoading.class, request);
        // The upload runs on its own thread, a pause after each photo.
        for (int i = 0; i < 200 && !loading.isFinishing(); i++) {
            Thread.sleep(50);
        }
        idle();
        assertTrue(loading.isFinishing());
        back(list, request, loading);
        return loading;
    }

    private static android.view.View photoRow(CommandEditActivity edit) {
        ListView form = edit.findViewById(R.id.lv_edit);
        // Form row 6 is the photo row; getView builds a fresh view from the adapter's current
        // data.
        return form.getAdapter().getView(6, null, form);
    }

    private static ListView rows(CommandActivity list) {
        return list.findViewById(R.id.lv_inspection);
    }

    private static List<TB_BUS_CREW_COMMAND> stored(int type) {
        // DBCommand.get returns the notices of the given type; the cast gives them their bean
        // type.
        return (List<TB_BUS_CREW_COMMAND>) DBCommand.get(type);
    }
}
