package com.qh.sj_books.common.tools;

import com.facebook.soloader.SoLoader;
import com.qh.sj_books.datebase.presenter.PresenterCaches;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * The app's AppContext as Robolectric runs it: Robolectric takes a class named Test + the
 * manifest's application class, in the same package, in its place, and creates it anew for each
 * test. The app's process-wide state (the settings object, the logged-in user, the departure date,
 * the database presenters' DAOs, Butter Knife's click debouncer) is forgotten here, so that no
 * test sees the previous one's. Robolectric's application has no native library folder, so
 * SoLoader goes into its test mode before Fresco starts.
 */
public class TestAppContext extends AppContext {

    @Override
    public void onCreate() {
        try {
            Field preference = AppPreference.class.getDeclaredField("preference");
            preference.setAccessible(true);
            preference.set(null, null);
            PresenterCaches.reset();
            // Butter Knife's click debouncer is off from a click until the main looper runs again;
            // a test that ends before that would leave every later test's @OnClick views deaf.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppInfo.userInfo = null;
        AppInfo.GOOUT_DATETIME = "";
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
