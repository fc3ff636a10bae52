/*
 * Runs the two background services in Robolectric against the StubServer that ServerRule starts,
 * logged in as leader. Each test puts one record into a local table, starts the service and then
 * polls that table until it is empty, because the services work on their own threads. What reached
 * the server is read back from the server's store afterwards.
 */
package com.qh.sj_books.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.datebase.bean.EXCEPTION;
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.datebase.presenter.DBException;
import com.qh.sj_books.datebase.presenter.DBFireInspection;
import com.qh.sj_books.main.model.Menu;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ServerRule;

/**
 * The background services: SJUploadServer sends every kind's pending records, SJService the
 * exceptions that AppLog stored. Both run their own threads, so the tests wait for the result.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadServicesTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Before
	public void setUp() throws Exception {
		ServerRule.login("leader");
	}

	@Test
	public void theUploadServiceSendsPendingRecordsAndAnnouncesThem() throws Exception {
		final DBFireInspection db = new DBFireInspection();
		FireInspection fire = new FireInspection();
		fire.setRSI_FIRE_ID("F1");
		fire.setIS_UPLOAD(false);
		fire.setCHECK_TIME(new Date());
		db.add(fire);
		// One round now, the next one a day later.
		AppPreference.getInstance().setUploadTime(24 * 60 * 60 * 1000);

		Robolectric.buildService(SJUploadServer.class).create().startCommand(0, 1);
		// The record dropping out of the not-uploaded query is the sign that the round has sent
		// it.
		waitFor(() -> ((List<?>) db.getDataByIsUpload(false)).isEmpty());

		assertEquals("F1", server.server.store().get("FireInspection", "F1").get("RSI_FIRE_ID").getAsString());
		boolean announced = false;
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			// Looks through every broadcast sent so far, matching both the action and the Type
			// extra that names the fire kind.
			announced |= "sj_update_action".equals(intent.getAction()) && Menu.PreventFire.equals(intent.getStringExtra("Type"));
		}
		assertTrue(announced);
	}

	@Test
	public void exceptionsLoggedAreUploadedByTheServiceTheAppStarts() throws Exception {
		AppLog.Get().e("upload test: something failed");
		final DBException db = new DBException();
		// AppLog.e has already stored the message as one row in the exception table.
		assertEquals(1, ((List<?>) db.getByLimit(10)).size());

		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// AppLog.e started SJService itself; the service is then built from the very intent
		// Robolectric recorded.
		assertEquals(SJService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(SJService.class, started).create().startCommand(0, 1);
		waitFor(() -> ((List<?>) db.getByLimit(10)).isEmpty());

		List<com.google.gson.JsonObject> sent = server.server.store().select("EXCEPTION", r -> true);
		assertEquals(1, sent.size());
		assertEquals("upload test: something failed", sent.get(0).get("EXCEPTION_INFO").getAsString());
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls up to 100 times, 100 ms apart, about 10 seconds in all; the final assertTrue
		// checks once more, so a condition met during the last sleep still passes.
		for (int i = 0; i < 100 && !condition.call(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.call());
	}
}
