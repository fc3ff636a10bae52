/*
 * Runs the job guide screens under Robolectric against the stub server that ServerRule provides.
 * Opening the list starts JobBooksLoading for a result, and load runs that screen and hands its
 * result back. Tapping a row's download icon works in the background, so the tests poll the
 * database with await until DOWNLOAD_STATUS changes. The tests pair status 2 with a written file
 * and status 3 with the failure toast. The login and the emptied download folder are set up before
 * any screen opens.
 */
package com.qh.sj_books.bus.job;

import static com.qh.sj_books.bus.BusSupport.await;
import static com.qh.sj_books.safe_inspection.InspectionSupport.back;
import static com.qh.sj_books.safe_inspection.InspectionSupport.clickRow;
import static com.qh.sj_books.safe_inspection.InspectionSupport.idle;
import static com.qh.sj_books.safe_inspection.InspectionSupport.screen;
import static com.qh.sj_books.safe_inspection.InspectionSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.BusSupport;
import com.qh.sj_books.bus.job.activity.JobBooksActivity;
import com.qh.sj_books.bus.job.activity.JobBooksLoading;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.datebase.bean.TB_BUS_JOBBOOKS;
import com.qh.sj_books.datebase.presenter.DBJobBooks;
import com.qh.sj_books.safe_inspection.InspectionSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import stubserver.ServerRule;
import stubserver.StubServer;

/** Job guide: the books of the user's depts listed, one downloaded and opened. */
@RunWith(RobolectricTestRunner.class)
public class JobBooksTest {
    /**
     * The rule supplies a running StubServer for each test, and setUp reads it from there.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = serverRule.server;
        InspectionSupport.login();
        // Every test starts with no local book files, so a file left by another test cannot change
        // a row's status.
        BusSupport.clear(AppInfo.JOBBOOKS_DOWNLOAD_PATH);
    }

    @Test
    public void bookIsListedDownloadedAndOpened() throws Exception {
        JobBooksActivity list = open();
        ListView rows = list.findViewById(R.id.lv_jobbooks);
        // The adapter and the database each hold two books, which shows that the loading screen
        // stored what the server returned.
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals(2, stored().size());

        // A null convertView makes the adapter build a fresh row with its click handlers attached,
        // so the click reaches the download code.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.img_dowload).performClick();
        await(() -> stored().get(0).getDOWNLOAD_STATUS() == 2);
        File file = new File(AppInfo.JOBBOOKS_DOWNLOAD_PATH + "lcz.txt");
        assertEquals("列车长作业指导书\n", BusSupport.read(file));
        // The stored FILE_SIZE must equal the bytes on disk. bookRules appends to this file later,
        // so the sizes no longer match.
        assertEquals(file.length(), (long) stored().get(0).getFILE_SIZE());

        BusSupport.viewer();
        clickRow(rows, 0);
        // Tapping a downloaded row starts an activity whose data is the local file path.
        assertEquals(file.getPath(), shadowOf(list).getNextStartedActivity().getData().getPath());
    }

    /**
     * A local file that is not the one downloaded is offered again; a failed download and a
     * server out of reach are told.
     */
    @Test
    public void bookRules() throws Exception {
        JobBooksActivity list = open();
        ListView rows = list.findViewById(R.id.lv_jobbooks);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.img_dowload).performClick();
        await(() -> stored().get(0).getDOWNLOAD_STATUS() == 2);
        File file = new File(AppInfo.JOBBOOKS_DOWNLOAD_PATH + "lcz.txt");
        try (FileWriter out = new FileWriter(file, true)) {
            out.write("changed");
        }
        // A new list screen reads the rows again. The appended file no longer matches the
        // download, so its row goes back to -1 and the file is deleted.
        list = Robolectric.buildActivity(JobBooksActivity.class).setup().get();
        rows = list.findViewById(R.id.lv_jobbooks);
        assertEquals(-1, (int) ((TB_BUS_JOBBOOKS) rows.getAdapter().getItem(0)).getDOWNLOAD_STATUS());
        assertFalse(file.exists());

        // With the server stopped, the second book's download fails. Its row ends at status 3 and
        // a toast names that book.
        server.stop();
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.img_dowload).performClick();
        await(() -> stored().get(1).getDOWNLOAD_STATUS() == 3);
        assertEquals("列车员作业指导书文件下载失败，请检查网络..", ShadowToast.getTextOfLatestToast());

        // Refresh starts the loading screen again. With no server, it reports that it cannot
        // connect, yet the list keeps its two rows.
        shadowOf(list).clickMenuItem(R.id.menu_refresh);
        load(list);
        assertEquals("无法连接服务器，请重试..", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows.getAdapter().getCount());
    }

    /** The first opening finds no books and loads them. */
    private static JobBooksActivity open() {
        JobBooksActivity list = Robolectric.buildActivity(JobBooksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobBooksActivity.class)).setup().get();
        load(list);
        return list;
    }

    /**
     * Fails unless the list started JobBooksLoading for a result. It then builds that screen,
     * idles the main looper so its work runs, requires it to be finishing and passes its result
     * back to the list.
     */
    private static JobBooksLoading load(JobBooksActivity list) {
        Intent request = started(list, JobBooksLoading.class);
        JobBooksLoading loading = screen(JobBooksLoading.class, request);
        idle();
        assertTrue(loading.isFinishing());
        back(list, request, loading);
        return loading;
    }

    private static List<TB_BUS_JOBBOOKS> stored() {
        // DBJobBooks.get has no generic type, so the cast is unchecked.
        return (List<TB_BUS_JOBBOOKS>) DBJobBooks.get();
    }
}
