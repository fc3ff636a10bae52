package com.qh.sj_books.clean_manage.carclean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.detail.ws.SaveCarCleanWebservice;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_MASTER_OR;
import com.qh.sj_books.clean_manage.carclean.cn.ps.detail.ws.SavePsCarCleanWebservice;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.common.CleanHelper;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.List;

import stubserver.ServerRule;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The car cleaning screens against the server stand-in: the leader logs in through the app's own
 * login service, web service tasks run in place, and each screen opens as MainActivity opens it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CarCleanTestBase {
    protected static final String MASTER = "TB_CLN_CARCLEAN_MASTER_OR";
    protected static final String SLAVE = "TB_CLN_CARCLEAN_SLAVE_OR";
    protected static final String SD = "TB_CLN_CARCLEAN_SLAVE_SD_OR";
    @Rule
    public ServerRule serverRule = new ServerRule();
    protected StubServer server;

    @Before
    public void login() {
        server = serverRule.server;
        ServerRule.login("leader");
    }

    /** Opens a screen with the intent its caller put together, and lets its loading finish. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens a module's first screen as MainActivity does: a bare intent. */
    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen that the activity started next, with that intent. */
    protected static <T extends Activity> T openNext(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(screen.getSimpleName() + " was not started, but " + intent);
        }
        return open(screen, intent);
    }

    /** Hands what the child screen set as its result to the screen that started it. */
    protected static void returnTo(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void menu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    /** Taps the row of an edit form or list. */
    protected static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Types into the text field of an edit form's row. */
    protected static void type(ListView list, int position, String text) {
        View row = list.getAdapter().getView(position, null, list);
        ((EditText) row.findViewById(R.id.edt_info)).setText(text);
    }

    /** Presses the button of the dialog shown last (AlertDialog.BUTTON_POSITIVE and so on). */
    protected static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        idle();
    }

    /** Draws a stroke on the signature pad that the activity shows, then saves it. */
    protected static void signOn(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View pad = dialog.findViewById(R.id.view);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 40, 0));
        dialog.findViewById(R.id.img_save).performClick();
        idle();
    }

    /** Answers the screen that the activity started for a result as the picker screens do (1). */
    protected static void answer(Activity parent, Serializable picked) {
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        Intent data = new Intent();
        data.putExtra(picked instanceof UserDeptInfo ? "UserDeptInfo" : "TB_SYS_PARAMETER", picked);
        shadowOf(parent).receiveResult(started.intent, 1, data);
        idle();
    }

    protected static TB_SYS_PARAMETER param(String code, String name) {
        TB_SYS_PARAMETER parameter = new TB_SYS_PARAMETER();
        parameter.setPARA_CODE(code);
        parameter.setPARA_NAME(name);
        return parameter;
    }

    protected static UserDeptInfo dept(String code, String name) {
        UserDeptInfo dept = new UserDeptInfo();
        dept.setDeptcode(code);
        dept.setDeptname(name);
        return dept;
    }

    protected static void back(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    protected static ListView list(Activity home) {
        return home.findViewById(R.id.lv_car_clean);
    }

    protected static ListView form(Activity edit) {
        return edit.findViewById(R.id.lv_edit);
    }

    /** The position of the form row whose title starts with the text. */
    protected static int row(ListView form, String title) {
        for (int i = 0; i < form.getAdapter().getCount(); i++) {
            if (((AdapterEditEntity) form.getAdapter().getItem(i)).getTitle().startsWith(title)) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** What the form row with that title shows. */
    protected static String show(ListView form, String title) {
        return ((AdapterEditEntity) form.getAdapter().getItem(row(form, title))).getShowInfo_one();
    }

    /** Opens the detail screen of a list's first record through its row's detail icon. */
    protected static <T extends Activity> T openDetailOf(Activity home, Class<T> screen) {
        ListView list = list(home);
        list.getAdapter().getView(0, null, list).findViewById(R.id.img_detail).performClick();
        idle();
        return openNext(home, screen);
    }

    protected static boolean signPadShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.img_save) != null;
    }

    protected static String text(JsonObject record, String field) {
        return Store.text(record, field);
    }

    /** An EMU record of the type, today, with every field that saving asks for, as the server keeps it. */
    protected static CAR_CLEAN_INFO seedDc(String cleanType, String name) {
        CAR_CLEAN_INFO info = CleanHelper.getInstance().getDCModelInfo(cleanType, name, null);
        TB_CLN_CARCLEAN_MASTER_OR master = info.getMASTER();
        master.setTRAIN_CODE("G1234");
        master.setCX_CODE("66001");
        master.setCX_NAME("CRH380");
        master.setCDH("3001");
        master.setDD_UNIT_CODE("D01");
        master.setZB_CODE("17001");
        master.setCLEAN_UNIT_CODE("D03");
        master.setKYD_CHECK_MAN("王五");
        new SaveCarCleanWebservice(AppTools.getJsonString(info)).readInfo();
        return info;
    }

    /** A conventional record of the type, today, with its train, checker and cleaning unit. */
    protected static PS_CAR_CLEAN_INFO seedPs(String cleanType, String name) {
        PS_CAR_CLEAN_INFO info = CleanHelper.getInstance().getPsModel(cleanType, name);
        info.getMASTER().setTRAIN_CODE("K123");
        info.getMASTER().setKYD_CHECK_MAN("王五");
        info.getMASTER().setCLEAN_UNIT_CODE("D03");
        new SavePsCarCleanWebservice(AppTools.getJsonString(info)).readInfo();
        return info;
    }

    /** Fills what a conventional detail form asks for: train, checker (row title) and cleaning unit. */
    protected static void fillPsForm(Activity detail, String checker) {
        ListView form = form(detail);
        type(form, row(form, "车次"), "K123");
        type(form, row(form, checker), "王五");
        tapRow(form, row(form, "保洁单位"));
        answer(detail, dept("D03", "动车保洁公司"));
    }

    /** The stored master of the clean type. */
    protected JsonObject masterOf(String cleanType) {
        return server.store().select(MASTER, Store.eq("CLEAN_TYPE_CODE", cleanType)).get(0);
    }

    /** Fills an EMU detail form as a user does: typing and choosing in the picker screens. */
    protected static void fillDcForm(Activity detail) {
        ListView form = form(detail);
        type(form, row(form, "车次"), "G1234");
        tapRow(form, row(form, "车型"));
        answer(detail, param("66001", "CRH380"));
        type(form, row(form, "车底号"), "3001");
        tapRow(form, row(form, "担当段"));
        answer(detail, dept("D01", "第一客运段"));
        tapRow(form, row(form, "整备地点"));
        answer(detail, param("17001", "北京南"));
        type(form, row(form, "验收人"), "王五");
        tapRow(form, row(form, "保洁单位"));
        answer(detail, dept("D03", "动车保洁公司"));
    }

    /** The masters that the server stand-in holds. */
    protected List<JsonObject> masters() {
        return server.store().select(MASTER, r -> true);
    }

    protected List<JsonObject> rows(String table, String masterId) {
        return server.store().select(table, Store.eq("MASTER_ID", masterId));
    }
}
