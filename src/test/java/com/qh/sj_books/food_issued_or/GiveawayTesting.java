package com.qh.sj_books.food_issued_or;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppPreference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

import stubserver.StubServer;
import stubserver.ServerRule;

/**
 * What the giveaway tests share: the server stand-in on a free port with the app (its
 * preferences afresh) pointed at it, a user logged in through the app's own login web service,
 * web service tasks run as they are started, and the taps a user makes on lists, forms, menus and
 * dialogs.
 */
public final class GiveawayTesting {
    public static StubServer server;

    private GiveawayTesting() {
    }

    public static StubServer start(String loginName) throws Exception {
        server = StubServer.start(0);
        AppPreference.getInstance().setWsUrl("127.0.0.1:" + server.port());
        login(loginName);
        return server;
    }

    /** Another user takes the device (the crew leader signs what the mealer entered). */
    public static void login(String loginName) {
        ServerRule.login(loginName);
    }

    public static void stop() {
        ShadowPausedAsyncTask.reset();
        server.stop();
    }

    public static List<JsonObject> rows(String table) {
        return server.store().select(table, r -> true);
    }

    public static JsonObject put(String table, String keyField, String json) {
        return server.store().put(table, keyField, StubServer.gson().fromJson(json, JsonObject.class));
    }

    public static int number(JsonObject record, String field) {
        return record.get(field).getAsInt();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    public static void type(ListView form, int row, String text) {
        ((EditText) form.getAdapter().getView(row, null, form).findViewById(R.id.edt_info)).setText(text);
    }

    public static void click(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** Taps the detail icon of a list row. */
    public static void clickDetail(ListView list, int row) {
        list.getAdapter().getView(row, null, list).findViewById(R.id.img_detail).performClick();
        idle();
    }

    public static void menu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /** Taps the positive button of the dialog shown last. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the screen that the activity started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Long-presses a list row and taps an entry of the menu that pops up. */
    public static void longPress(ListView list, int row, int entry) {
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(row, null, list), row, row);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        ((ViewGroup) popup.getContentView()).getChildAt(entry).performClick();
        idle();
    }

    /** A screen started for a result has closed: its caller gets what it set. */
    public static void returnTo(Activity caller, Activity closed) {
        assertTrue(closed.isFinishing());
        shadowOf(caller).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        idle();
    }

    /** The screen that the row opened (a chooser) answers with result 1 and data. */
    public static void reply(Activity activity, Class<?> chooser, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(chooser.getName(), started.getComponent().getClassName());
        shadowOf(activity).receiveResult(started, 1, data);
        idle();
    }
}
