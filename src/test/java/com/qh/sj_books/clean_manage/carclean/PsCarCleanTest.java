/*
 * These tests walk the conventional-train cleaning screens end to end under Robolectric. Each one
 * opens a home list, adds or seeds a record, goes through the detail form to its cleaning (保洁情况)
 * screen and a car screen, and then saves back up the chain. Assertions read the toasts and the
 * master, SLAVE (car) and SD (time-point) rows that reached the stub server's store. An SD row's
 * MASTER_ID holds its car's SLAVE_ID, so time points hang off a car rather than the record. The
 * private helpers at the end repeat the shared navigation: walking one car down and back up,
 * opening a car with its number, opening a fresh 普餐 cleaning screen, and choosing the clean date.
 */
package com.qh.sj_books.clean_manage.carclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.ps.detail.PsCarCleanDetailActivity;
import com.qh.sj_books.clean_manage.carclean.cn.ps.home.PsCarCleanActivity;
import com.qh.sj_books.clean_manage.carclean.common.CleanConst;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialogTest;
import com.qh.sj_books.common.controls.materialcalendarview.calendarview.CalendarDay;
import com.qh.sj_books.common.tools.AppDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

import stubserver.Store;

/** The conventional train (普速) cleaning jobs: PSCNClean, PSZDClean, PSCCClean, PSCCZDClean, PSWPClean, PSZFClean. */
public class PsCarCleanTest extends CarCleanTestBase {

    @Test
    public void psCnCleanCarWithItsTimePointPlanIsSaved() {
        PsCarCleanActivity home = open(PsCarCleanActivity.class);
        menu(home, R.id.menu_add);
        PsCarCleanDetailActivity detail = openNext(home, PsCarCleanDetailActivity.class);
        fillPsForm(detail, "验收人");
        // The clean date is set to the 15th so that the day stored on the time-point row can be
        // checked against it.
        pickCleanDay15(detail);
        // Car 05 gets two 2-point deductions. After the screens close, the detail form counts one
        // car entered.
        addCar(detail, com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean.PsRcCleanActivity.class,
                com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean.detail.PsRcCleanDetailActivity.class,
                "05", "问题 : 客室地面", "2", "问题 : 全车窗帘", "2");
        assertEquals("已填写1条保洁情况", show(form(detail), "保洁情况"));
        menu(detail, R.id.menu_save);

        JsonObject master = masters().get(0);
        assertEquals("68001", text(master, "CLEAN_TYPE_CODE"));
        // The car keeps 98, not 96, so only one of the two deductions comes off its SJ_SCORE. A
        // 2-point deduction is also stored on its first time-point row, dated the 15th.
        JsonObject slave = rows(SLAVE, text(master, "MASTER_ID")).get(0);
        assertEquals("05", text(slave, "CXH"));
        assertEquals("98", text(slave, "SJ_SCORE"));
        JsonObject timePoint = rows(SD, text(slave, "SLAVE_ID")).get(0);
        assertEquals("2", text(timePoint, "JC_SCORE"));
        assertEquals("15", text(timePoint, "JC_DAY_OF_MONTH"));
    }

