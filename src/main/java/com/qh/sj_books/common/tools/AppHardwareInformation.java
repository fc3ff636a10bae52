/*
 * Reads the app's version code and name from the package manager, the device's ANDROID_ID, and
 * screen metrics. Lookups that take no Context use AppContext.getInstance, so they need the
 * application to be attached first.
 */
package com.qh.sj_books.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * 设备和应用的硬件、版本信息
 */
public class AppHardwareInformation {

    /**
     * 应用版本号（versionCode），取不到时为 0
     */
    public static float getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The int versionCode is widened to float; a failed lookup gives 0.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 应用版本名（versionName），取不到时为空字符串
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Any failure to read this package's info is logged and returned as null, which both
            // callers turn into a default.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            AppLog.Get().e(e);
            return null;
        }
    }

    /**
     * 设备标识（系统的 ANDROID_ID）
     */
    public static String getIMEICode() {
        // Reads through the application's content resolver; a null from the system becomes "".
        String id = Settings.Secure.getString(AppContext.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int getScreenWidth() {
        // These reflect the application's current display metrics, so width and height swap when
        // the orientation changes.
        return AppContext.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppContext.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * 屏幕对角线尺寸（英寸）
     */
    public static double getScreenInch(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes the system bars. For example, 1080x1920 px at 400 dpi on both
        // axes is 2.7 by 4.8 inches, about 5.51 inches diagonal.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        double x = dm.widthPixels / (double) dm.xdpi;
        double y = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(x * x + y * y);
    }
}
