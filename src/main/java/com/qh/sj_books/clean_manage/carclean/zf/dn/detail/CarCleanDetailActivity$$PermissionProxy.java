/*
 * Routes runtime permission results for CarCleanDetailActivity by request code. Request 1001 goes
 * to the activity's success method when granted and to its failure method when denied, and any
 * other code is ignored.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.detail;

import com.zhy.m.permission.PermissionProxy;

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
    switch (requestCode) {
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    // This returns false for every request code, so no request is flagged as needing a rationale.
    return false;
  }
}