    @Test
    public void psZdCleanTerminalDeductionsAreCheckedAndSaved() {
        com.qh.sj_books.clean_manage.carclean.zd.ps.home.PsCarCleanActivity home =
                open(com.qh.sj_books.clean_manage.carclean.zd.ps.home.PsCarCleanActivity.class);
        menu(home, R.id.menu_add);
        Activity detail = openNext(home, com.qh.sj_books.clean_manage.carclean.zd.ps.detail.PsCarCleanDetailActivity.class);
        fillPsForm(detail, "验收人");
        ListView form = form(detail);
        tapRow(form, row(form, "保洁情况"));
        Activity rc = openNext(detail, com.qh.sj_books.clean_manage.carclean.zd.ps.clean.rc.PsRcCleanActivity.class);
        menu(rc, R.id.menu_add);
        Activity car = openNext(rc, com.qh.sj_books.clean_manage.carclean.zd.ps.clean.rc.detail.PsRcCleanDetailActivity.class);
        ListView carForm = form(car);
        // Saving a car with no number fails first. Then the toilet deduction of 3 is refused and 4
        // is accepted.
        menu(car, R.id.menu_save);
        assertEquals("请输入车厢号..", ShadowToast.getTextOfLatestToast());
        type(carForm, 0, "03");
        type(carForm, row(carForm, "问题 : 卫生间"), "3");
        menu(car, R.id.menu_save);
        assertEquals("卫生间扣分情况不合法..", ShadowToast.getTextOfLatestToast());
        type(carForm, row(carForm, "问题 : 卫生间"), "4");
        menu(car, R.id.menu_save);
        returnTo(rc, car);
        back(rc);
        returnTo(detail, rc);
        menu(detail, R.id.menu_save);

        JsonObject master = masters().get(0);
        assertEquals("68004", text(master, "CLEAN_TYPE_CODE"));
        JsonObject slave = rows(SLAVE, text(master, "MASTER_ID")).get(0);
        // The toilet deduction is stored in SCORE_6, and the car score is 100 − 4 = 96.
        assertEquals("4", text(slave, "SCORE_6"));
        assertEquals("96", text(slave, "SJ_SCORE"));
    }

