package com.qh.sj_books.clean_manage.carclean.zd.dn.detail;

import com.zhy.m.permission.PermissionProxy;

/**
 * Routes permission results for request 1001 to the activity's grant and deny methods and ignores
 * other codes. needShowRationale always returns false, so no rationale is shown.
 */
public class CarCleanDetailActivity$$PermissionProxy implements PermissionProxy<CarCleanDetailActivity> {

    @Override
    public void grant(CarCleanDetailActivity source, int requestCode) {
        switch (requestCode) {
            case 1001:
                source.requestReadPhoneStateSuccess();
                break;
            default:
                break;

        }
    }

    @Override
    public void denied(CarCleanDetailActivity source, int requestCode) {
        switch (requestCode) {
            case 1001:
                source.requestReadPhoneStateFail();
                break;
            default:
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
