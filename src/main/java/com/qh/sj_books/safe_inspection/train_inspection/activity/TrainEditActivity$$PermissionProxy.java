/*
 * Routes camera permission outcomes for TrainEditActivity: request code 1001 calls
 * requestCameraSuccess when granted and requestCameraFail when denied, any other code is ignored,
 * and no rationale step is shown because needShowRationale is false for every code.
 */
package com.qh.sj_books.safe_inspection.train_inspection.activity;

import com.zhy.m.permission.PermissionProxy;

public class TrainEditActivity$$PermissionProxy implements PermissionProxy<TrainEditActivity> {

    @Override
    public void grant(TrainEditActivity source, int requestCode) {
        switch (requestCode) {
            case 1001:
                source.requestCameraSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(TrainEditActivity source, int requestCode) {
        switch (requestCode) {
            case 1001:
                source.requestCameraFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(TrainEditActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
