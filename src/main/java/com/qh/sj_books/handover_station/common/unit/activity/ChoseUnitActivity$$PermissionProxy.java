/*
 * Passes runtime-permission results to ChoseUnitActivity. Request code 10105 goes to its grant or
 * denied handler, and any other code is ignored.
 */
package com.qh.sj_books.handover_station.common.unit.activity;

import com.zhy.m.permission.PermissionProxy;

public class ChoseUnitActivity$$PermissionProxy implements PermissionProxy<ChoseUnitActivity>
{
    @Override
    public void grant(ChoseUnitActivity target, int requestCode)
    {
        switch (requestCode)
        {
            // 10105 must match the @PermissionGrant and @PermissionDenied values on the activity's
            // handler methods.
            case 10105:

                target.requestReadPhoneStateSuccess();
                break;

            default:

                break;
        }
    }

    @Override
    public void denied(ChoseUnitActivity target, int requestCode)
    {
        switch (requestCode)
        {
            case 10105:

                target.requestReadPhoneStateFail();
                break;

            default:

                break;
        }
    }

    @Override
    public void rationale(ChoseUnitActivity target, int requestCode)
    {
    }

    @Override
    public boolean needShowRationale(int requestCode)
    {
        return false;
    }
}
