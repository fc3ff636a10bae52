/*
 * Each test drives the real screens under Robolectric. It opens a home list, adds a record through
 * the menu or seeds one in the stub server first, and steps into detail and sub-screens with
 * openNext and returnTo. Saves go through toolbar menu items. Results are checked on two sides:
 * the toasts the screens raise, and the master, car (SLAVE) and plan (SD) rows that reached the
 * server's store, which the base class gives every test. Every sub-screen is saved and returned
 * from before its parent is saved.
 */
package com.qh.sj_books.clean_manage.carclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.detail.CarCleanDetailActivity;
import com.qh.sj_books.clean_manage.carclean.cn.dn.home.CarCleanActivity;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.clean_manage.carclean.common.photo.ShowPhotoActivity;
import com.qh.sj_books.clean_manage.carclean.zd.dn.clean.sd.SdCleanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The EMU (动车) cleaning jobs: DNClean, DWClean, ZFClean and ZDClean. */
public class DnCarCleanTest extends CarCleanTestBase {

    @Test
    public void dnCleanNewRecordIsSavedWithItsCars() {
        CarCleanActivity home = open(CarCleanActivity.class);
        menu(home, R.id.menu_add);
        CarCleanDetailActivity detail = openNext(home, CarCleanDetailActivity.class);
        // fillDcForm supplies what the save checks, so this save goes through and the detail
        // screen finishes.
        fillDcForm(detail);
        menu(detail, R.id.menu_save);

        assertTrue(detail.isFinishing());
        JsonObject master = masters().get(0);
        assertEquals("G1234", text(master, "TRAIN_CODE"));
        assertEquals("68001", text(master, "CLEAN_TYPE_CODE"));
        assertEquals("D03", text(master, "CLEAN_UNIT_CODE"));
        // The one new record is stored with eight car rows, each tied to it by MASTER_ID.
        assertEquals(8, rows(SLAVE, text(master, "MASTER_ID")).size());
        // A freshly opened home screen loads its list again and shows the one saved record.
        home = open(CarCleanActivity.class);
        assertEquals(1, list(home).getAdapter().getCount());
    }

    @Test
    public void dnCleanSaveStopsAtTheFirstMissingField() {
        CarCleanActivity home = open(CarCleanActivity.class);
        menu(home, R.id.menu_add);
        CarCleanDetailActivity detail = openNext(home, CarCleanDetailActivity.class);
        ListView form = form(detail);

        // Each save stops at the first failing check and toasts it. The steps fix one field at a
        // time to reach the next check: an empty train code, then a malformed one (12G), then no
        // car model, then a three-digit base number where four are needed.
        menu(detail, R.id.menu_save);
        assertEquals("请填写车次..", ShadowToast.getTextOfLatestToast());
        type(form, row(form, "车次"), "12G");
        menu(detail, R.id.menu_save);
        assertEquals("车次格式输入不正确.", ShadowToast.getTextOfLatestToast());
        type(form, row(form, "车次"), "G1234");
        menu(detail, R.id.menu_save);
        assertEquals("请选择车型.", ShadowToast.getTextOfLatestToast());
        tapRow(form, row(form, "车型"));
        answer(detail, param("66001", "CRH380"));
        type(form, row(form, "车底号"), "301");
        menu(detail, R.id.menu_save);
        assertEquals("请输入4位车底号..", ShadowToast.getTextOfLatestToast());
        // None of the failed saves put a master row into the store.
        assertTrue(masters().isEmpty());
    }

