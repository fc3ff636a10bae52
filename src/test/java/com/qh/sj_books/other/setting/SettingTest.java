/*
 * Robolectric tests of SettingActivity covering three things: saving the web-service address,
 * refusing a blank address or a non-numeric upload period, and the version check that leads to
 * UpdateApkLoading. ServerRule supplies the server whose "versions" data the version test extends
 * before checking again. AsyncTasks run inline on the calling thread, and idle() then drains the
 * main looper so their posted results reach the screen before each assertion.
 */
package com.qh.sj_books.other.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.ServerRule;

/**
 * Settings: the server address that every web service call uses, the background upload period,
 * and the version check that downloads a newer APK.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	@Rule
	public ServerRule server = new ServerRule();

	private SettingActivity setting;

	@Before
	public void setUp() {
		// Paused AsyncTasks otherwise queue their background work; running it inline lets a single
		// main-looper idle deliver each result. It is set before the activity is built, so tasks
		// started while the screen is set up run inline too.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		setting = Robolectric.setupActivity(SettingActivity.class);
	}

	@Test
	public void theServerAddressIsSavedAndAnEmptyOneRefused() {
		EditText address = (EditText) setting.findViewById(R.id.edt_ws_url);
		// The address box opens filled with the stored address.
		assertEquals(AppPreference.getInstance().getWsUrl(), address.getText().toString());

		// A lone space is refused as empty, so the check looks past whitespace.
		address.setText(" ");
		setting.findViewById(R.id.btn_save).performClick();
		assertEquals("服务器地址不能为空.", ShadowToast.getTextOfLatestToast());

		address.setText("192.0.2.1:8090/sj");
		setting.findViewById(R.id.btn_save).performClick();
		assertEquals("192.0.2.1:8090/sj", AppPreference.getInstance().getWsUrl());
	}

	@Test
	public void anUploadPeriodThatIsNoNumberStoresNothing() {
		EditText period = (EditText) setting.findViewById(R.id.edt_upload_time);
		// The period box opens at 0, which is also the stored period asserted unchanged at the
		// end.
		assertEquals("0", period.getText().toString());
		String address = AppPreference.getInstance().getWsUrl();
		((EditText) setting.findViewById(R.id.edt_ws_url)).setText("192.0.2.1:8090/sj");

		// Neither an empty entry nor a number with a unit suffix is accepted. The address typed
		// above is valid, so only the period can cause the refusal.
		for (String entry : new String[]{"", "10分钟"}) {
			period.setText(entry);
			setting.findViewById(R.id.btn_save).performClick();
			assertEquals("上传周期请输入数字.", ShadowToast.getTextOfLatestToast());
		}
		// The valid new address is not stored either: a bad period stops the whole save before
		// anything is written.
		assertEquals(address, AppPreference.getInstance().getWsUrl());
		assertEquals(0, AppPreference.getInstance().getUploadTime());
	}

	@Test
	public void aNewerVersionIsDownloadedAndNoneIsReportedUpToDate() throws Exception {
		// At first the server's versions hold nothing newer than the installed app, so the check
		// reports it is up to date.
		setting.findViewById(R.id.btn_check_version).performClick();
		idle();
		assertEquals("已是最新版本.", ShadowToast.getTextOfLatestToast());

		// The copy of the first version entry, given VERSION_NO 2, is appended. The deep copy
		// leaves the original entry unchanged.
		JsonObject newer = server.server.data("versions").get(0).deepCopy();
		newer.addProperty("VERSION_NO", 2);
		server.server.data().getAsJsonArray("versions").add(newer);
		setting.findViewById(R.id.btn_check_version).performClick();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Accepting the dialog starts the download screen for a result, with the APK's server path
		// in "path".
		Intent download = shadowOf(setting).getNextStartedActivityForResult().intent;
		assertTrue(download.getStringExtra("path").endsWith("/pdaweb/lcz.apk"));

		UpdateApkLoading loading = Robolectric.buildActivity(UpdateApkLoading.class, download).setup().get();
		// The download finishes on its own schedule, so the loop polls up to 50 times, 100 ms
		// apart (about 5 seconds), idling the looper each time until the screen finishes.
		for (int i = 0; i < 50 && !loading.isFinishing(); i++) {
			idle();
			Thread.sleep(100);
		}
		// Result code 1 carries the local file, named lcz.apk under APK_DOWNLOAD_PATH, which must
		// be non-empty.
		assertEquals(1, shadowOf(loading).getResultCode());
		File apk = new File(shadowOf(loading).getResultIntent().getStringExtra("path"));
		assertEquals(new File(AppInfo.APK_DOWNLOAD_PATH, "lcz.apk"), apk);
		assertTrue(apk.length() > 0);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
