/*
 * Drives the fire ledger screens under Robolectric against a stub server: the category grid, the
 * download screen for the ledger list, each category's file list, and downloading, opening and
 * uploading a file. setUp clears the download folder, so each test starts with no files on disk.
 * File downloads and uploads finish in the background, so the tests wait through await on the
 * record's DOWNLOAD_STATUS or UPLOAD_COUNT in DBFireAccount. A stopped server then shows how
 * failed downloads and an unreachable server are reported.
 */
package com.qh.sj_books.bus.fire;

import static com.qh.sj_books.bus.BusSupport.await;
import static com.qh.sj_books.safe_inspection.InspectionSupport.back;
import static com.qh.sj_books.safe_inspection.InspectionSupport.clickRow;
import static com.qh.sj_books.safe_inspection.InspectionSupport.confirm;
import static com.qh.sj_books.safe_inspection.InspectionSupport.idle;
import static com.qh.sj_books.safe_inspection.InspectionSupport.screen;
import static com.qh.sj_books.safe_inspection.InspectionSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.bus.BusSupport;
import com.qh.sj_books.bus.fire.activity.DownloadFireAccountLoading;
import com.qh.sj_books.bus.fire.activity.FireAccountActivity;
import com.qh.sj_books.bus.fire.activity.FireAccountFileActivity;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;
import com.qh.sj_books.datebase.presenter.DBFireAccount;
import com.qh.sj_books.safe_inspection.InspectionSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stubserver.ServerRule;
import stubserver.StubServer;

/**
 * Fire ledger: the ledger list of the user's depts downloaded into seven categories, a file of one
 * downloaded, opened and uploaded again.
 */