    @Test
    public void dnDeepCleanScoresThePlanOfTheDay() {
        CarCleanActivity home = open(CarCleanActivity.class);
        menu(home, R.id.menu_add);
        CarCleanDetailActivity detail = openNext(home, CarCleanDetailActivity.class);
        ListView form = form(detail);
        tapRow(form, row(form, "深度保洁"));
        SdCleanActivity sd = openNext(detail, com.qh.sj_books.clean_manage.carclean.cn.dn.clean.sdclean.SdCleanActivity.class);
        assertEquals("深度保洁详情", sd.getSupportActionBar().getTitle());
        ListView sdForm = form(sd);
        // The day's plan has two items, so the deep-clean form has two rows.
        assertEquals(2, sdForm.getAdapter().getCount());
        // A deduction of 3 is refused and 4 is accepted. The detail form then shows 100 − 4 = 96
        // as the depth score.
        type(sdForm, 0, "3");
        menu(sd, R.id.menu_save);
        assertEquals("座椅套、头枕片扣分情况不合法..", ShadowToast.getTextOfLatestToast());
        type(sdForm, 0, "4");
        menu(sd, R.id.menu_save);
        returnTo(detail, sd);
        assertEquals("96", show(form, "深度成绩"));

        fillDcForm(detail);
        menu(detail, R.id.menu_save);
        // The two plan rows are stored under the master's id, and their JC_SCORE values add up to
        // the 4 points typed.
        List<JsonObject> sdRows = rows(SD, text(masters().get(0), "MASTER_ID"));
        assertEquals(2, sdRows.size());
        assertEquals(4, sdRows.get(0).get("JC_SCORE").getAsInt() + sdRows.get(1).get("JC_SCORE").getAsInt());
    }

    @Test
    public void dwCleanSignsARecordThatThenCannotBeDeleted() {
        // seedDc puts a record of the given type into the store before the home screen loads it.
        seedDc("68002", "外皮");
        com.qh.sj_books.clean_manage.carclean.wp.dn.home.CarCleanActivity home =
                open(com.qh.sj_books.clean_manage.carclean.wp.dn.home.CarCleanActivity.class);
        tapRow(list(home), 0);
        menu(home, R.id.menu_sign);
        signOn(home);

        JsonObject master = masters().get(0);
        // A signed record has SIGN_STATUS 1 and a checker name filled in. Deleting it afterward is
        // refused, and the row stays in the store.
        assertEquals("1", text(master, "SIGN_STATUS"));
        assertFalse(text(master, "LXFWD_CHECK_MAN").isEmpty());
        menu(home, R.id.menu_del);
        assertEquals("已签收,无法删除", ShadowToast.getTextOfLatestToast());
        assertEquals(1, masters().size());
    }

    @Test
    public void dnSignRefusedByTheServerKeepsTheRecordUnsigned() {
        CAR_CLEAN_INFO seeded = seedDc("68001", "车内");
        CarCleanActivity home = open(CarCleanActivity.class);
        // The record is removed from the store after the home screen has listed it. The list still
        // offers the row, but the server rejects the sign with 保洁记录不存在.
        server.store().delete(MASTER, stubserver.Store.eq("MASTER_ID", seeded.getMASTER().getMASTER_ID()));
        tapRow(list(home), 0);
        menu(home, R.id.menu_sign);
        signOn(home);

        assertEquals("保洁记录不存在", ShadowToast.getTextOfLatestToast());
        // The sign menu opens the signature pad again for the same row.
        menu(home, R.id.menu_sign);
        assertTrue(signPadShown());
    }

