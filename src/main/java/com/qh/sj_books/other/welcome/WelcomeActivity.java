/*
 * Splash screen. On creation it fixes portrait orientation, stores a default web service address
 * when none is saved, then loads the saved user to choose the next screen. After three seconds on
 * a background thread it starts LoginActivity when no user is found, or MainActivity otherwise,
 * through the application context, and finishes itself.
 */
package com.qh.sj_books.other.welcome;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.login.activity.LoginActivity;
import com.qh.sj_books.main.activity.MainActivity;
import com.qh.sj_books.user.presenter.UserPresenter;

/**
 * ================================================
 * 闪屏页
 * <p>
 * ================================================
 */

public class WelcomeActivity extends Activity {

    /**
     * Used only when the stored address is empty, so an address the user has already set is never
     * overwritten.
     */
    private final String DEFAULT_WS_URL = "203.0.113.10:8081/dzbc2" ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        init();
        start();

    }
    /**
     * 初始化
     */
    private void init()
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//（单）方向问题

        String wsurl = AppPreference.getInstance().getWsUrl();
        // The check uses equals on the stored value, so "no address saved" means an empty string
        // here.
        if(wsurl.equals(""))
        {
            AppPreference.getInstance().setWsUrl(DEFAULT_WS_URL);
        }

    }

    private void start()
    {
        final Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is required because the next screen is started from the
        // application context, not from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UserPresenter userPresenter = new UserPresenter();
        // The loaded user is kept in the static AppInfo.userInfo and also decides which screen
        // opens next.
        AppInfo.userInfo = userPresenter.getUserInfo();
        if (AppInfo.userInfo == null) {
            intent.setClass(this, LoginActivity.class);
        } else {
            intent.setClass(this, MainActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sleeping on a separate thread keeps the splash visible for three seconds
                    // without blocking the UI thread.
                    Thread.sleep(3000);
                    getApplicationContext().startActivity(intent);
                    finish();
                } catch (InterruptedException e) {
                    AppLog.Get().e(e);
                    e.printStackTrace();
                } catch (Exception ex) {
                    AppLog.Get().e(ex);
                    ex.printStackTrace();
                }
            }
        }).start();
    }

}
