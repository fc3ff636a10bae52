package com.qh.sj_books.crew_order;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.login.webservice.LoginWebservice;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.ServerRule;
import stubserver.StubServer;
import stubserver.Store;

/**
 * What the crew order tests share: the server stand-in of a ServerRule, a user logged in through
 * the app's own LoginWebservice, web service tasks run as they are started, and the dialogs and
 * screens that a user's taps open.
 */
public final class CrewOrderTesting {
    public static StubServer server;

    private CrewOrderTesting() {
    }

    /**
     * The stand-in that the rule started, with web service tasks run as they are started and the
     * user logged in.
     */
    public static StubServer start(ServerRule rule, String loginName) {
        server = rule.server;
        login(loginName);
        return server;
    }

    /** Logs the user in through the app's LoginWebservice, as LoginLoading does. */
    public static void login(String loginName) {
        ServerRule.login(loginName);
    }

    public static List<JsonObject> rows(String table) {
        return server.store().select(table, r -> true);
    }

    public static JsonObject row(String table, String key) {
        return server.store().get(table, key);
    }

    public static void put(String table, String keyField, JsonObject record) {
        server.store().put(table, keyField, record);
    }

    public static String text(JsonObject record, String field) {
        return Store.text(record, field);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the dialog shown last (DialogInterface.BUTTON_POSITIVE...). */
    public static void clickDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((AlertDialog) dialog).getButton(which).performClick();
        idle();
    }

    public static void confirm() {
        clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** The EditText of an edit form's row (AdapterEdit), bound to that row's entity. */
    public static EditText rowEdit(ListView list, int position) {
        return list.getAdapter().getView(position, null, list).findViewById(R.id.edt_info);
    }

    /** Taps a row of a list, as ListView passes it to its OnItemClickListener. */
    public static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /**
     * Answers the picker that the activity started last for a result (ComSysParameterActivity)
     * with the parameter chosen there.
     */
    public static void pick(Activity from, String code, String name) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(started);
        TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) started.intent.getExtras().getSerializable("TB_SYS_PARAMETER");
        parameter.setPARA_CODE(code);
        parameter.setPARA_NAME(name);
        Intent data = new Intent();
        data.putExtra("TB_SYS_PARAMETER", parameter);
        shadowOf(from).receiveResult(started.intent, 1, data);
        idle();
    }

    /** Filters a list through its query menu's dialog by the train code typed there. */
    public static void filterByTrain(Activity list, String train) {
        shadowOf(list).clickMenuItem(R.id.menu_query);
        idle();
        DialogFragment filter = (DialogFragment) list.getFragmentManager().findFragmentByTag("");
        ((EditText) filter.getDialog().findViewById(R.id.edt_train_code)).setText(train);
        filter.getDialog().findViewById(R.id.btn_sure).performClick();
        idle();
    }

    /** Opens the screen that the activity started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(shadowOf(from).getNextStartedActivity(), type);
    }

    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull(intent);
        assertTrue(intent.getComponent().getClassName().equals(type.getName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