    @Test
    public void zfCleanDailyRowsAreScoredAndSaved() {
        seedDc("68005", "折返");
        com.qh.sj_books.clean_manage.carclean.zf.dn.home.CarCleanActivity home =
                open(com.qh.sj_books.clean_manage.carclean.zf.dn.home.CarCleanActivity.class);
        Activity detail = openDetailOf(home, com.qh.sj_books.clean_manage.carclean.zf.dn.detail.CarCleanDetailActivity.class);
        ListView form = form(detail);
        tapRow(form, row(form, "日常保洁"));
        com.qh.sj_books.clean_manage.carclean.zf.dn.clean.rc.RcCleanActivity rc =
                openNext(detail, com.qh.sj_books.clean_manage.carclean.zf.dn.clean.rc.RcCleanActivity.class);
        ListView cars = rc.findViewById(R.id.lv_car_rc_clean);
        // The daily screen lists eight cars. The detail icon of the first one opens its car
        // screen, and idle() runs before openNext so the work queued by the click has happened.
        assertEquals(8, cars.getAdapter().getCount());
        cars.getAdapter().getView(0, null, cars).findViewById(R.id.img_detail).performClick();
        idle();
        Activity car = openNext(rc, com.qh.sj_books.clean_manage.carclean.zf.dn.clean.rc.detail.RcCleanDetailActivity.class);
        // Typing 2 on row 1 of the car form takes two points from that car.
        type(form(car), 1, "2");
        menu(car, R.id.menu_save);
        // The car, daily and detail screens are closed in that order, each returning to its
        // parent, before the master is saved.
        returnTo(rc, car);
        back(rc);
        returnTo(detail, rc);
        menu(detail, R.id.menu_save);

        // lowest starts at the full 100 and keeps the smallest SJ_SCORE over all car rows. Only
        // the edited car was given a deduction, so 100 − 2 = 98 is expected.
        int lowest = 100;
        for (JsonObject slave : rows(SLAVE, text(masters().get(0), "MASTER_ID"))) {
            lowest = Math.min(lowest, slave.get("SJ_SCORE").getAsInt());
        }
        assertEquals(98, lowest);
    }

    @Test
    public void zdCleanDiningCarPlanAndDelete() {
        seedDc("68004", "终到");
        com.qh.sj_books.clean_manage.carclean.zd.dn.home.CarCleanActivity home =
                open(com.qh.sj_books.clean_manage.carclean.zd.dn.home.CarCleanActivity.class);
        Activity detail = openDetailOf(home, com.qh.sj_books.clean_manage.carclean.zd.dn.detail.CarCleanDetailActivity.class);
        ListView form = form(detail);
        tapRow(form, row(form, "餐车保洁"));
        SdCleanActivity sd = openNext(detail, SdCleanActivity.class);
        // The 2-point dining-car deduction ends up as the JC_SCORE of the first plan row stored
        // under the master.
        type(form(sd), 0, "2");
        menu(sd, R.id.menu_save);
        returnTo(detail, sd);
        menu(detail, R.id.menu_save);
        assertEquals(2, rows(SD, text(masters().get(0), "MASTER_ID")).get(0).get("JC_SCORE").getAsInt());

        // The home list is reopened so it holds the saved record. The record is then chosen and
        // deleted through the confirm dialog, leaving both the store and the list empty.
        home = open(com.qh.sj_books.clean_manage.carclean.zd.dn.home.CarCleanActivity.class);
        tapRow(list(home), 0);
        menu(home, R.id.menu_del);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(masters().isEmpty());
        assertEquals(0, list(home).getAdapter().getCount());
    }

    @Test
    public void homeShowsTheServerFailure() {
        // Stopping the stub server before the home screen opens makes its load fail. The screen
        // toasts 无法连接服务器 and lists nothing.
        server.stop();
        CarCleanActivity home = open(CarCleanActivity.class);
        assertEquals("无法连接服务器", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(home).getAdapter().getCount());
    }

    @Test
    public void photoViewerOpenedAtALaterPhotoBordersThatPhoto() {
        // Twenty photos with local paths are passed to the viewer together with CurrentPos 5.
        ArrayList<TB_CLN_CARCLEAN_PIC> photos = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            TB_CLN_CARCLEAN_PIC photo = new TB_CLN_CARCLEAN_PIC();
            photo.setPIC_LOCAL_PATH("/sdcard/p" + i + ".jpg");
            photos.add(photo);
        }
        ShowPhotoActivity show = open(ShowPhotoActivity.class,
                new Intent().putExtra("Photo", photos).putExtra("CurrentPos", 5));
        RecyclerView strip = show.findViewById(R.id.rc_photo);
        // the strip starts at the chosen photo, so it is the strip's first child
        assertEquals(5, strip.getChildAdapterPosition(strip.getChildAt(0)));
        SimpleDraweeView chosen = strip.getChildAt(0).findViewById(R.id.sv_photo);
        // The chosen photo is drawn with a rounding border of width 5.
        assertEquals(5f, chosen.getHierarchy().getRoundingParams().getBorderWidth(), 0f);
    }
}
