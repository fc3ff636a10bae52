/*
 * Tests the home screen under Robolectric with users logged in through ServerRule.login. home
 * saves the login result, builds MainActivity, confirms its start-of-day dialog if one shows, and
 * drops the intent that dialog started. menus taps every side-menu entry and sub-entry and maps
 * each power code to the intent it started. SCREENS lists, for each code, the class that intent
 * must name. Other tests seed local records or server answers and check the tile counts, the
 * messages, the upload service, the QR share and log off.
 */
package com.qh.sj_books.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.controls.residemenu.ResideMenuItemInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_MASTER;
import com.qh.sj_books.datebase.presenter.DBBoiler;
import com.qh.sj_books.datebase.presenter.DBFireInspection;
import com.qh.sj_books.login.activity.LoginActivity;
import com.qh.sj_books.main.activity.msg.MsgActivity;
import com.qh.sj_books.main.model.MainShowInfo;
import com.qh.sj_books.other.setting.SettingActivity;
import com.qh.sj_books.safe_inspection.boiler_inspection.model.WSBoilerInfo;
import com.qh.sj_books.service.SJUploadServer;
import com.qh.sj_books.user.presenter.UserPresenter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import stubserver.ServerRule;

/**
 * The home screen: the side menu holds the user's menus, each opens its module's first screen;
 * the one-key delete, the server time check, the device upload and log off.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/** Menu code and the screen (under com.qh.sj_books) that MainActivity opens for it. */
	private static final String[][] SCREENS = {
			{"Rules", "base_rule.rule.RuleActivity"},
			{"PreventFire", "safe_inspection.fire_inspection.activity.FireInspectionActivity"},
			{"Boilers", "safe_inspection.boiler_inspection.activity.BoilerActivity"},
			{"CrewReport", "bus.crew.activity.CrewReporterActivity"},
			{"GuardTrain", "safe_inspection.train_inspection.activity.TrainActivity"},
			{"GreaseStain", "safe_inspection.clingage_inspection.activity.ClingageActivity"},
			{"JobGuide", "bus.job.activity.JobBooksActivity"},
			{"CRHHygienic", "clean_manage.mobile_manage.activity.MobileManageActivity"},
			{"CarCleaning", "clean_manage.clean_inside_car.activity.CleanInsideCarActivity"},
			{"CarBackCleaning", "clean_manage.clean_inside_car.activity.CleanInsideCarActivity"},
			{"MsgCommand", "bus.command.activity.CommandActivity"},
			{"EMSLimit", "bus.command.activity.CommandActivity"},
			{"OutsideTidy", "clean_manage.out_skin_arrange.activity.OutSkinArrangeActivity"},
			{"FireLedger", "bus.fire.activity.FireAccountActivity"},
			{"PhoneBook", "base_rule.phone_book.activity.PhoneBookActivity"},
			{"AlarmClock", "safe_inspection.alarm_inspection.activity.AlarmInspectionActivity"},
			{"MealCleaning", "clean_manage.food_server.activity.FoodServerActivity"},
			{"ThreeCheck", "safe_inspection.three_check_inspection.main.activity.ThreeCheckMainActivity"},
			{"MonthGreaseStain", "safe_inspection.monthly_clingage_inspection.activity.MonthlyClingageInspectionActivity"},
			{"Bedding", "clean_manage.bedding.activity.main.BeddingActivity"},
			{"CrewFoodDestine", "crew_order.crew_food_destine.activity.main.CrewFoodDestineActivity"},
			{"SRFoodDestine", "crew_order.sr_food_destine.activity.SRFoodActivity"},
			{"FocusTraveler", "handover_station.zdlk.activity.PassengerActivity"},
			{"PassengeRecord", "handover_station.kyjl.activity.RecordActivity"},
			{"RailWayTelegraph", "handover_station.tldb.activity.TelegraphActivity"},
			{"Giveaway", "food_issued_or.home.IssueHomeActivity"},
			{"CarFoodDestine", "crew_order.car_food_destine.activity.main.CarFoodDestineActivity"},
			{"DNClean", "clean_manage.carclean.cn.dn.home.CarCleanActivity"},
			{"DWClean", "clean_manage.carclean.wp.dn.home.CarCleanActivity"},
			{"ZFClean", "clean_manage.carclean.zf.dn.home.CarCleanActivity"},
			{"ZDClean", "clean_manage.carclean.zd.dn.home.CarCleanActivity"},
			{"PSZDClean", "clean_manage.carclean.zd.ps.home.PsCarCleanActivity"},
			{"PSCNClean", "clean_manage.carclean.cn.ps.home.PsCarCleanActivity"},
			{"PSWPClean", "clean_manage.carclean.wp.ps.home.PsCarCleanActivity"},
			{"PSCCClean", "clean_manage.carclean.cc.ps.home.PsCarCleanActivity"},
			{"PSZFClean", "clean_manage.carclean.zf.ps.home.PsCarCleanActivity"},
			{"PSCCZDClean", "clean_manage.carclean.cc.pszd.home.PsCarCleanActivity"},
			{"PSQUERYClean", "clean_manage.carclean.query.ps.QueryCarCleanActivity"},
			{"DCQUERYClean", "clean_manage.carclean.query.dc.QueryCarCleanActivity"},
	};

	/**
	 * Starts a server for each test; tests reach its store and handlers through server.server.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	@Before
	public void setUp() throws Exception {
		// Storage, phone-state and camera permissions are granted so home and the module screens
		// start without asking.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
	}

	@Test
	public void eachMenuOfTheUsersOpensItsModulesScreen() throws Exception {
		// No single user has every menu, so four users' maps are merged; putAll lets a later user
		// replace a code an earlier one also had.
		Map<String, Intent> opened = new HashMap<>();
		for (String user : new String[]{"leader", "kyd", "cleaner", "mealer"}) {
			opened.putAll(menus(home(user)));
		}
		for (String[] screen : SCREENS) {
			Intent intent = opened.get(screen[0]);
			assertNotNull("no menu opens " + screen[0], intent);
			// The code is the assertion message, so a failure names the menu that opened the wrong
			// class.
			assertEquals(screen[0], "com.qh.sj_books." + screen[1], intent.getComponent().getClassName());
			// The screen opens with the extras the home screen put.
			Activity module = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			// The screen is built with the exact intent the home screen sent, and it must not
			// finish right away.
			assertFalse(screen[0], module.isFinishing());
		}
		// Screens shared by two codes tell them apart by the type extra: MsgCommand is 0, EMSLimit
		// and CarBackCleaning are 1; -1 means missing.
		assertEquals(0, opened.get("MsgCommand").getIntExtra("type", -1));
		assertEquals(1, opened.get("EMSLimit").getIntExtra("type", -1));
		assertEquals(1, opened.get("CarBackCleaning").getIntExtra("type", -1));
	}

	/** Each role that a module's steps check has a user whose side menu opens that module. */
	@Test
	public void eachCheckedRoleReachesItsModuleFromHome() throws Exception {
		// Pairs of login name and power code: each user's side menu must open that module.
		String[][] steps = {{"sr", "CrewFoodDestine"}, {"cleaner", "ThreeCheck"}, {"carman", "ThreeCheck"},
				{"police", "ThreeCheck"}, {"leader2", "CrewFoodDestine"}, {"leader2", "Giveaway"}};
		for (String[] step : steps) {
			assertNotNull(step[0] + " " + step[1], menus(home(step[0])).get(step[1]));
		}
	}

	@Test
	public void oneKeyDeleteRemovesTheChosenRecordsOfTheTile() throws Exception {
		DBFireInspection db = new DBFireInspection();
		// F1 is uploaded and F2 is not, so the tile counts 2 in total.
		db.add(fire("F1", true));
		db.add(fire("F2", false));
		MainActivity home = home("leader");
		ListView tiles = (ListView) home.findViewById(R.id.lv_main);
		// Tiles are found by power code, since their order comes from the user's menus.
		int row = rowOf(tiles, "PreventFire");
		View tile = tiles.getAdapter().getView(row, null, tiles);
		assertEquals("2", ((android.widget.TextView) tile.findViewById(R.id.main_total_num)).getText().toString());

		// Delete, then "已上传数据" (uploaded) and confirm.
		tile.findViewById(R.id.btn_allDel).performClick();
		// Each dialog appears through the looper, so idle comes before
		// ShadowDialog.getLatestDialog is read.
		idle();
		Dialog choice = ShadowDialog.getLatestDialog();
		ListView choices = (ListView) choice.findViewById(R.id.lv_dialog);
		// Choice 0 is the uploaded-data option, so only F1 should go.
		choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
		idle();
		((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
		// The positive button confirms, and the idle lets the delete and the tile refresh run.
		idle();

		// Only F2 is left, and a freshly built tile shows 1 not uploaded.
		java.util.List<?> left = (java.util.List<?>) db.get();
		assertEquals(1, left.size());
		assertEquals("F2", ((FireInspection) left.get(0)).getRSI_FIRE_ID());
		View refreshed = tiles.getAdapter().getView(rowOf(tiles, "PreventFire"), null, tiles);
		assertEquals("1", ((android.widget.TextView) refreshed.findViewById(R.id.main_unupload_num)).getText().toString());
	}

	@Test
	public void startUpChecksTheServerTimeUploadsTheDeviceOnceAndLogsOff() throws Exception {
		// The last departure was another day: one message (the server's time is the phone's, no
		// message for it), shown by the message screen.
		AppPreference.getInstance().setGOOUT_DATETIME("2016-01-01");
		// Home reads the stored departure date, which differs from today, and adds the message
		// checked below.
		MainActivity home = home("leader");
		// No newer version: the start logs no app exception.
		assertEquals(0, ((java.util.List<?>) new com.qh.sj_books.datebase.presenter.DBException().getByLimit(10)).size());
		// The message screen is built from the intent that home's message menu item starts.
		MsgActivity messages = Robolectric.buildActivity(MsgActivity.class, openMessages(home)).setup().get();
		ListView list = (ListView) messages.findViewById(R.id.lv_msg);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("请注意:出乘时间与上次出乘时间不符合.", ((android.widget.TextView) list.getAdapter().getView(0, null, list)).getText().toString());

		// The device information goes up on the first connection, and not again.
		android.provider.Settings.Secure.putString(home.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "35-2019-0001");
		// A connected network makes home upload the device row keyed by ANDROID_ID, with the
		// user's code U0001, and set the uploaded flag.
		home.netWorkConnect(1);
		idle();
		assertEquals("U0001", server.server.store().get("TB_MTS_INFO", "35-2019-0001").get("USER_CODE").getAsString());
		assertTrue(AppPreference.getInstance().getIsUploadInformation());
		server.server.store().delete("TB_MTS_INFO", r -> true);
		// With the flag set, a second connection uploads nothing, so the emptied table stays
		// empty.
		home.netWorkConnect(1);
		idle();
		assertEquals(0, server.server.store().select("TB_MTS_INFO", r -> true).size());

		// Log off: the stored user is gone and login opens.
		home.findViewById(R.id.iv_writeoff).performClick();
		// Log off clears the stored user and starts the login screen.
		assertEquals(null, new UserPresenter().getUserInfo());
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theUploadPeriodSetInSettingsSendsPendingRecordsOnceHomeReopens() throws Exception {
		// One pending record for each of the two tables the upload service is expected to send.
		new DBFireInspection().add(fire("F1", false));
		DBBoiler.add(boiler("B1"));
		MainActivity home = home("leader");
		// Before a period is set, opening home starts no upload service.
		assertNull(started(SJUploadServer.class));
		home.findViewById(R.id.txt_setting).performClick();
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((EditText) setting.findViewById(R.id.edt_upload_time)).setText("86400000");
		// Saves 86400000 ms, one day, as the upload period.
		setting.findViewById(R.id.btn_save).performClick();

		// Reopening home starts the upload service now that a period is stored; started() picks
		// its intent out of the queue.
		home("leader");
		// Robolectric records started services but never runs them, so the service is built from
		// that intent and given one start command.
		Robolectric.buildService(SJUploadServer.class, started(SJUploadServer.class)).create().startCommand(0, 1);
		stubserver.Store store = server.server.store();
		// Upload runs off the main thread: up to 100 polls of 100 ms, about 10 s, until both ids
		// are in the store.
		for (int i = 0; i < 100 && (store.get("FireInspection", "F1") == null || store.get("TB_RSI_BOILER_MASTER", "B1") == null); i++) {
			Thread.sleep(100);
		}
		assertNotNull(store.get("FireInspection", "F1"));
		assertNotNull(store.get("TB_RSI_BOILER_MASTER", "B1"));
	}

	@Test
	public void aServerTimeTenMinutesOffAddsAMessage() throws Exception {
		// The server's clock runs 10 minutes ahead of the phone's.
		server.server.method("GetServerDateTime", p -> stubserver.StubServer.ok(new java.text.SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 10 * 60 * 1000L + 30 * 1000L))));
		// The handler answers 10 min 30 s ahead, 600000 + 30000 = 630000 ms, so home sees a gap of
		// more than ten minutes and adds the time message.
		MainActivity home = home("leader");
		MsgActivity messages = Robolectric.buildActivity(MsgActivity.class, openMessages(home)).setup().get();
		ListView list = (ListView) messages.findViewById(R.id.lv_msg);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("服务器时间与手机时间差异较大，请及时校对时间。", ((android.widget.TextView) list.getAdapter().getView(0, null, list)).getText().toString());
	}

	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
	public void shareShowsTheQrCodeOfTheTeamsDeparture() throws Exception {
		MainActivity home = home("leader");
		// Share builds the QR image and shows a dialog fragment tagged QR_DIALOG.
		home.findViewById(R.id.txt_share).performClick();
		// The path is worked out through the same helper the app uses, so the test reads the file
		// that share wrote.
		java.io.File qr = new java.io.File(com.qh.sj_books.common.tools.QRCodeUtil.getQrFilePath("Share.jpg"));
		// Up to 50 rounds of 100 ms plus idle, about 5 s, for the fragment to be added.
		for (int i = 0; i < 50 && home.getFragmentManager().findFragmentByTag("QR_DIALOG") == null; i++) {
			Thread.sleep(100);
			idle();
		}
		assertNotNull(home.getFragmentManager().findFragmentByTag("QR_DIALOG"));
		assertTrue(qr.length() > 0);
		// The saved file is decoded back into a QR result and its text must end with the home page
		// address holding the departure date and dept code.
		com.google.zxing.Result code = new com.google.zxing.qrcode.QRCodeReader().decode(bitmap(
				android.graphics.BitmapFactory.decodeFile(qr.getPath())));
		assertTrue(code.getText(), code.getText().endsWith("MobilePage/sj_books/home/home.html?departDate="
				+ AppInfo.GOOUT_DATETIME + "&deptCode=D010101"));
	}

	/**
	 * Reads the bitmap's ARGB pixels into an array, then builds a luminance source and a hybrid
	 * binarizer, which zxing's reader needs.
	 */
	private static com.google.zxing.BinaryBitmap bitmap(android.graphics.Bitmap image) {
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		return new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
				new com.google.zxing.RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
	}

	/** Logs the user in through the app's web service, opens home and confirms the date dialog. */
	private MainActivity home(String user) throws Exception {
		// The saved login stands as the current user, so home builds its menus and tiles from it.
		new UserPresenter().save(ServerRule.login(user));
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		// The start-of-day dialog is found by an empty tag; when it shows, train code G101 is
		// typed and confirmed.
		android.app.DialogFragment date = (android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("");
		if (date != null) {
			Dialog dateDialog = date.getDialog();
			((EditText) dateDialog.findViewById(R.id.edt_train_code)).setText("G101");
			dateDialog.findViewById(R.id.btn_sure).performClick();
			idle();
		}
		// Drops any intent started during start-up, so later getNextStartedActivity calls see only
		// what the test triggers.
		shadowOf(home).getNextStartedActivity();
		return home;
	}

	/** Taps every entry of the home screen's side menu: what each menu code opens. */
	private static Map<String, Intent> menus(MainActivity home) {
		Map<String, Intent> opened = new HashMap<>();
		ListView first = (ListView) home.findViewById(R.id.left_menu_lv);
		ListView second = (ListView) home.findViewById(R.id.left_son_menu_lv);
		for (int i = 0; i < first.getAdapter().getCount(); i++) {
			// A tap on a first-level entry either starts a screen or opens the second list of
			// sub-entries.
			first.performItemClick(first.getAdapter().getView(i, null, first), i, i);
			// A hidden second list means the entry was a leaf, and its started intent is recorded
			// at once.
			if (second.getVisibility() != View.VISIBLE) {
				record(home, (ResideMenuItemInfo) first.getAdapter().getItem(i), opened);
				continue;
			}
			// Otherwise every sub-entry is tapped, and each one's intent is recorded under that
			// sub-entry's code.
			for (int j = 0; j < second.getAdapter().getCount(); j++) {
				second.performItemClick(second.getAdapter().getView(j, null, second), j, j);
				record(home, (ResideMenuItemInfo) second.getAdapter().getItem(j), opened);
			}
		}
		return opened;
	}

	private static void record(Activity home, ResideMenuItemInfo item, Map<String, Intent> opened) {
		Intent intent = shadowOf(home).getNextStartedActivity();
		// Entries with no menu info, or taps that started nothing, are skipped; a repeated code
		// keeps the last intent.
		if (intent != null && item.getUserMenuInfo() != null) {
			opened.put(item.getUserMenuInfo().getPOWERCODE(), intent);
		}
	}

	private static int rowOf(ListView tiles, String powerCode) {
		for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
			// Compares power codes; an unknown code fails the test through the AssertionError
			// below.
			if (((MainShowInfo) tiles.getAdapter().getItem(i)).getPowercode().equals(powerCode)) {
				return i;
			}
		}
		throw new AssertionError("no tile " + powerCode);
	}

	private static Intent openMessages(MainActivity home) {
		// The toolbar's message item must start the message screen; its intent is returned for
		// building that screen.
		shadowOf(home).clickMenuItem(R.id.menu_msg);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(MsgActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static FireInspection fire(String id, boolean uploaded) {
		FireInspection fire = new FireInspection();
		fire.setRSI_FIRE_ID(id);
		fire.setCHECK_TIME(new Date());
		// The upload flag decides which one-key delete choice removes this record.
		fire.setIS_UPLOAD(uploaded);
		fire.setINSERT_DATE(new Date());
		return fire;
	}

	/** The last started service of that class, of those started since the last call. */
	private static Intent started(Class<?> service) {
		Intent found = null;
		// Drains every started service since the last call and keeps the last one whose class
		// matches; the others are dropped from the queue.
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
			found = service.getName().equals(intent.getComponent().getClassName()) ? intent : found;
		}
		return found;
	}

	private static WSBoilerInfo boiler(String id) {
		// A master row with no slave rows, not uploaded, keyed B1 as the upload test waits for.
		TB_RSI_BOILER_MASTER master = new TB_RSI_BOILER_MASTER();
		master.setMASTER_ID(id);
		master.setINSERT_DATE(new Date());
		master.setIS_UPLOAD(false);
		WSBoilerInfo info = new WSBoilerInfo();
		info.setBoilerMaster(master);
		info.setBoilerSlave(new java.util.ArrayList<com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE>());
		return info;
	}

	/**
	 * Runs every task posted to the main looper so far.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
