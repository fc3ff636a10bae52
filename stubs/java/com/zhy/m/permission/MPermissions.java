/*
 * Stand-in for MPermissions' com.zhy.m.permission.MPermissions, which no registry serves: asks for
 * permissions through the activity and hands the answer to the activity's generated
 * Xxx$$PermissionProxy, which calls its @PermissionGrant or @PermissionDenied method.
 */
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class MPermissions {

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        if (granted(activity, permissions)) {
            PermissionProxy<Activity> proxy = proxyOf(activity);
            if (proxy != null) {
                proxy.grant(activity, requestCode);
            }
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionProxy<Activity> proxy = proxyOf(activity);
        if (proxy == null) {
            return;
        }
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            proxy.grant(activity, requestCode);
        } else {
            proxy.denied(activity, requestCode);
        }
    }

    private static boolean granted(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Activity> proxyOf(Activity activity) {
        try {
            Class<?> type = Class.forName(activity.getClass().getName() + "$$PermissionProxy");
            return (PermissionProxy<Activity>) type.newInstance();
        } catch (Exception e) {
            // A missing generated proxy gives null here, so the call does nothing; the library
            // throws a RuntimeException instead.
            return null;
        }
    }
}
