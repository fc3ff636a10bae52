/*
 * Static helpers for an Android app: task and process queries that judge foreground or background
 * state, intents that launch other apps, the installer, dialer, SMS composer, settings and home
 * screens, reads of other packages' shared preferences, Gson JSON conversion with an optional date
 * format, Wi-Fi and network checks, a blocking TCP reachability probe, random and UUID
 * identifiers, and small formatting conversions. The methods keep no shared state. Several use the
 * AppContext singleton rather than a passed context, so it must be ready before they are called.
 * Many catch their failures, log them and return a default value instead of throwing.
 */
package com.qh.sj_books.common.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class AppTools {

    /**
     * Returns true only when the top activity of the most recent running task belongs to
     * packageName. Any exception, including a null packageName reaching equals, is logged and
     * yields false.
     */
    public static boolean isAppOnForeground(Context context,String packageName) {
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);

            // Get the Activity stack information of Task
            List<RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);

            // The size check covers a system that reports no tasks, where get(0) would otherwise
            // throw.
            if (taskInfo.size()>0&&packageName.equals(taskInfo.get(0).topActivity
                    .getPackageName()) ) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return false;
    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * entry, and the method then reports false without starting anything.
     */
    public static Boolean openOtherApp(String packagename) {
        PackageManager packageManager = AppContext.getInstance()
                .getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packagename);
        if (intent == null) {
            return false;
        } else {
            // NEW_TASK is required because the intent is started from the application context, not
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getInstance().startActivity(intent);
            return true;

        }

    }

    /**
     * Nothing is returned, so the caller cannot learn whether the package was actually restarted.
     */
    public static void closeOtherApp(String packagename) {
        ActivityManager amanager = (ActivityManager) AppContext.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        amanager.restartPackage(packagename);
    }

    /**
     * Returns -1 when no access point is associated (null BSSID). Otherwise it returns the RSSI
     * bucketed into 5 levels, 0 to 4; for example, a reading of -50 dBm is at or above the
     * strongest bucket and gives 4.
     */
    public static int getWiFiStrength() {
        // 获得连接WiFi，得到的WifiInfo对象中有一个getRssi（）方法，可以获得ap的接收信号强度。然而，信号强度的绝对值更有直觉效果，我们需要将信号强度转化为绝对值，使用到calculateSignalLevel(int rssi, int numLevels)方法，该方法将以信号强度和我们期望返回的level数量为参数，如下：
        int level = -1;
        WifiManager wifi = null;
        AppContext.getInstance();
        wifi = (WifiManager) AppContext.getInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo(); // 获取连接的信息
        if (info.getBSSID() != null) {
            int strength = WifiManager.calculateSignalLevel(info.getRssi(), 5);
            level = strength;

        }
        return level;
    }

    /**
     * Tries a TCP connection with a 10000 ms timeout, so it can block for about 10 seconds and
     * belongs off the UI thread. It returns true only if connect succeeds. The finally block
     * closes the socket on every path, including after the early return true.
     */
    public static Boolean getNewWorkPortIsConnect(String ipadress, int port) {

        Socket socket = null;

        try {

            socket = new Socket();

            socket.connect(new InetSocketAddress(ipadress, port), 10000);

            return true;

        }

        catch (UnknownHostException e) {

            e.printStackTrace();

        }

        catch (IOException e) {

            e.printStackTrace();

        }

        finally {

            try {

                if (socket != null)

                    socket.close();

            }

            catch (IOException e) {

                e.printStackTrace();

            }

        }

        return false;

    }

    /**
     * Reads a string from another package's named preferences file. A missing key yields defvalue,
     * and an unknown package is logged and yields "".
     */
    public static String getOtherAppInfo(String packagename, String name,
            String key, String defvalue) {
        String data = "";
        try {
            Context c = AppContext.getInstance().createPackageContext(
                    packagename, Context.CONTEXT_IGNORE_SECURITY);
            if (c == null) {
                data = "";
            } else {
                SharedPreferences sParser = c.getSharedPreferences(name,
                        Context.MODE_WORLD_READABLE);
                data = sParser.getString(key, defvalue);
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            AppLog.Get().e(e);

        }
        return data;
    }

    /**
     * Serializes with NullStringToEmptyAdapterFactory registered, so that factory's adapters take
     * part in writing. Any exception is logged and yields "".
     */
    public static String getJsonString(Object obj) {
        String res = "";
        try {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                    new NullStringToEmptyAdapterFactory<Object>()).create();
            res = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return res;
    }

    /**
     * Same as getJsonString, but Date fields are written with the pattern yyyy-MM-dd HH:mm:ss.
     * Reading such output back needs jsonToObjectWithDate, because plain Gson expects its default
     * date form.
     */
    public static String getJsonStringWithDate(Object obj) {
        String res = "";
        try {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                    new NullStringToEmptyAdapterFactory<Object>())
                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            res = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return res;
    }

    /**
     * Uses a plain Gson without the factory or a date format. A parse failure is logged and yields
     * null, and the caller must cast the Object result to cls.
     */
    public static <T> Object jsonToObject(String json, Class<T> cls) {
        Object obj = null;
        try {
            Gson gson = new Gson();
            obj = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return obj;
    }
    
	/**
	 * Returns null, not an empty list, for empty input, for an empty array and for any failure.
	 * Each element is parsed separately, and one bad element discards the whole list.
	 */
	public static <T> List<T> jsonToList(String jsonString, Class<T> cls){
	    List<T> list = null;
	    try {
				if (TextUtils.isEmpty(jsonString)) {
					return list;
				}
				JSONArray jsonArray = new JSONArray(jsonString);
				if (jsonArray == null || jsonArray.length() == 0) {
					return list;
				}
		            
				list = new ArrayList<T>();
				for (int i = 0; i < jsonArray.length(); i++) {
					Gson gson = new Gson();   
					// getJSONObject requires every element to be an object, so input such as
					// "[1,2]" throws and the method returns null.
					T _t= gson.fromJson(jsonArray.getJSONObject(i).toString(), cls);   
					list.add(_t); 
				}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			list = null;
		}
	    return list;
	}

    /**
     * Parses Date fields written as yyyy-MM-dd HH:mm:ss. Unlike getJsonString, it registers no
     * null-string factory.
     */
    public static <T> Object jsonToObjectWithDate(String json, Class<T> cls) {
        Object obj = null;
        try {
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            obj = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return obj;
    }

    /**
     * Builds a six-digit zero-padded random prefix followed by the current time in milliseconds.
     * For example, t = 4217 becomes "004217" with the millisecond count appended.
     */
    public static String getRandom() {
        Random r = new Random();
        long t = r.nextLong();
        // The remainder keeps the sign of nextLong, so it lies in -999999..999999, and abs maps it
        // into 0..999999.
        t = Math.abs(t % 1000000);
        String s = String.valueOf(t);
        // 左补零至6位
        int padding = 6 - s.length();
        for (int i = 0; i < padding; i++) {
            s = "0" + s;
        }
        return s + System.currentTimeMillis();
    }
    
    /**
     * Returns a number from 0 to 999999. Converting to int drops any leading zeros, so 4217 comes
     * back as 4217, not 004217.
     */
    public static int getRandomForSix() {
        Random r = new Random();
        long t = r.nextLong();
        t = Math.abs(t % 1000000);
        String s = String.valueOf(t);
        for (int i = 0; i < 6 - s.length(); i++) {
            s = "0" + s;
        }
        return Integer.valueOf(s);
    }

    /**
     * Like getOtherAppInfo, but it adds CONTEXT_INCLUDE_CODE and MODE_MULTI_PROCESS, so the file
     * is reloaded if another process has changed it. An unknown package is logged and yields "".
     */
    public static String getOtherAppPreference(Context ctx, String packageName,
            String fileName, String key, String defValue) {
        String data = "";
        try {
            Context otherContext = AppContext.getInstance()
                    .createPackageContext(packageName,
                            Context.CONTEXT_INCLUDE_CODE
                                    | Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences preferences = otherContext
                    .getSharedPreferences(fileName,
                            Context.MODE_WORLD_READABLE
                                    + Context.MODE_MULTI_PROCESS);
            data = preferences.getString(key, defValue);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return data;
    }

    /**
     * Acts only when the screen is off. It disables the keyguard, then acquires a wake lock
     * flagged ACQUIRE_CAUSES_WAKEUP to turn the screen on, and releases it at once so the normal
     * screen timeout applies. The keyguard lock is never re-enabled here, so the keyguard stays
     * disabled after return.
     */
    public static void wakeUpAndUnlock(Context ctx) {
        // 获取电源管理器对象
        PowerManager pm = (PowerManager) ctx
                .getSystemService(Context.POWER_SERVICE);
        boolean screenOn = pm.isScreenOn();
        if (!screenOn) {
            // 获取键盘锁管理器对象
            KeyguardManager km = (KeyguardManager) ctx
                    .getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardLock kl = km.newKeyguardLock("unLock");
            // 解锁
            kl.disableKeyguard();
            // 获取PowerManager.WakeLock对象,后面的参数|表示同时传入两个值,最后的是调试用的Tag
            PowerManager.WakeLock wl = pm.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP
                            | PowerManager.SCREEN_DIM_WAKE_LOCK, "Tag");
            // 点亮屏幕
            wl.acquire();
            // 释放
            wl.release();
        }
    }

    /**
     * Finds the process whose name equals this package. It returns true only if that process's
     * importance is exactly IMPORTANCE_BACKGROUND, so any other importance counts as not in
     * background. It returns false when no process matches.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        for (RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * True when the top activity of the most recent task belongs to a different package. An empty
     * task list yields false.
     */
    public static boolean isApplicationBroughtToBackground(
            final Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A false result means only that the file is missing. A true result means only that the
     * installer intent was started, not that installation succeeded.
     */
    public static boolean installApk(String path, Context ctx) {
        File apkfile = new File(path);

        if (!apkfile.exists()) {
            return false;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        ctx.startActivity(i);
        return true;
    }

    /**
     * Wifi控制
     *
     * @param blag
     *            true为开，false为关。
     */
    public static void wifiControl(boolean blag, Context context) {
        // A null context or a missing service leaves Wi-Fi unchanged. setWifiEnabled is called
        // only when the current state differs from the requested one.
        if (context != null) {
            final WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            // 获得当前wifi状态
            if (wifiManager != null) {
                if (blag) {
                    if (!wifiManager.isWifiEnabled()) {
                        wifiManager.setWifiEnabled(true);
                    }
                }
                if (!blag) {
                    if (wifiManager.isWifiEnabled()) {
                        wifiManager.setWifiEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * 字符串是否是数字
     *
     * @param str
     *            传入的字符串
     * @return boolean 是则true，否则false
     */
    public static boolean isNumeric(String str) {
        // Because the pattern uses *, the empty string counts as numeric. Signs and decimal points
        // fail, so "-1" and "1.5" return false, and a null str throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 检查网络链接是否正常
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, which this reports as not
        // connected.
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        return mNetworkInfo != null && mNetworkInfo.isAvailable();
    }

    /**
     * 发送短信
     * 
     * @param number
     *            电话号码
     * @param message
     *            短信内容
     */
    public static void sendSmsMsg(Context mContext, String number,
            String message) {
        // Opens the SMS composer with the number and body filled in. The message is not sent until
        // the user sends it.
        Uri uri = Uri.parse("smsto:" + number);
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        sendIntent.putExtra("sms_body", message);
        mContext.startActivity(sendIntent);
    }

    /**
     * 拨打电话
     * 
     * @param num
     *            要拨打的号码
     * @param isAuto
     *            是否自动拨打 true为自动拨打，false为手动拨。
     */
    public static void phoneCall(Context mContext, String num, boolean isAuto) {
        // ACTION_CALL places the call directly and needs the call permission. ACTION_DIAL only
        // opens the dialer with the number entered.
        String mo = isAuto ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
        Intent intent = new Intent(mo);
        Uri data = Uri.parse("tel:" + num);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    /**
     * 跳转至指定应用的首选项设置界面
     * 
     * @param context
     *            :Activity
     */
    public static void sysAppSetting(Activity context) {
        // The package: URI selects this app's own details page in system settings.
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                packageURI);
        context.startActivity(intent);
    }

    /**
     * 程序切到后台
     */
    public static void changeAppToBackstage(Context context) {
        // Starting the home screen moves this app behind it without finishing it. NEW_TASK lets a
        // non-activity context start the intent.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
    }

    // 获取UUID
    public static String getUUID() {
        UUID uuid = UUID.randomUUID();
        String uuidStr = uuid.toString();
        // The result is 32 uppercase hexadecimal characters with the hyphens removed.
        return uuidStr.toUpperCase().replaceAll("-", "");
    }

    /**
     * 按UTF-8进行URL编码
     */
    public static String gb2312ToUtf8(String str) {
        String urlEncode = "";
        try {
            // Percent-encodes the UTF-8 bytes of str, and a space becomes "+". An encoding
            // exception leaves the result as "".
            urlEncode = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return urlEncode;
    }

    public static String date2String(Date datetime, String format) {
        // A new formatter is created on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String str = sdf.format(datetime); // 格式化日期时间
        return str;
    }

    /**
     * 根据设备类型将dp装换成px
     */
    public static int dpToPx(Context context, int dp) {
        // Scales dp by the density in dpi over a 160 baseline and truncates; for example, 10 dp at
        // 480 dpi gives 30 px.
        int px = (int) (dp * AppHardwareInformation.getScreenDensityDpi(context) / 160.0);
        return px;
    }

}
