package com.qh.sj_books.clean_manage.carclean.cc.pszd.detail;

import com.zhy.m.permission.PermissionProxy;

/**
 * Sends the result of request code 1001 to the activity's grant or deny method; other codes are
 * ignored. No rationale is ever shown.
 */
public class PsCarCleanDetailActivity$$PermissionProxy implements PermissionProxy<PsCarCleanDetailActivity> {
  @Override
  public void grant(PsCarCleanDetailActivity target, int requestCode) {
    switch (requestCode) {
      case 1001:
        target.requestReadPhoneStateSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(PsCarCleanDetailActivity target, int requestCode) {
    switch (requestCode) {
      case 1001:
        target.requestReadPhoneStateFail();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(PsCarCleanDetailActivity target, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
