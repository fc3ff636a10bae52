/*
 * Routes permission results for BoilerEditActivity by request code: a grant of code 1001 calls
 * requestCameraSuccess, a denial calls requestCameraFail, and any other code does nothing.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.activity;

import com.zhy.m.permission.PermissionProxy;

public class BoilerEditActivity$$PermissionProxy implements PermissionProxy<BoilerEditActivity> {

    @Override
    public void grant(BoilerEditActivity source, int requestCode) {
        switch (requestCode) {
            case 1001:
                source.requestCameraSuccess();
                break;
        }
    }

    @Override
    public void denied(BoilerEditActivity source, int requestCode) {
        switch (requestCode) {
            case 1001:
                source.requestCameraFail();
                break;
        }
    }

    @Override
    public void rationale(BoilerEditActivity source, int requestCode) {

    }

    /**
     * Returning false means no rationale is asked for any code, so rationale is never needed and
     * stays empty.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
