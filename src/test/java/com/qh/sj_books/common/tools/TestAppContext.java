package com.qh.sj_books.common.tools;

import com.facebook.soloader.SoLoader;

/**
 * The app's AppContext as Robolectric runs it: Robolectric takes a class named Test + the
 * manifest's application class, in the same package, in its place. Robolectric's application
 * has no native library folder, so SoLoader goes into its test mode before Fresco starts.
 */
public class TestAppContext extends AppContext {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
