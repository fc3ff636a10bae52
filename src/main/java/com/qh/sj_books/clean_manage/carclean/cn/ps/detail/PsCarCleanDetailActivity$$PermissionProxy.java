/*
 * Routes runtime-permission results for request code 1001 to the detail activity. A grant calls
 * requestReadPhoneStateSuccess, which opens the camera, and a denial calls
 * requestReadPhoneStateFail, which shows a toast. Other codes are ignored, and needShowRationale
 * returning false means no rationale is requested.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.detail;

import com.zhy.m.permission.PermissionProxy;

public class PsCarCleanDetailActivity$$PermissionProxy implements PermissionProxy<PsCarCleanDetailActivity> {
  @Override
  public void grant(PsCarCleanDetailActivity source, int requestCode) {
    switch (requestCode) {
      case 1001:
      source.requestReadPhoneStateSuccess();
      break;
    }
  }

  @Override
  public void denied(PsCarCleanDetailActivity source, int requestCode) {
    switch (requestCode) {
      case 1001:
      source.requestReadPhoneStateFail();
      break;
    }
  }

  @Override
  public void rationale(PsCarCleanDetailActivity source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