    @Test
    public void psCcCleanListsAndSignsDiningCarRecords() {
        // Two records of different types are seeded, but this home list shows only the one of type
        // 68003. Choosing it and signing stores SIGN_STATUS 1 for that record.
        seedPs("68003", "餐车");
        seedPs("68001", "车内");
        com.qh.sj_books.clean_manage.carclean.cc.ps.home.PsCarCleanActivity home =
                open(com.qh.sj_books.clean_manage.carclean.cc.ps.home.PsCarCleanActivity.class);
        assertEquals(1, list(home).getAdapter().getCount());
        tapRow(list(home), 0);
        menu(home, R.id.menu_sign);
        signOn(home);
        assertEquals("1", text(masterOf("68003"), "SIGN_STATUS"));

        // Reopening the signed record shows a detail toolbar that has no save item.
        Activity detail = openDetailOf(home, com.qh.sj_books.clean_manage.carclean.cc.ps.detail.PsCarCleanDetailActivity.class);
        assertNull(((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_save));
    }

    @Test
    public void psCcCleanCarGetsItsTimePointPlanOnTheCleanDay() {
        com.qh.sj_books.clean_manage.carclean.cc.ps.home.PsCarCleanActivity home =
                open(com.qh.sj_books.clean_manage.carclean.cc.ps.home.PsCarCleanActivity.class);
        menu(home, R.id.menu_add);
        Activity detail = openNext(home, com.qh.sj_books.clean_manage.carclean.cc.ps.detail.PsCarCleanDetailActivity.class);
        fillPsForm(detail, "验收人");
        pickCleanDay15(detail);
        // Car 08 is given no deductions, yet a time-point row is created for it from the plan: 排烟罩
        // on day 15.
        addCar(detail, com.qh.sj_books.clean_manage.carclean.cc.ps.rc.PsRcCleanActivity.class,
                com.qh.sj_books.clean_manage.carclean.cc.ps.rc.detail.PsRcCleanDetailActivity.class, "08");
        menu(detail, R.id.menu_save);

        JsonObject slave = rows(SLAVE, text(masterOf("68003"), "MASTER_ID")).get(0);
        JsonObject timePoint = rows(SD, text(slave, "SLAVE_ID")).get(0);
        assertEquals("排烟罩", text(timePoint, "JC_NAME"));
        assertEquals("15", text(timePoint, "JC_DAY_OF_MONTH"));
    }

    @Test
    public void psCcZdCleanRecordIsSavedOnceItsUnitIsChosen() {
        com.qh.sj_books.clean_manage.carclean.cc.pszd.home.PsCarCleanActivity home =
                open(com.qh.sj_books.clean_manage.carclean.cc.pszd.home.PsCarCleanActivity.class);
        menu(home, R.id.menu_add);
        Activity detail = openNext(home, com.qh.sj_books.clean_manage.carclean.cc.pszd.detail.PsCarCleanDetailActivity.class);
        ListView form = form(detail);
        // The train code is typed in lower case and is stored upper-cased as K123.
        type(form, row(form, "车次"), "k123");
        type(form, row(form, "验收人"), "赵六");
        menu(detail, R.id.menu_save);
        // Without a cleaning unit the save is refused. Choosing D03 in the unit dialog lets it
        // through as a record of type 68006.
        assertEquals("请选择保洁单位.", ShadowToast.getTextOfLatestToast());
        tapRow(form, row(form, "保洁单位"));
        answer(detail, dept("D03", "动车保洁公司"));
        menu(detail, R.id.menu_save);

        JsonObject master = masterOf("68006");
        assertEquals("K123", text(master, "TRAIN_CODE"));
        assertEquals("67002", text(master, "TYPE_CODE"));
        // A freshly opened home list shows the new record.
        assertEquals(1, list(open(com.qh.sj_books.clean_manage.carclean.cc.pszd.home.PsCarCleanActivity.class)).getAdapter().getCount());
    }

    @Test
    public void psWpCleanDeletesARecord() {
        seedPs("68002", "外皮");
        com.qh.sj_books.clean_manage.carclean.wp.ps.home.PsCarCleanActivity home =
                open(com.qh.sj_books.clean_manage.carclean.wp.ps.home.PsCarCleanActivity.class);
        // Delete with no row chosen is refused. After row 0 is chosen and the dialog confirmed,
        // the store and the list are both empty.
        menu(home, R.id.menu_del);
        assertEquals("请选数据.", ShadowToast.getTextOfLatestToast());
        tapRow(list(home), 0);
        menu(home, R.id.menu_del);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(masters().isEmpty());
        assertEquals(0, list(home).getAdapter().getCount());
    }

    @Test
    public void psZfCleanCarGetsItsTimePointPlan() {
        seedPs("68005", "折返");
        com.qh.sj_books.clean_manage.carclean.zf.ps.home.PsCarCleanActivity home =
                open(com.qh.sj_books.clean_manage.carclean.zf.ps.home.PsCarCleanActivity.class);
        // The seeded record is opened and car 07 gets a 4-point curtain deduction, which lands on
        // its first time-point row.
        Activity detail = openDetailOf(home, com.qh.sj_books.clean_manage.carclean.zf.ps.detail.PsCarCleanDetailActivity.class);
        addCar(detail, com.qh.sj_books.clean_manage.carclean.zf.ps.clean.rc.PsRcCleanActivity.class,
                com.qh.sj_books.clean_manage.carclean.zf.ps.clean.rc.detail.PsRcCleanDetailActivity.class,
                "07", "问题 : 全车窗帘", "4");
        menu(detail, R.id.menu_save);

        JsonObject slave = rows(SLAVE, text(masterOf("68005"), "MASTER_ID")).get(0);
        assertEquals("07", text(slave, "CXH"));
        assertEquals("4", text(rows(SD, text(slave, "SLAVE_ID")).get(0), "JC_SCORE"));
    }

    @Test
    public void psPhotoIsUploadedWithTheRecordAndAMissingOneStopsTheSave() throws Exception {
        // Camera permission is granted, and external storage is made mounted with block stats
        // registered, before the camera menu is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        PsCarCleanActivity home = open(PsCarCleanActivity.class);
        menu(home, R.id.menu_add);
        PsCarCleanDetailActivity detail = openNext(home, PsCarCleanDetailActivity.class);
        fillPsForm(detail, "验收人");
        menu(detail, R.id.menu_camera);
        // The capture intent's EXTRA_OUTPUT Uri names the file the photo should be written to.
        // Returning RESULT_OK without writing it leaves that file missing, so the first save
        // toasts 图片上传失败.. and stores nothing.
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        String path = ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        menu(detail, R.id.menu_save);
        assertEquals("图片上传失败..", ShadowToast.getTextOfLatestToast());
        assertTrue(masters().isEmpty());

        // CleanConst.ROOT_PATH is created, then three bytes are written to the path the camera was
        // given.
        new File(CleanConst.ROOT_PATH).mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[] {1, 2, 3});
        }
        // The second save goes through with one picture row. Its PIC_ID matches an uploaded file
        // record whose SIZE of 3 equals the bytes written.
        menu(detail, R.id.menu_save);
        String masterId = text(masters().get(0), "MASTER_ID");
        List<JsonObject> pics = rows("TB_CLN_CARCLEAN_PIC", masterId);
        assertEquals(1, pics.size());
        assertEquals(1, server.store().select("UPLOADED_FILE", stubserver.Store.eq("ID", text(pics.get(0), "PIC_ID"))
                .and(stubserver.Store.eq("SIZE", "3"))).size());
    }

    /** A 餐终 record stores the depth score that its 深度成绩 row shows: cars of 90 and 100 give 95. */
    @Test
    public void psCcZdCleanSavesTheDepthScoreItShows() {
        String id = seedPs("68006", "餐终").getMASTER().getMASTER_ID();
        // The seeded record gets one car S1 scored 100, a 10-point 排烟罩 time-point row under it
        // (its MASTER_ID is S1), and a stored SD_AVG_SCORE of 90.
        server.store().put(SLAVE, "SLAVE_ID", json("{SLAVE_ID:'S1',MASTER_ID:'" + id + "',CXH:'01',SJ_SCORE:100}"));
        server.store().put(SD, "SLAVE_ID", json("{SLAVE_ID:'D1',MASTER_ID:'S1',JC_NAME:'排烟罩',JC_SCORE:10}"));
        server.store().update(MASTER, Store.eq("MASTER_ID", id), json("{SD_AVG_SCORE:90}"));
        Activity home = open(com.qh.sj_books.clean_manage.carclean.cc.pszd.home.PsCarCleanActivity.class);
        Activity detail = openDetailOf(home, com.qh.sj_books.clean_manage.carclean.cc.pszd.detail.PsCarCleanDetailActivity.class);
        tapRow(form(detail), row(form(detail), "保洁情况"));
        Activity rc = openNext(detail, com.qh.sj_books.clean_manage.carclean.cc.pszd.rc.PsRcCleanActivity.class);
        menu(rc, R.id.menu_add);
        Activity car = openNext(rc, com.qh.sj_books.clean_manage.carclean.cc.pszd.rc.detail.PsRcCleanDetailActivity.class);
        // Car 02 is added with no deductions before the screens close back to the detail form.
        type(form(car), 0, "02");
        menu(car, R.id.menu_save);
        returnTo(rc, car);
        back(rc);
        returnTo(detail, rc);
        assertEquals("95", show(form(detail), "深度成绩"));
        // The score is checked as shown before saving and again in the stored master, so the two
        // must agree.
        menu(detail, R.id.menu_save);
        assertEquals("95", text(masterOf("68006"), "SD_AVG_SCORE"));
    }

    /** Time-point deductions of 26 out of 60 points leave 0.57 of them: a depth score of 57, not 56. */
    @Test
    public void psCnCleanDepthScoreIsTheShareLeftOfTheTimePoints() {
        // A 座椅 plan with a 50-point cap is added to the server's plan data before the home screen
        // opens, so the new record's plan includes it.
        server.data().getAsJsonArray("psCarCleanPlans").add(json(
                "{PLAN_ID:'PP09',JC_NAME:'座椅',JC_PER_SCORE:2,JC_MAX_SCORE:50,CLEAN_RANGE:'全车',CLEAN_TYPE_CODE:'68001'}"));
        PsCarCleanActivity home = open(PsCarCleanActivity.class);
        menu(home, R.id.menu_add);
        PsCarCleanDetailActivity detail = openNext(home, PsCarCleanDetailActivity.class);
        fillPsForm(detail, "验收人");
        // Car 05 gets 10 points off the curtains and 16 off the seats, 26 in all.
        addCar(detail, com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean.PsRcCleanActivity.class,
                com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean.detail.PsRcCleanDetailActivity.class,
                "05", "问题 : 全车窗帘", "10", "问题 : 全车座椅", "16");
        // 60 − 26 = 34 points are left, and 34 / 60 = 0.566…; rounding gives 57 where cutting off
        // the fraction would give 56.
        assertEquals("57", show(form(detail), "深度成绩"));
        menu(detail, R.id.menu_save);
        assertEquals("57", text(masters().get(0), "SD_AVG_SCORE"));
    }

    /** In the 普餐 daily list a car chosen before a new car goes in at the top is no longer chosen, so delete removes neither. */
    @Test
    public void psCcCleanNewCarClearsTheChosenCar() {
        Activity rc = newCcRc();
        Class<? extends Activity> carScreen = com.qh.sj_books.clean_manage.carclean.cc.ps.rc.detail.PsRcCleanDetailActivity.class;
        // Car 08 is saved first and then chosen as row 0 of the car list.
        Activity car = newCar(rc, carScreen, "08");
        menu(car, R.id.menu_save);
        returnTo(rc, car);
        ListView cars = rc.findViewById(R.id.lv_car_rc_clean);
        tapRow(cars, 0);
        // Car 09 is added after the choice. Delete then asks for a row, and both cars remain
        // listed.
        car = newCar(rc, carScreen, "09");
        menu(car, R.id.menu_save);
        returnTo(rc, car);
        menu(rc, R.id.menu_del);
        assertEquals("请选数据.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, cars.getAdapter().getCount());
    }

    /** A row chosen in the 普餐 list before a query leaves fewer rows is no longer chosen: delete asks for a row. */
    @Test
    public void psCcCleanQueryClearsTheChosenRow() {
        String earlier = seedPs("68003", "餐车").getMASTER().getMASTER_ID();
        seedPs("68003", "餐车");
        // Two records are seeded, and the earlier one is moved two days back, so a start date of
        // today leaves only the other.
        server.store().update(MASTER, Store.eq("MASTER_ID", earlier),
                json("{CLEAN_DATE:'" + AppDate.getNextDateStr(new Date(), -2) + " 08:00:00'}"));
        com.qh.sj_books.clean_manage.carclean.cc.ps.home.PsCarCleanActivity home =
                open(com.qh.sj_books.clean_manage.carclean.cc.ps.home.PsCarCleanActivity.class);
        // Row 0 is chosen before the query runs.
        tapRow(list(home), 0);
        menu(home, R.id.menu_query);
        Dialog filter = ShadowDialog.getLatestDialog();
        // The filter dialog's start-date icon opens a calendar, where today is tapped and
        // confirmed. The filter's OK button then runs the query. idle() follows each click so that
        // a dialog it posts exists before getLatestDialog is read.
        filter.findViewById(R.id.img_start_date).performClick();
        idle();
        AlertDialog calendar = (AlertDialog) ShadowDialog.getLatestDialog();
        CustomCalendarViewDialogTest.tapDay(calendar.findViewById(R.id.calendar_view), CalendarDay.today());
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        filter.findViewById(R.id.btn_sure).performClick();
        idle();
        assertEquals(1, list(home).getAdapter().getCount());
        menu(home, R.id.menu_del);
        assertEquals("请选数据.", ShadowToast.getTextOfLatestToast());
        // The query only narrowed the list; both records are still in the store.
        assertEquals(2, masters().size());
    }

    /** A 普餐 car deduction too long for a number is reported as invalid instead of crashing the save. */
    @Test
    public void psCcCleanCarScoreTooLongIsInvalid() {
        Activity car = newCar(newCcRc(), com.qh.sj_books.clean_manage.carclean.cc.ps.rc.detail.PsRcCleanDetailActivity.class, "08");
        // Eleven nines lie beyond the int range, which ends at 2147483647 (ten digits). The save
        // names the row in its refusal.
        type(form(car), row(form(car), "问题 : 餐车前厅、吧台"), "99999999999");
        menu(car, R.id.menu_save);
        assertEquals("餐车前厅、吧台扣分情况不合法..", ShadowToast.getTextOfLatestToast());
    }

    private static JsonObject json(String text) {
        // Gson's parseString reads leniently, so the single-quoted, unquoted-key JSON used in
        // these tests parses. Text that is not an object makes getAsJsonObject throw.
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * Adds a car on the detail form's cleaning screen: its number through the car number dialog,
     * then the deductions (row title, points), and saves it back to the detail form.
     */
    private static void addCar(Activity detail, Class<? extends Activity> rcScreen, Class<? extends Activity> carScreen,
            String cxh, String... deductions) {
        ListView form = form(detail);
        tapRow(form, row(form, "保洁情况"));
        Activity rc = openNext(detail, rcScreen);
        Activity car = newCar(rc, carScreen, cxh);
        ListView carForm = form(car);
        // deductions come as pairs of row title and points. An odd count makes deductions[i + 1]
        // read past the end of the array.
        for (int i = 0; i < deductions.length; i += 2) {
            type(carForm, row(carForm, deductions[i]), deductions[i + 1]);
        }
        // The car is saved, then the car and cleaning screens are closed in turn so the detail
        // form receives the result.
        menu(car, R.id.menu_save);
        returnTo(rc, car);
        back(rc);
        returnTo(detail, rc);
    }

    /** Adds a car on a cleaning screen and gives it its number through the car number dialog. */
    private static Activity newCar(Activity rc, Class<? extends Activity> carScreen, String cxh) {
        menu(rc, R.id.menu_add);
        Activity car = openNext(rc, carScreen);
        // Row 0 of a new car form opens the car number dialog, where the number is set and
        // confirmed. idle() lets the work posted by the click run before the car is returned.
        tapRow(form(car), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_cxh)).setText(cxh);
        dialog.findViewById(R.id.btn_sure).performClick();
        idle();
        return car;
    }

    /** Opens the cleaning screen of a new 普餐 (cc/ps) record. */
    private static Activity newCcRc() {
        com.qh.sj_books.clean_manage.carclean.cc.ps.home.PsCarCleanActivity home =
                open(com.qh.sj_books.clean_manage.carclean.cc.ps.home.PsCarCleanActivity.class);
        menu(home, R.id.menu_add);
        Activity detail = openNext(home, com.qh.sj_books.clean_manage.carclean.cc.ps.detail.PsCarCleanDetailActivity.class);
        tapRow(form(detail), row(form(detail), "保洁情况"));
        // The record is new and unsaved, so the cleaning screen starts with no cars.
        return openNext(detail, com.qh.sj_books.clean_manage.carclean.cc.ps.rc.PsRcCleanActivity.class);
    }

    /** Picks this month's 15th in the form's clean date row: no weekday number equals it. */
    private static void pickCleanDay15(Activity detail) {
        ListView form = form(detail);
        // The date row's calendar icon is reached through the adapter's view for that row, and
        // clicking it opens the calendar dialog.
        form.getAdapter().getView(row(form, "保洁日期"), null, form).findViewById(R.id.img_date).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CalendarDay today = CalendarDay.today();
        // Weekday numbers run only from 1 to 7, so a stored 15 cannot be mistaken for one.
        CustomCalendarViewDialogTest.tapDay(dialog.findViewById(R.id.calendar_view), CalendarDay.from(today.getYear(), today.getMonth(), 15));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
