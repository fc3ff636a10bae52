/*
 * Tests the launcher's choice between the login screen and the home screen, and login through
 * LoginLoading against the ServerRule server. setUp makes AsyncTasks run inline, clears the user
 * held statically and grants storage permissions. The login helper types the credentials, builds
 * LoginLoading from the intent the login screen starts, polls until it finishes and passes its
 * result back. It then returns the next screen, or null when login was refused. startedByWelcome
 * polls the application for the activity that the launcher starts after its splash time.
 */
package com.qh.sj_books.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.main.activity.MainActivity;
import com.qh.sj_books.other.welcome.WelcomeActivity;
import com.qh.sj_books.user.presenter.UserPresenter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerRule;

/**
 * Start and login: the launcher opens login or home by the stored user, and login goes through
 * LoginLoading to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
	/**
	 * Starts the server for each test; crewTeamPasswordIsSentInTheRequestBodyNotInTheAddress adds
	 * a route to it.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	@Before
	public void setUp() {
		// AsyncTasks run inline on the calling thread, so their results exist as soon as the task
		// is executed.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// AppInfo.userInfo is static and outlives a test, so it is cleared to stop one test's user
		// from leaking into the next.
		AppInfo.userInfo = null;
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Storage permissions are granted up front so the launcher and login steps are not stopped
		// by a permission request.
		app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@Test
	public void launcherStoresTheDefaultAddressAndOpensLoginWithoutAStoredUser() throws Exception {
		// An empty stored address is the case in which the launcher writes its default address.
		AppPreference.getInstance().setWsUrl("");
		Intent next = startedByWelcome();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("203.0.113.10:8081/dzbc2", AppPreference.getInstance().getWsUrl());
	}

	@Test
	public void loginThroughTheServerOpensHomeAndStoresTheUser() throws Exception {
		// Worked path: credentials go to LoginLoading, it finishes, and its result turns the login
		// screen toward the home screen.
		Intent home = login("leader", "123456");

		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("张伟", AppInfo.userInfo.getUserInfo().getUsername());
		// The launcher now goes straight to the home screen with the user read back from the store.
		AppInfo.userInfo = null;
		// With userInfo cleared, the launcher reads the user back from the store, and the name,
		// the third dept's code and the menu count all match what login saved.
		assertEquals(MainActivity.class.getName(), startedByWelcome().getComponent().getClassName());
		assertEquals("张伟", AppInfo.userInfo.getUserInfo().getUsername());
		assertEquals("D010101", AppInfo.userInfo.getDeptInfo().get(2).getDeptcode());
		assertEquals(AppInfo.userInfo.getMenuInfo().size(), new UserPresenter().getUserInfo().getMenuInfo().size());
	}

	@Test
	public void wrongPasswordAndEmptyFieldsAreRefused() throws Exception {
		// Only the user name is filled, so the empty-password check refuses before anything is
		// started.
		Activity login = Robolectric.setupActivity(LoginActivity.class);
		((android.widget.EditText) login.findViewById(R.id.cdt_username)).setText("leader");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());

		// The server refuses the password, and the crew-team login of pdaweb refuses it too.
		assertNull(login("leader", "654321"));
		// A wrong password is refused by the main login and by the crew-team fallback, so no
		// screen opens and no user is saved.
		assertEquals("登录失败,请重试.", ShadowToast.getTextOfLatestToast());
		assertNull(new UserPresenter().getUserInfo());
		// The refusals have no user to give: nothing is logged as an app exception.
		assertEquals(0, ((java.util.List<?>) new com.qh.sj_books.datebase.presenter.DBException().getByLimit(10)).size());
	}

	@Test
	public void crewTeamLoginFallsBackToPdaweb() throws Exception {
		// B0001 is a crew-team code: the home intent is not null and the user and menus come from
		// the fallback path.
		Intent home = login("B0001", "123456");

		assertNotNull(home);
		assertEquals("B0001", AppInfo.userInfo.getUserInfo().getUsercode());
		assertNotNull(AppInfo.userInfo.getMenuInfo());
	}

	@Test
	public void crewTeamPasswordIsSentInTheRequestBodyNotInTheAddress() throws Exception {
		java.util.List<String> addresses = new java.util.ArrayList<>();
		// The route replaces the pdaweb handler for this test, records each request URI, and
		// answers with flag 0 and an empty msg so the login is refused.
		server.server.route("/pdaweb/gwc.do", exchange -> {
			addresses.add(String.valueOf(exchange.getRequestURI()));
			byte[] refused = "{\"flag\":0,\"msg\":[]}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, refused.length);
			exchange.getResponseBody().write(refused);
			exchange.close();
		});
		// Exactly one request reaches the route, and its URI, path plus query, does not contain
		// the password.
		assertNull(login("B0001", "654321"));
		assertEquals(1, addresses.size());
		assertFalse(addresses.get(0).contains("654321"));
	}

	/** Types the user and password, logs in and hands LoginLoading's answer back: the screen opened, or null. */
	private Intent login(String user, String password) throws Exception {
		ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
		LoginActivity login = controller.get();
		((android.widget.EditText) login.findViewById(R.id.cdt_username)).setText(user);
		((android.widget.EditText) login.findViewById(R.id.cdt_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		// The login screen starts LoginLoading with startActivityForResult, and its result is
		// handed back below.
		Intent loadingIntent = shadowOf(login).getNextStartedActivity();
		assertEquals(LoginLoading.class.getName(), loadingIntent.getComponent().getClassName());

		LoginLoading loading = Robolectric.buildActivity(LoginLoading.class, loadingIntent).setup().get();
		// Up to 50 rounds of idle plus 100 ms, about 5 s, for the network reply to reach the main
		// looper and finish LoginLoading.
		for (int i = 0; i < 50 && !loading.isFinishing(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		// Hands LoginLoading's result code and intent to the login screen, which then starts home
		// or stays put; the next started activity, or null, is the answer.
		shadowOf(login).receiveResult(loadingIntent, shadowOf(loading).getResultCode(), shadowOf(loading).getResultIntent());
		return shadowOf(login).getNextStartedActivity();
	}

	/** Runs the launcher and waits for the screen it opens after its splash time. */
	private Intent startedByWelcome() throws Exception {
		// Each pass checks the application's queue of started activities, so the screen opened
		// from the splash delay is caught.
		Robolectric.setupActivity(WelcomeActivity.class);
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// At most 60 polls of 100 ms, about 6 s; null if the launcher opened nothing in that time.
		for (int i = 0; i < 60; i++) {
			Intent next = app.getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(100);
		}
		return null;
	}
}
