/*
 * Sends the outcome of a runtime permission request back to PsCarCleanDetailActivity. The grant
 * and denied callbacks map request code 1001 to the activity's success or failure handler and
 * ignore every other code.
 */
package com.qh.sj_books.clean_manage.carclean.wp.ps.detail;

import com.zhy.m.permission.PermissionProxy;

public class PsCarCleanDetailActivity$$PermissionProxy implements PermissionProxy<PsCarCleanDetailActivity> {

    @Override
    public void grant(PsCarCleanDetailActivity source, int requestCode) {
        switch (requestCode){
            case 1001 :
                  source.requestReadPhoneStateSuccess();
                break;

            default:
                // ignore
                break;
        }
    }

    @Override
    public void denied(PsCarCleanDetailActivity source, int requestCode) {
        switch (requestCode){
            case 1001 :
                  source.requestReadPhoneStateFail();
                break;

            default:
                // ignore
                break;
        }
    }

    @Override
    public void rationale(PsCarCleanDetailActivity source, int requestCode) {

    }

    /**
     * Because this always returns false, no rationale is requested for any code and the empty
     * rationale body is never needed.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
