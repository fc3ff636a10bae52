package com.qh.sj_books.bus;

import static com.qh.sj_books.safe_inspection.InspectionSupport.idle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.MimeTypeMap;

import com.qh.sj_books.common.tools.AppFile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * What the file screens of bus and base_rule need beside InspectionSupport: waiting for the
 * OkHttp transfers, whose answers come back on the main looper, a document viewer on the device,
 * and download folders emptied of an earlier test's files (AppInfo fixes the paths once).
 */
public final class BusSupport {

    private BusSupport() {
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A viewer app that opens any local file (ACTION_VIEW), and the text type of .txt. */
    public static void viewer() throws Exception {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.View");
        pm.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("file");
        filter.addDataType("*/*");
        pm.addIntentFilterForActivity(viewer, filter);
    }

    public static void clear(String folder) {
        File[] files = new File(folder).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            AppFile.delFile(files[i]);
        }
    }

    public static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
