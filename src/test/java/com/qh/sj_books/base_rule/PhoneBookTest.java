/*
 * Tests the phone book screens under Robolectric against a server rule. Each test logs in and
 * empties the phone book download folder first. One test checks the listed page, its download, the
 * web page it opens and the dial intent from the page's script hook. The others stop the server
 * and check that the kept list still shows, and that a failed page fetch or refresh shows its
 * toast without losing the rows.
 */
package com.qh.sj_books.base_rule;

import static com.qh.sj_books.bus.BusSupport.await;
import static com.qh.sj_books.safe_inspection.InspectionSupport.clickRow;
import static com.qh.sj_books.safe_inspection.InspectionSupport.idle;
import static com.qh.sj_books.safe_inspection.InspectionSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.base_rule.phone_book.activity.PhoneBookActivity;
import com.qh.sj_books.base_rule.phone_book.activity.PhoneBookWebActivity;
import com.qh.sj_books.bus.BusSupport;
import com.qh.sj_books.common.tools.AppInfo;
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

import stubserver.ServerRule;
import stubserver.StubServer;

/** Phone book: the pages listed from the server, one downloaded, shown and dialled from. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    /**
     * Taken from the rule so that a test can stop it partway through and check what the screens do
     * without it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = serverRule.server;
        InspectionSupport.login();
        // The download folder outlives each test, so it is emptied here and every test starts with
        // no page saved.
        BusSupport.clear(AppInfo.PHONE_BOOK_DOWNLOAD_PATH);
    }

    @Test
    public void pageIsDownloadedShownAndDialledFrom() throws Exception {
        PhoneBookActivity list = open();
        ListView rows = list.findViewById(R.id.lv_phone_book);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("客运段通讯录", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("2024-03-01", ((TextView) row.findViewById(R.id.txt_update_date)).getText().toString());

        clickRow(rows, 0);
        // The transfer's answer arrives on the main looper, so the looper is run until an activity
        // start is queued; peek leaves that start for getNextStartedActivity below.
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        File page = new File(AppInfo.PHONE_BOOK_DOWNLOAD_PATH + "kyd.html");
        // The saved page must match the server's file exactly when both are read as UTF-8 text.
        assertEquals(BusSupport.read(new File("stubs/server/files/phonebook/kyd.html")), BusSupport.read(page));
        PhoneBookWebActivity web = screen(PhoneBookWebActivity.class, shadowOf(list).getNextStartedActivity());
        WebView view = web.findViewById(R.id.webview);
        assertEquals("file:" + page.getPath(), shadowOf(view).getLastLoadedUrl());

        // Granted before the script hook runs, so the dial is checked with the call permission
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        web.callPhoneFromJs("0100001");
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0100001", dial.getData().toString());
    }

    /** The kept list opens without the server; a refresh or a page that cannot be had is told. */
    @Test
    public void phoneBookRules() throws Exception {
        // This first open fetches the list while the server is up, which keeps it on the device
        // for the offline open that follows.
        open();
        server.stop();
        PhoneBookActivity list = open();
        ListView rows = list.findViewById(R.id.lv_phone_book);
        assertEquals(1, rows.getAdapter().getCount());

        // With the server stopped, the tapped page cannot be fetched: a toast is shown and no
        // screen starts.
        clickRow(rows, 0);
        await(() -> "通讯录获取失败,请重试..".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(list).getNextStartedActivity());

        shadowOf(list).clickMenuItem(R.id.menu_refresh);
        idle();
        assertEquals("无法连接服务器，请重试..", ShadowToast.getTextOfLatestToast());
    }

    /** A refresh that fails leaves the list shown, and a row tapped then still opens its page. */
    @Test
    public void failedRefreshKeepsTheRowsTappable() throws Exception {
        PhoneBookActivity list = open();
        ListView rows = list.findViewById(R.id.lv_phone_book);
        clickRow(rows, 0);
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        // Takes the start from the first tap, so the later assertion sees only the start caused by
        // the tap after the failed refresh.
        shadowOf(list).getNextStartedActivity();

        server.stop();
        shadowOf(list).clickMenuItem(R.id.menu_refresh);
        idle();
        assertEquals("无法连接服务器，请重试..", ShadowToast.getTextOfLatestToast());
        // The second tap is checked at once, with no wait, after the refresh has failed.
        clickRow(rows, 0);
        assertEquals(PhoneBookWebActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    private static PhoneBookActivity open() {
        PhoneBookActivity list = Robolectric.buildActivity(PhoneBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneBookActivity.class)).setup().get();
        // Lets the list load queued on the main looper finish before any rows are read.
        idle();
        return list;
    }
}
