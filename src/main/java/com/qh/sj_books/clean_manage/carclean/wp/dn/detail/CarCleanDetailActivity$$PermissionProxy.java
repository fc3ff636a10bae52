/*
 * Dispatches runtime-permission results for request code 1001 to CarCleanDetailActivity: a grant
 * calls requestReadPhoneStateSuccess, a denial calls requestReadPhoneStateFail, and any other code
 * is ignored. No rationale is ever shown, because needShowRationale returns false and rationale
 * does nothing.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.detail;

import com.zhy.m.permission.PermissionProxy;

public class CarCleanDetailActivity$$PermissionProxy implements PermissionProxy<CarCleanDetailActivity> {
    @Override
    public void grant(CarCleanDetailActivity source, int requestCode) {
        switch (requestCode) {
            case 1001:
                source.requestReadPhoneStateSuccess();
                break;
        }
    }

    @Override
    public void denied(CarCleanDetailActivity source, int requestCode) {
        switch (requestCode) {
            case 1001:
                source.requestReadPhoneStateFail();
                break;
        }
    }

    @Override
    public void rationale(CarCleanDetailActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
