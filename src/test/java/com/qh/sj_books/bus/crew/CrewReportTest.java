/*
 * Drives the crew daily report screens under Robolectric against a stub server: the report list,
 * the edit form and its sub-screens for trains, groups, other people, data and the note, the
 * preview page, upload, and synchronisation in both directions. Each flow is checked against
 * DBCrewReporter's stored reports and the server's tables. The list is kept as an
 * ActivityController in home, so tests can pause and resume it to make it reload after a child
 * screen returns. The helpers follow one order: add starts a new report, addTrain and the section
 * steps fill it, save returns it to the list, and upload reports the upload screen's result code.
 * saveFromModel changes the shared AppInfo.GOOUT_DATETIME, which later checks use to tell the copy
 * from the original.
 */
package com.qh.sj_books.bus.crew;

import static com.qh.sj_books.safe_inspection.InspectionSupport.back;
import static com.qh.sj_books.safe_inspection.InspectionSupport.clickInRow;
import static com.qh.sj_books.safe_inspection.InspectionSupport.clickRow;
import static com.qh.sj_books.safe_inspection.InspectionSupport.confirm;
import static com.qh.sj_books.safe_inspection.InspectionSupport.front;
import static com.qh.sj_books.safe_inspection.InspectionSupport.idle;
import static com.qh.sj_books.safe_inspection.InspectionSupport.screen;
import static com.qh.sj_books.safe_inspection.InspectionSupport.started;
import static com.qh.sj_books.safe_inspection.InspectionSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.bus.crew.activity.CrewReporterActivity;
import com.qh.sj_books.bus.crew.activity.CrewReporterEditActivity;
import com.qh.sj_books.bus.crew.activity.CrewReporterLoading;
import com.qh.sj_books.bus.crew.activity.CrewReporterModelActivity;
import com.qh.sj_books.bus.crew.activity.CrewReporterPreviewActivity;
import com.qh.sj_books.bus.crew.activity.data.CrewReporterDataActivity;
import com.qh.sj_books.bus.crew.activity.data.CrewReporterDataEditActivity;
import com.qh.sj_books.bus.crew.activity.group.CrewReporterGroupActivity;
import com.qh.sj_books.bus.crew.activity.group.CrewReporterGroupEditActivity;
import com.qh.sj_books.bus.crew.activity.other.CrewReporterOtherEditActivity;
import com.qh.sj_books.bus.crew.activity.train.CrewReporterTrainActivity;
import com.qh.sj_books.bus.crew.activity.train.CrewReporterTrainEditActivity;
import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialogTest;
import com.qh.sj_books.common.controls.materialcalendarview.calendarview.CalendarDay;
import com.qh.sj_books.common.controls.materialcalendarview.calendarview.MaterialCalendarView;
import com.qh.sj_books.common.synchronize.GetSynchronizeDataLoading;
import com.qh.sj_books.common.synchronize.SynchronizeDataLoading;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;
import com.qh.sj_books.datebase.presenter.DBCrewReporter;
import com.qh.sj_books.safe_inspection.InspectionSupport;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.ServerRule;
import stubserver.StubServer;

