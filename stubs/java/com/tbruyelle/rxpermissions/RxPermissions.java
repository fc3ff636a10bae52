/*
 * Stand-in for RxPermissions 0.x (com.tbruyelle.rxpermissions), which no registry serves: asks for
 * permissions through a small activity of its own and emits, with rx 1, whether all of them are
 * granted after asking.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static RxPermissions instance;
    private final Context context;
    private PublishSubject<Boolean> pending;

    private RxPermissions(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized RxPermissions getInstance(Context context) {
        if (instance == null) {
            instance = new RxPermissions(context);
        }
        return instance;
    }

    public Observable<Boolean> request(String... permissions) {
        if (granted(permissions)) {
            return Observable.just(true);
        }
        // One pending subject is kept, so a second request made before the first answer replaces
        // it and the first observable never emits; the library keeps a subject for each
        // permission.
        pending = PublishSubject.create();
        Intent intent = new Intent(context, ShadowActivity.class);
        intent.putExtra(ShadowActivity.PERMISSIONS, permissions);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return pending;
    }

    private boolean granted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    void onResult(int[] grantResults) {
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (pending != null) {
            PublishSubject<Boolean> subject = pending;
            pending = null;
            subject.onNext(all);
            subject.onCompleted();
        }
    }

    /** Asks the system for the permissions and hands the answer back (registered in the manifest). */
    public static class ShadowActivity extends Activity {
        static final String PERMISSIONS = "permissions";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(getIntent().getStringArrayExtra(PERMISSIONS), 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            instance.onResult(grantResults);
            finish();
        }
    }
}
