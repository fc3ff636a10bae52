/*
 * Application subclass that exposes itself through a static getInstance and lazily opens one
 * shared database session. On start it initialises Fresco and starts SJService. It also keeps a
 * name-to-Activity map so that any code can finish a screen it registered earlier.
 */
package com.qh.sj_books.common.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.qh.sj_books.datebase.dao.DaoMaster;
import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.service.SJService;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用程序上下文：全局实例、数据库会话、需要统一关闭的界面
 */
public class AppContext extends Application {
    public static final String DB_NAME = "sj_books.db";

    private static AppContext instance = null;
    private static DaoSession daoSession = null;
    /* 按名称登记、之后统一关闭的界面 */
    private static Map<String, Activity> destoryActivities = new HashMap<String, Activity>();

    /**
     * The instance is set as soon as the application has its context, before any receiver
     * declared in the manifest is created.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        // Clearing the session means the next getDaoSession opens the database against this
        // instance.
        daoSession = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fresco is initialised before any activity is created, so image views can load images
        // from the first screen on.
        Fresco.initialize(this);
        // 上传本地保存的程序异常记录
        startService(new Intent(this, SJService.class));
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * 获取数据库会话，所有表在同一个数据库中
     */
    public static synchronized DaoSession getDaoSession() {
        // Synchronized lazy creation: concurrent first callers still get one session. instance
        // must already be set, which attachBaseContext guarantees for code running after
        // application start.
        if (daoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(instance, DB_NAME, null);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }

    /**
     * 获取表所在的数据库会话
     */
    public static DaoSession getDaoSession(String tableName) {
        // Both overloads return the same shared session whatever table name or context is passed.
        return getDaoSession();
    }

    public static DaoSession getDaoSession(Context context, String tableName) {
        return getDaoSession();
    }

    /**
     * 登记界面，以便之后按名称关闭
     */
    public static void addDestoryActivity(Activity activity, String activityName) {
        // Registering a second activity under the same name replaces the earlier entry without
        // finishing it.
        destoryActivities.put(activityName, activity);
    }

    /**
     * 关闭按名称登记的界面
     */
    public static void destoryActivity(String activityName) {
        // remove means each registration is finished at most once; a repeated call for the same
        // name does nothing.
        Activity activity = destoryActivities.remove(activityName);
        if (activity != null) {
            activity.finish();
        }
    }
}
