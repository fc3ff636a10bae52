/*
 * Maps permission callbacks for request code 1001 onto the activity: a grant runs its camera
 * handler and a denial runs its failure toast. Every other request code falls through silently.
 */
package com.qh.sj_books.clean_manage.carclean.zd.ps.detail;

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

  @Override
  public void rationale(PsCarCleanDetailActivity object, int requestCode) {
  }

  /**
   * Always false, so no rationale is ever asked for before the request.
   */
  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