/**
 * Crew daily report: written section by section (trains, groups, other people, data, note),
 * saved, listed, previewed and uploaded; a new one made from an earlier one; the reports shared
 * with the class through the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CrewReportTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    private StubServer server;
    /**
     * A controller rather than a bare activity, so save() and the tests can call pause().resume()
     * and the list reloads its rows.
     */
    private ActivityController<CrewReporterActivity> home;

    @Before
    public void setUp() throws Exception {
        server = serverRule.server;
        InspectionSupport.login();
        // Built after login() because the list is set up for the user that is logged in.
        home = Robolectric.buildActivity(CrewReporterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CrewReporterActivity.class)).setup();
    }

    @Test
    public void reportIsWrittenSavedAndUploaded() {
        CrewReporterActivity list = home.get();
        // With no report stored, add starts the edit screen directly; once one exists it starts
        // the model screen, as reportRules checks.
        Intent request = add(list);
        CrewReporterEditActivity edit = screen(CrewReporterEditActivity.class, request);
        ListView form = edit.findViewById(R.id.lv_fire_inspection_edit);
        // Form row 5 is the police field, stored as POLICE.
        type(form, 5, "赵军");
        // Typed in lowercase; the saved report and the server both hold "K1461".
        addTrain(edit, "k1461");

        // Row 8 opens the group list; in a group form row 2 is the car type ("yz", sent as "YZ"),
        // row 3 a number and row 5 the crew member.
        clickRow(form, 8);
        Intent groupsRequest = started(edit, CrewReporterGroupActivity.class);
        CrewReporterGroupActivity groups = screen(CrewReporterGroupActivity.class, groupsRequest);
        shadowOf(groups).clickMenuItem(R.id.menu_add);
        Intent groupRequest = started(groups, CrewReporterGroupEditActivity.class);
        CrewReporterGroupEditActivity group = screen(CrewReporterGroupEditActivity.class, groupRequest);
        ListView groupForm = group.findViewById(R.id.lv_fire_inspection_edit);
        type(groupForm, 2, "yz");
        type(groupForm, 3, "112233");
        type(groupForm, 5, "王五");
        shadowOf(group).clickMenuItem(R.id.menu_save);
        back(groups, groupRequest, group);
        // pressBack finishes each list screen, and back() then gives its result to the screen
        // below it.
        pressBack(groups);
        back(edit, groupsRequest, groups);

        // Row 9 opens the other-people form; its row 1 is the name, sent as MAN_NAME.
        clickRow(form, 9);
        Intent otherRequest = started(edit, CrewReporterOtherEditActivity.class);
        CrewReporterOtherEditActivity other = screen(CrewReporterOtherEditActivity.class, otherRequest);
        type(other.findViewById(R.id.lv_fire_inspection_edit), 1, "陈师傅");
        shadowOf(other).clickMenuItem(R.id.menu_save);
        back(edit, otherRequest, other);

        // Row 10 opens the data list, one entry per train; the edit form's row 1 ("860") is sent
        // as LKRS.
        clickRow(form, 10);
        Intent datasRequest = started(edit, CrewReporterDataActivity.class);
        CrewReporterDataActivity datas = screen(CrewReporterDataActivity.class, datasRequest);
        front(datas.findViewById(R.id.lv_common), 0).performClick();
        Intent dataRequest = started(datas, CrewReporterDataEditActivity.class);
        CrewReporterDataEditActivity data = screen(CrewReporterDataEditActivity.class, dataRequest);
        type(data.findViewById(R.id.lv_fire_inspection_edit), 1, "860");
        shadowOf(data).clickMenuItem(R.id.menu_save);
        back(datas, dataRequest, data);
        pressBack(datas);
        back(edit, datasRequest, datas);

        // Row 11, the note, is edited on the detail screen; the answer names row 11 and carries
        // the text stored as MAIN_NOTE.
        clickRow(form, 11);
        shadowOf(edit).receiveResult(started(edit, CommonEditDetailActivity.class), 1,
                new Intent().putExtra("position", 11).putExtra("info", "往返正点"));
        // Row 10's summary counts the trains whose data was filled: one train gives 已填写1趟列车.
        assertEquals("已填写1趟列车", ((TextView) form.getAdapter().getView(10, null, form)
                .findViewById(R.id.txt_info)).getText().toString());
        save(request, edit);

        ListView rows = list.findViewById(R.id.lv_inspection);
        assertEquals(1, rows.getAdapter().getCount());
        CrewInfo saved = stored().get(0);
        assertEquals("K1461", saved.getCrewInfo().getDEPART_TRAINCODE());
        assertEquals("赵军", saved.getCrewInfo().getPOLICE());
        assertEquals("往返正点", saved.getCrewInfo().getMAIN_NOTE());

        // The preview button on row 0 starts the preview screen, which loads CrewPreview.html from
        // the assets.
        clickInRow(rows, 0, R.id.sv_preview);
        CrewReporterPreviewActivity preview = screen(CrewReporterPreviewActivity.class,
                started(list, CrewReporterPreviewActivity.class));
        WebView page = preview.findViewById(R.id.webview);
        assertEquals("file:///android_asset/CrewPreview.html", shadowOf(page).getLastLoadedUrl());
        // The page's finish callback is called by hand; the screen then loads a
        // javascript:loadView call whose JSON argument begins with the CrewInfo object.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/CrewPreview.html");
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:loadView('{\"CrewInfo\":{"));

        // Result code 1 means the upload succeeded; the refused upload in reportRules returns 0.
        assertEquals(1, upload(list));
        assertTrue(stored().get(0).getCrewInfo().getIS_UPLOAD());
        String crewId = saved.getCrewInfo().getCREW_ID();
        JsonObject report = server.store().get("TB_BUS_CREW_INFO", crewId);
        assertEquals("K1461", report.get("DEPART_TRAINCODE").getAsString());
        // only() asserts that the table holds exactly one row and returns it.
        assertEquals("K1461", only("TB_BUS_CREW_TRAIN").get("TRAIN_CODE").getAsString());
        JsonObject car = only("TB_BUS_CREW_GROUP");
        assertEquals("YZ", car.get("TRAIN_TYPE").getAsString());
        assertEquals("王五", car.get("CREW1_MAN").getAsString());
        assertEquals("860", only("TB_BUS_CREW_DATA").get("LKRS").getAsString());
        assertEquals(1, server.store().select("TB_BUS_CREW_OTHER", r -> "陈师傅".equals(r.get("MAN_NAME").getAsString())).size());
    }

    /**
     * The train code's form, data only after trains, one report a departure day, and an upload
     * that the server refuses.
     */
    @Test
    public void reportRules() {
        CrewReporterActivity list = home.get();
        Intent request = add(list);
        CrewReporterEditActivity edit = screen(CrewReporterEditActivity.class, request);
        ListView form = edit.findViewById(R.id.lv_fire_inspection_edit);
        // Row 10, the data section, is refused before any train exists.
        clickRow(form, 10);
        assertEquals("请维护车次信息", ShadowToast.getTextOfLatestToast());

        clickRow(form, 7);
        CrewReporterTrainActivity trains = screen(CrewReporterTrainActivity.class, started(edit, CrewReporterTrainActivity.class));
        shadowOf(trains).clickMenuItem(R.id.menu_add);
        CrewReporterTrainEditActivity train = screen(CrewReporterTrainEditActivity.class,
                started(trains, CrewReporterTrainEditActivity.class));
        // The train form is refused without a code, and "GD12" is rejected as a code of the wrong
        // form; the train screen stays open.
        shadowOf(train).clickMenuItem(R.id.menu_save);
        assertEquals("请输入车次", ShadowToast.getTextOfLatestToast());
        type(train.findViewById(R.id.lv_fire_inspection_edit), 0, "GD12");
        shadowOf(train).clickMenuItem(R.id.menu_save);
        assertEquals("车次格式输入不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(train.isFinishing());
        // The report is saved without any train, so the list now holds one report for this
        // departure day.
        save(request, edit);

        request = add(list);
        // With a report stored, add starts the model screen instead of the edit screen.
        assertEquals(CrewReporterModelActivity.class.getName(), request.getComponent().getClassName());
        CrewReporterModelActivity models = screen(CrewReporterModelActivity.class, request);
        // img_nothing starts a blank report; saving it for the same departure day is refused, and
        // only one report stays stored.
        models.findViewById(R.id.img_nothing).performClick();
        edit = screen(CrewReporterEditActivity.class, started(models, CrewReporterEditActivity.class));
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals("该出乘日期数据已存在.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored().size());

        // The server now answers SaveCrewInfo with an error, so the upload ends with 0, the 上传失败
        // toast and no upload flag.
        server.method("SaveCrewInfo", p -> StubServer.error("上报已截止"));
        assertEquals(0, upload(list));
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(stored().get(0).getCrewInfo().getIS_UPLOAD());
    }

    /**
     * A report made from an earlier one for another day, the reports sent to the class and one
     * taken back from it after it was deleted here.
     */
    @Test
    public void reportFromModelAndSynchronized() {
        CrewReporterActivity list = home.get();
        Intent request = add(list);
        CrewReporterEditActivity edit = screen(CrewReporterEditActivity.class, request);
        addTrain(edit, "K1461");
        save(request, edit);
        // The first report's train id, compared below with the copy's train id.
        String firstTrain = stored().get(0).getCollTrainInfo().get(0).getTRAIN_ID();

        // saveFromModel moves the departure day one day ahead and saves a report made from the
        // first one.
        assertTrue(saveFromModel(list).isFinishing());
        // Pause and resume make the list reload and pick up the copy.
        home.pause().resume();
        assertEquals(2, stored().size());
        // The copy is the report whose departure date equals the advanced GOOUT_DATETIME.
        CrewInfo copy = stored().get(0).getCrewInfo().getDEPART_DATE_STR().equals(AppInfo.GOOUT_DATETIME)
                ? stored().get(0) : stored().get(1);
        assertEquals("K1461", copy.getCollTrainInfo().get(0).getTRAIN_CODE());
        // The copied train keeps its code but gets a new TRAIN_ID.
        assertNotEquals(firstTrain, copy.getCollTrainInfo().get(0).getTRAIN_ID());

        // 编辑, 全选, 同步
        shadowOf(list).clickMenuItem(R.id.menu_edit);
        // Selects every report, then starts the send screen for the selection.
        list.findViewById(R.id.btn_insepection_check).performClick();
        list.findViewById(R.id.btn_synchronize).performClick();
        request = started(list, SynchronizeDataLoading.class);
        SynchronizeDataLoading send = screen(SynchronizeDataLoading.class, request);
        idle();
        back(list, request, send);
        // One TB_MTS_DATA_SYN row per report, so 2 after both reports were sent.
        assertEquals(2, server.store().select("TB_MTS_DATA_SYN", r -> true).size());

        ListView rows = list.findViewById(R.id.lv_inspection);
        // Row 0 is deleted locally after confirmation, leaving one stored report.
        clickInRow(rows, 0, R.id.sv_del);
        confirm();
        idle();
        assertEquals(1, stored().size());
        // menu_syn starts the fetch screen; once it returns, a chooser dialog lists the two
        // reports held by the server.
        shadowOf(list).clickMenuItem(R.id.menu_syn);
        request = started(list, GetSynchronizeDataLoading.class);
        GetSynchronizeDataLoading get = screen(GetSynchronizeDataLoading.class, request);
        idle();
        back(list, request, get);
        idle();
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView syns = choose.findViewById(R.id.lv_dialog);
        assertEquals(2, syns.getAdapter().getCount());
        ((CheckBox) syns.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        ((CheckBox) syns.getChildAt(1).findViewById(R.id.checkbox)).performClick();
        choose.findViewById(R.id.btn_sure).performClick();
        confirm();
        idle();
        assertEquals(2, stored().size());
        assertEquals(2, rows.getAdapter().getCount());
    }

    /** A report made from one whose three trains start two days apart keeps that spacing. */
    @Test
    public void reportFromModelKeepsTheTrainsSpacing() {
        CrewReporterActivity list = home.get();
        Intent request = add(list);
        CrewReporterEditActivity edit = screen(CrewReporterEditActivity.class, request);
        // Starts 4 and 2 days ago and today: three trains two days apart.
        addTrain(edit, "K1", -4);
        addTrain(edit, "K3", -2);
        addTrain(edit, "K5");
        save(request, edit);

        saveFromModel(list);
        home.pause().resume();
        CrewInfo copy = stored().get(0).getCrewInfo().getDEPART_DATE_STR().equals(AppInfo.GOOUT_DATETIME)
                ? stored().get(0) : stored().get(1);
        Map<String, String> starts = new TreeMap<>();
        for (TB_BUS_CREW_TRAIN train : copy.getCollTrainInfo()) {
            // getNextDateStr with offset 0 only formats a start date; the TreeMap sorts by code,
            // so toString() always lists K1, K3, K5 in that order.
            starts.put(train.getTRAIN_CODE(), AppDate.getNextDateStr(train.getSTART_DATE(), 0));
        }
        Date today = new Date();
        // The copy's trains start today, in 2 days and in 4 days: the two-day spacing is kept.
        assertEquals("{K1=" + AppDate.getNextDateStr(today, 0) + ", K3=" + AppDate.getNextDateStr(today, 2)
                + ", K5=" + AppDate.getNextDateStr(today, 4) + "}", starts.toString());
    }

    /**
     * The next departure day's report made from the first model and saved. The reports go to the
     * model list as a device hands them on: copied through a parcel.
     */
    private static CrewReporterModelActivity saveFromModel(CrewReporterActivity list) {
        // Global state: later GOOUT_DATETIME comparisons in the calling test use this advanced
        // day.
        AppInfo.GOOUT_DATETIME = AppDate.getNextDateStr(AppInfo.GOOUT_DATETIME, 1);
        Parcel parcel = Parcel.obtain();
        // setDataPosition(0) rewinds the parcel so createFromParcel reads the intent from its
        // start.
        add(list).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CrewReporterModelActivity models = screen(CrewReporterModelActivity.class, Intent.CREATOR.createFromParcel(parcel));
        // Model row 0 is the earliest stored report; its edit screen gets menu_selector and is
        // then saved.
        clickRow(models.findViewById(R.id.lv_crew_model), 0);
        CrewReporterEditActivity edit = screen(CrewReporterEditActivity.class, started(models, CrewReporterEditActivity.class));
        shadowOf(edit).clickMenuItem(R.id.menu_selector);
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        return models;
    }

    private static Intent add(CrewReporterActivity list) {
        shadowOf(list).clickMenuItem(R.id.menu_add);
        // getNextStartedActivity takes the intent off the shadow's queue, so started() cannot
        // return it again.
        return shadowOf(list).getNextStartedActivity();
    }

    /** 车次基础信息: a train added on its own screen. */
    private static void addTrain(CrewReporterEditActivity edit, String code) {
        addTrain(edit, code, 0);
    }

    /** A train added on its own screen, its start picked on the calendar days from today (0: kept). */
    private static void addTrain(CrewReporterEditActivity edit, String code, int startIn) {
        clickRow(edit.findViewById(R.id.lv_fire_inspection_edit), 7);
        Intent trainsRequest = started(edit, CrewReporterTrainActivity.class);
        CrewReporterTrainActivity trains = screen(CrewReporterTrainActivity.class, trainsRequest);
        shadowOf(trains).clickMenuItem(R.id.menu_add);
        Intent trainRequest = started(trains, CrewReporterTrainEditActivity.class);
        CrewReporterTrainEditActivity train = screen(CrewReporterTrainEditActivity.class, trainRequest);
        ListView trainForm = train.findViewById(R.id.lv_fire_inspection_edit);
        type(trainForm, 0, code);
        type(trainForm, 2, "北京西");
        type(trainForm, 4, "西安");
        // With startIn 0 the form's date is left as it is.
        if (startIn != 0) {
            // Row 1's date icon opens the calendar dialog, the latest dialog shown.
            trainForm.getAdapter().getView(1, null, trainForm).findViewById(R.id.img_date).performClick();
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            MaterialCalendarView calendar = dialog.findViewById(R.id.calendar_view);
            CalendarDay day = CalendarDay.from(AppDate.getNextDate(new Date(), startIn));
            // Only moves back month by month, so it reaches days in the shown month or earlier;
            // the tests pass -4 and -2.
            while (calendar.getCurrentDate().getMonth() != day.getMonth()) {
                calendar.goToPrevious();
            }
            // Taps the target day, and the positive button sets it as the train's start.
            CustomCalendarViewDialogTest.tapDay(calendar, day);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        shadowOf(train).clickMenuItem(R.id.menu_save);
        // Save and back() return the train to the train list; pressBack and back() return the list
        // to the edit form.
        back(trains, trainRequest, train);
        pressBack(trains);
        back(edit, trainsRequest, trains);
    }

    /** Saves the report; the list shows it again when it comes back to the front. */
    private void save(Intent request, CrewReporterEditActivity edit) {
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertTrue(edit.isFinishing());
        // The result goes to the list that started the edit screen, and pause/resume makes that
        // list reload.
        back(home.get(), request, edit);
        home.pause().resume();
    }

    /** The row's upload button, the dialog's 上传 and the upload screen's result code. */
    private static int upload(CrewReporterActivity list) {
        clickInRow(list.findViewById(R.id.lv_inspection), 0, R.id.sv_upload);
        confirm();
        idle();
        Intent request = started(list, CrewReporterLoading.class);
        CrewReporterLoading loading = screen(CrewReporterLoading.class, request);
        idle();
        back(list, request, loading);
        // Read after back(), so the list has already handled the result.
        return shadowOf(loading).getResultCode();
    }

    private static void pressBack(Activity screen) {
        // Calls onKeyDown directly with a back key-down event, so the screen's own back handling
        // runs.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private JsonObject only(String table) {
        List<JsonObject> rows = server.store().select(table, r -> true);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private static List<CrewInfo> stored() {
        // DBCrewReporter.get returns every stored report as a CrewInfo.
        return (List<CrewInfo>) new DBCrewReporter().get();
    }
}
