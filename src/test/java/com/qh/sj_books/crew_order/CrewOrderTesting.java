package com.qh.sj_books.crew_order;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.login.webservice.LoginWebservice;
import com.qh.sj_books.user.model.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.util.List;

import stubserver.StubServer;
import stubserver.Store;

/**
 * What the crew order tests share: the server stand-in on a free port with the app pointed at
 * it, a user logged in through the app's own LoginWebservice, web service tasks run as they are
 * started, and the dialogs and screens that a user's taps open.
 */
final class CrewOrderTesting {
    static StubServer server;

    private CrewOrderTesting() {
    }

    static StubServer start(String loginName) throws IOException {
        server = StubServer.start(0);
        AppPreference.getInstance().setWsUrl("127.0.0.1:" + server.port());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LoginWebservice ws = new LoginWebservice(loginName, "123456");
        assertTrue(ws.readInfo());
        AppInfo.userInfo = (UserInfo) ws.getObjectInfo();
        assertNotNull(AppInfo.userInfo);
        return server;
    }

    static void stop() {
        ShadowPausedAsyncTask.reset();
        server.stop();
    }

    static List<JsonObject> rows(String table) {
        return server.store().select(table, r -> true);
    }

    static JsonObject row(String table, String key) {
        return server.store().get(table, key);
    }

    static void put(String table, String keyField, JsonObject record) {
        server.store().put(table, keyField, record);
    }

    static String text(JsonObject record, String field) {
        return Store.text(record, field);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the dialog shown last (DialogInterface.BUTTON_POSITIVE...). */
    static void clickDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((AlertDialog) dialog).getButton(which).performClick();
        idle();
    }

    static void confirm() {
        clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** Opens the screen that the activity started last, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertTrue(intent.getComponent().getClassName().equals(type.getName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
