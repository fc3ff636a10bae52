/*
 * Drives the app from its launcher under Robolectric and prints the texts of each screen it
 * reaches. It points the app's preferences at the given server, waits for the welcome screen to
 * start the next activity, and on the login screen submits the credentials and feeds the loading
 * screen's result back. It then opens the main screen, answers the start dialog if one is shown
 * and prints the side-menu rows.
 */
package com.qh.sj_books;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.login.activity.LoginActivity;
import com.qh.sj_books.login.activity.LoginLoading;
import com.qh.sj_books.main.activity.MainActivity;
import com.qh.sj_books.other.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the program from its launcher under Robolectric (its host here) against a running server
 * stand-in, logs in and prints each screen it reaches with the texts it shows. Not part of the
 * test suite; the README gives the command:
 * mvn -q test -Dtest=StartProgram -Dsj.server=127.0.0.1:8090 -Dsj.user=leader -Dsj.password=123456
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

	@Test
	public void run() throws Exception {
		String address = System.getProperty("sj.server", "127.0.0.1:8090");
		AppPreference.getInstance().setWsUrl(address);
		AppPreference.getInstance().setPdaWebUrl(address);
		// Runs AsyncTask work on the calling thread, so background loading is done before the next
		// check instead of waiting on a thread pool.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		Activity screen = show(Robolectric.setupActivity(WelcomeActivity.class));
		// The launcher opens its next screen after its splash time.
		Intent next = null;
		// Polls up to 60 times at 100 ms, about six seconds; if nothing has started by then, next
		// is still null when its component is read below.
		for (int i = 0; i < 60 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		// Only the login screen goes through the credential steps; any other next screen is opened
		// directly as the main one.
		if (next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
			screen = show(Robolectric.buildActivity(LoginActivity.class, next).setup().get());
			((EditText) screen.findViewById(R.id.cdt_username)).setText(System.getProperty("sj.user", "leader"));
			((EditText) screen.findViewById(R.id.cdt_password)).setText(System.getProperty("sj.password", "123456"));
			screen.findViewById(R.id.btn_login).performClick();
			Intent loadingIntent = shadowOf(screen).getNextStartedActivity();
			Activity loading = show(Robolectric.buildActivity(LoginLoading.class, loadingIntent).setup().get());
			// Up to 100 rounds of idling the main looper and sleeping 100 ms, about ten seconds,
			// until the loading screen finishes.
			for (int i = 0; i < 100 && !loading.isFinishing(); i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(100);
			}
			// Hands the loading screen's result code and data to the login screen as its activity
			// result, which lets login decide whether to start the main screen.
			shadowOf(screen).receiveResult(loadingIntent, shadowOf(loading).getResultCode(), shadowOf(loading).getResultIntent());
			next = shadowOf(screen).getNextStartedActivity();
			// Anything but the main screen counts as a refused login, and the latest toast is
			// printed with it.
			if (next == null || !next.getComponent().getClassName().equals(MainActivity.class.getName())) {
				System.out.println("Login refused: " + ShadowToast.getTextOfLatestToast());
				return;
			}
		}
		MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Looks for a dialog fragment added with an empty tag; when one is found, a train code is
		// typed and confirmed before the main screen is printed.
		DialogFragment date = (DialogFragment) home.getFragmentManager().findFragmentByTag("");
		if (date != null) {
			System.out.println("Dialog: departure date and train code");
			((EditText) date.getDialog().findViewById(R.id.edt_train_code)).setText(System.getProperty("sj.train", "G101"));
			date.getDialog().findViewById(R.id.btn_sure).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		show(home);
		ListView menus = (ListView) home.findViewById(R.id.left_menu_lv);
		System.out.println("Side menu:");
		// getView is given no recycled view, so every row is built fresh and printed, not only the
		// rows that are on screen.
		for (int i = 0; i < menus.getAdapter().getCount(); i++) {
			System.out.println("  " + texts(menus.getAdapter().getView(i, null, menus)));
		}
	}

	private static Activity show(Activity activity) {
		System.out.println("Screen: " + activity.getClass().getName() + "  " + activity.getTitle());
		System.out.println("  " + texts(activity.getWindow().getDecorView()));
		return activity;
	}

	/** The texts that the view and its children show. */
	private static String texts(View view) {
		StringBuilder out = new StringBuilder();
		// A hidden or gone view adds nothing, and neither do any of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append('[').append(((TextView) view).getText()).append("] ");
		}
		// The side menu list is skipped here because its rows are printed one by one after
		// show(home).
		if (view instanceof ViewGroup && !(view instanceof ListView && view.getId() == R.id.left_menu_lv)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}
}
