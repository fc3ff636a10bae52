package com.qh.sj_books.common.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.qh.sj_books.datebase.dao.DaoMaster;
import com.qh.sj_books.datebase.dao.DaoSession;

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

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = null;
        Fresco.initialize(this);
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * 获取数据库会话，所有表在同一个数据库中
     */
    public static synchronized DaoSession getDaoSession() {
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
        return getDaoSession();
    }

    public static DaoSession getDaoSession(Context context, String tableName) {
        return getDaoSession();
    }

    /**
     * 登记界面，以便之后按名称关闭
     */
    public static void addDestoryActivity(Activity activity, String activityName) {
        destoryActivities.put(activityName, activity);
    }

    /**
     * 关闭按名称登记的界面
     */
    public static void destoryActivity(String activityName) {
        Activity activity = destoryActivities.remove(activityName);
        if (activity != null) {
            activity.finish();
        }
    }
}
