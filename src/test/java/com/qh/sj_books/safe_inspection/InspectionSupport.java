package com.qh.sj_books.safe_inspection;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.zxing.activity.CaptureActivity;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.ServerRule;

/**
 * The server stand-in (ServerRule's, or one of start's own) with the crew leader "leader" logged in
 * through the app's own login web service and today set as the departure date (as the home screen
 * does). The screens are driven as a user drives them: menu items, the edit form's rows, the swipe
 * list's rows and buttons, the dialogs' buttons, and the screens they open answering.
 */
public final class InspectionSupport {

    private InspectionSupport() {
    }

    /** Starts the stand-in, points the app at it and logs in (tests without ServerRule). */
    public static StubServer start() throws Exception {
        StubServer server = StubServer.start(0);
        AppPreference.getInstance().setWsUrl("127.0.0.1:" + server.port());
        login();
        return server;
    }

    /** After ServerRule has started the stand-in and pointed the app at it. */
    public static void login() throws Exception {
        ServerRule.login("leader");
        AppInfo.GOOUT_DATETIME = AppDate.getSystemDate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Types into the form row's input box. */
    public static void type(ListView form, int row, int viewId, String text) {
        ((EditText) form.getAdapter().getView(row, null, form).findViewById(viewId)).setText(text);
    }

    public static void type(ListView form, int row, String text) {
        type(form, row, R.id.edt_info, text);
    }

    /** Taps the form's row (a text row with an arrow opens its editor). */
    public static void clickRow(ListView form, int row) {
        form.performItemClick(form.getAdapter().getView(row, null, form), row, row);
    }

    /** Taps a view of the list's row: its front (opens it), sv_del, sv_upload, a row's button. */
    public static void clickInRow(ListView list, int row, int viewId) {
        list.getAdapter().getView(row, null, list).findViewById(viewId).performClick();
    }

    /** Presses the latest dialog's positive button (删除, 上传, 保存). */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The next screen that activity started: checks its class, returns its intent. */
    public static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen as the framework does for the intent that started it. */
    public static <T extends Activity> T screen(Class<T> screen, Intent request) {
        return Robolectric.buildActivity(screen, request).setup().get();
    }

    /** The screen that caller started with request hands its result back, as the framework does. */
    public static void back(Activity caller, Intent request, Activity screen) {
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The scan menu item, and CaptureActivity answering with the QR code's text (result_type 1). */
    public static void scan(Activity activity, String qrJson) {
        shadowOf(activity).clickMenuItem(R.id.menu_scanning);
        Intent request = started(activity, CaptureActivity.class);
        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_string", qrJson);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    /** The front view of the row that the swipe list shows (laid out as the screen draws it). */
    public static View front(ListView list, int row) {
        idle();
        return list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(R.id.swipelist_frontview);
    }
}
