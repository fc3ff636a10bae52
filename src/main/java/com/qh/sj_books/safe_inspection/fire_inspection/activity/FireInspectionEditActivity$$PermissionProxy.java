/*
 * Routes permission results for FireInspectionEditActivity by request code: a grant for code 1001
 * calls requestCameraSuccess, a denial calls requestCameraFail, and any other code is ignored. No
 * rationale is ever shown, since needShowRationale always returns false and rationale does
 * nothing.
 */
package com.qh.sj_books.safe_inspection.fire_inspection.activity;

import com.zhy.m.permission.PermissionProxy;

public class FireInspectionEditActivity$$PermissionProxy implements PermissionProxy<FireInspectionEditActivity> {

    @Override
    public void grant(FireInspectionEditActivity source, int requestCode) {
        switch (requestCode) {
            case 1001:
                source. requestCameraSuccess();
                break;
        }
    }

    @Override
    public void denied(FireInspectionEditActivity source, int requestCode) {
        switch (requestCode) {
            case 1001:
                source. requestCameraFail();
                break;
        }
    }

    @Override
    public void rationale(FireInspectionEditActivity source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
