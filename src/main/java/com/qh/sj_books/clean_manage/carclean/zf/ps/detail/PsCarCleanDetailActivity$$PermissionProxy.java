/*
 * Routes runtime permission results for request code 1001 to the activity: a grant calls
 * requestReadPhoneStateSuccess, a denial calls requestReadPhoneStateFail, and any other code is
 * ignored.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.detail;

import com.zhy.m.permission.PermissionProxy;

public class PsCarCleanDetailActivity$$PermissionProxy implements PermissionProxy<PsCarCleanDetailActivity> {
  @Override
  public void grant(PsCarCleanDetailActivity source, int requestCode) {
    switch (requestCode) {
      case 1001:
          source.requestReadPhoneStateSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(PsCarCleanDetailActivity source, int requestCode) {
    switch (requestCode) {
      case 1001:
          source.requestReadPhoneStateFail();
        break;
      default:
        break;
    }
  }

  /**
   * Returns false for every request code, so no rationale step is asked for and rationale stays
   * empty.
   */
  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

  @Override
  public void rationale(PsCarCleanDetailActivity source, int requestCode) {
  }
}
