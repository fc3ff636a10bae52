/*
 * Checks the two query screens against records seeded through the base class. Each test opens the
 * ps or dc QueryCarCleanActivity and narrows it with filter through the query dialog. It then
 * checks the row count and the page the preview's WebView loads for the chosen record.
 */
package com.qh.sj_books.clean_manage.carclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The query jobs PSQUERYClean and DCQUERYClean: every unit's records, filtered and previewed. */
public class QueryCarCleanTest extends CarCleanTestBase {

    @Test
    public void psQueryFiltersByCleanTypeAndPreviewsTheRecord() throws Exception {
        // Only this record should survive the filter below, and its id is what the preview URL
        // must carry.
        String id = seedPs("68003", "餐车").getMASTER().getMASTER_ID();
        seedPs("68001", "车内");
        seedDc("68002", "外皮");
        Activity query = open(com.qh.sj_books.clean_manage.carclean.query.ps.QueryCarCleanActivity.class);
        ListView list = list(query);
        // Nothing is listed before conditions are set, even with three records stored.
        assertEquals(0, list.getAdapter().getCount());

        // Spinner position 2 plus train k123 leaves one row of the three seeds, so the lower-case
        // entry still matches.
        filter(query, 2, "k123");
        assertEquals(1, list.getAdapter().getCount());

        Activity preview = openDetailOf(query, com.qh.sj_books.clean_manage.carclean.query.ps.CarCleanPreviewActivity.class);
        String url = shadowOf((WebView) preview.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(AppInfo.userInfo.getLinkUrl() + "MobilePage/sj_books/clean/ps/cc.html?parentId=" + id, url);
        // The page is really fetched from the URL, and it shows the train in upper case.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("K123"));
        }
    }

    /** Sets the query screen's conditions in its dialog: the clean type's place in the list, the train. */
    private static void filter(Activity query, int cleanType, String train) {
        menu(query, R.id.menu_query);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((Spinner) filter.findViewById(R.id.spinner)).setSelection(cleanType);
        // Runs the spinner's selection callbacks before the train is typed.
        idle();
        ((EditText) filter.findViewById(R.id.edt_train_code)).setText(train);
        filter.findViewById(R.id.btn_sure).performClick();
        // Lets the query started by the sure button deliver its rows before the caller counts
        // them.
        idle();
    }

    @Test
    public void dcQueryListsEmuRecordsOfTheTypeAndPreviewsThem() {
        String id = seedDc("68002", "外皮").getMASTER().getMASTER_ID();
        seedPs("68001", "车内");
        Activity query = open(com.qh.sj_books.clean_manage.carclean.query.dc.QueryCarCleanActivity.class);
        // An empty train with position 1 still leaves only the dc record; the ps seed is not
        // listed on this screen.
        filter(query, 1, "");
        assertEquals(1, list(query).getAdapter().getCount());

        Activity preview = openDetailOf(query, com.qh.sj_books.clean_manage.carclean.query.dc.CarCleanPreviewActivity.class);
        assertEquals(AppInfo.userInfo.getLinkUrl() + "MobilePage/sj_books/clean/dc/wp.html?parentId=" + id,
                shadowOf((WebView) preview.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