@RunWith(RobolectricTestRunner.class)
public class FireLedgerTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = serverRule.server;
        InspectionSupport.login();
        // Empties the download folder so the file checks see only what this test downloads.
        BusSupport.clear(AppInfo.FIREACCOUNT_DOWNLOAD_PATH);
    }

    @Test
    public void ledgerFileIsDownloadedOpenedAndUploaded() throws Exception {
        FireAccountActivity home = openWithDownload();
        // The home grid shows seven categories.
        assertEquals(7, ((GridView) home.findViewById(R.id.gv_common)).getAdapter().getCount());
        // The passenger section's and the class's ledgers; not another class's.
        assertEquals(3, ((List<?>) new DBFireAccount().get()).size());

        FireAccountFileActivity files = openCategory(home, 0);
        ListView rows = files.findViewById(R.id.lv_rules);
        // Category 0 holds two ledgers: row 0 is FL01 and row 1 is FL02.
        assertEquals(2, rows.getAdapter().getCount());
        clickRow(rows, 0);
        confirm(); // 文件不存在, 是否下载 ? -> 下载
        // Status 2 means the file is downloaded; the failed download in ledgerRules ends at status
        // 3.
        await(() -> stored("FL01").getDOWNLOAD_STATUS() == 2);
        File file = new File(AppInfo.FIREACCOUNT_DOWNLOAD_PATH + "fhwj01.txt");
        assertEquals("消防安全管理办法\n", BusSupport.read(file));
        // The record keeps the path of the downloaded file as LOCAL_PATH.
        assertEquals(file.getPath(), stored("FL01").getLOCAL_PATH());

        BusSupport.viewer();
        // Once the file exists, clicking its row starts an ACTION_VIEW intent for that path.
        clickRow(rows, 0);
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(file.getPath(), view.getData().getPath());

        // Long press: 上传, then the dialog's 上传.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        idle();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog);
        menu.performItemClick(null, 0, 0);
        confirm();
        // UPLOAD_COUNT stays null until the upload finishes, then reads 1.
        await(() -> stored("FL01").getUPLOAD_COUNT() != null);
        assertEquals(1, (int) stored("FL01").getUPLOAD_COUNT());
        List<JsonObject> uploads = server.store().select("UPLOADED_FILE", r -> true);
        assertEquals(1, uploads.size());
        JsonObject upload = uploads.get(0);
        assertEquals("FL01", upload.get("ID").getAsString());
        assertEquals("10301", upload.get("FileType").getAsString());
        assertEquals("FireLedger", upload.get("PowerCode").getAsString());
        // The server stores the relative URL under the fire folder, the class code and SIZE equal
        // to the file's length on disk.
        assertEquals("uploads/fire/fhwj01.txt", upload.get("FileURL").getAsString());
        assertEquals("D010101", upload.get("ClassCode").getAsString());
        assertEquals(file.length(), upload.get("SIZE").getAsLong());
    }

    /**
     * A list downloaded again keeps a file whose ledger did not change; a file that is not here is
     * not uploaded; a failed download and a server out of reach are told.
     */
    @Test
    public void ledgerRules() throws Exception {
        FireAccountActivity home = openWithDownload();
        FireAccountFileActivity files = openCategory(home, 0);
        ListView rows = files.findViewById(R.id.lv_rules);
        // The row's download icon starts the download without asking first.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.img_dowload).performClick();
        await(() -> stored("FL01").getDOWNLOAD_STATUS() == 2);

        // The ledger list is downloaded again; FL01 keeps status 2 and its file is still on disk.
        shadowOf(home).clickMenuItem(R.id.menu_refresh);
        download(home);
        files = openCategory(home, 0);
        rows = files.findViewById(R.id.lv_rules);
        assertEquals(2, (int) ((TB_BUS_FIRE_LEDGER) rows.getAdapter().getItem(0)).getDOWNLOAD_STATUS());
        assertTrue(new File(AppInfo.FIREACCOUNT_DOWNLOAD_PATH + "fhwj01.txt").exists());

        // Row 1 (FL02) was never downloaded, so its upload is refused with a toast.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 1, 1);
        idle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog)).performItemClick(null, 0, 0);
        confirm();
        idle();
        assertEquals("文件不存在,无法上传..", ShadowToast.getTextOfLatestToast());

        // With the server stopped, FL02's download ends at status 3, the toast names the ledger
        // and no file is written.
        server.stop();
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.img_dowload).performClick();
        await(() -> stored("FL02").getDOWNLOAD_STATUS() == 3);
        assertEquals("班组防火责任书,下载失败..", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(AppInfo.FIREACCOUNT_DOWNLOAD_PATH + "fhwj02.txt").exists());

        shadowOf(home).clickMenuItem(R.id.menu_refresh);
        DownloadFireAccountLoading loading = download(home);
        // A list download that cannot reach the server ends with result code -1, and the three
        // stored ledgers stay.
        assertEquals(-1, shadowOf(loading).getResultCode());
        assertEquals("网络连接失败..", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((List<?>) new DBFireAccount().get()).size());
    }

    /** A file whose ledger name holds '&' and '+' reaches the server under its whole name. */
    @Test
    public void uploadKeepsTheWholeFileName() throws Exception {
        // The first ledger is renamed in the server's data before the list is downloaded.
        server.data().getAsJsonArray("fireLedgers").get(0).getAsJsonObject()
                .addProperty("NAME", "消防安全管理办法&实施细则+附表");
        FireAccountFileActivity files = openCategory(openWithDownload(), 0);
        ListView rows = files.findViewById(R.id.lv_rules);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.img_dowload).performClick();
        await(() -> stored("FL01").getDOWNLOAD_STATUS() == 2);

        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        idle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog)).performItemClick(null, 0, 0);
        confirm();
        await(() -> stored("FL01").getUPLOAD_COUNT() != null);
        JsonObject upload = server.store().select("UPLOADED_FILE", r -> true).get(0);
        assertEquals("消防安全管理办法&实施细则+附表", upload.get("FileName").getAsString());
        assertEquals("FL01", upload.get("ID").getAsString());
    }

    /** The first opening finds no ledgers and downloads them. */
    private static FireAccountActivity openWithDownload() {
        FireAccountActivity home = Robolectric.buildActivity(FireAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FireAccountActivity.class)).setup().get();
        // Result code 1 means the ledger list was downloaded; a failed download gives -1.
        assertEquals(1, shadowOf(download(home)).getResultCode());
        return home;
    }

    private static DownloadFireAccountLoading download(FireAccountActivity home) {
        // The download screen is the last activity home started, either on first opening or after
        // menu_refresh.
        Intent request = started(home, DownloadFireAccountLoading.class);
        DownloadFireAccountLoading loading = screen(DownloadFireAccountLoading.class, request);
        idle();
        assertTrue(loading.isFinishing());
        back(home, request, loading);
        return loading;
    }

    private static FireAccountFileActivity openCategory(FireAccountActivity home, int position) {
        GridView grid = home.findViewById(R.id.gv_common);
        // Clicking the grid item at position opens that category's file list.
        grid.performItemClick(null, position, position);
        return screen(FireAccountFileActivity.class, started(home, FireAccountFileActivity.class));
    }

    private static TB_BUS_FIRE_LEDGER stored(String id) {
        // getById returns a list; the id is expected to match exactly one ledger.
        return ((List<TB_BUS_FIRE_LEDGER>) new DBFireAccount().getById(id)).get(0);
    }
}
