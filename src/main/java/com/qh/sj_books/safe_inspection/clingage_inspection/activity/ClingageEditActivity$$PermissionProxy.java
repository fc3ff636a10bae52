/*
 * Routes permission results for ClingageEditActivity: request code 1001 maps a grant to
 * requestCameraSuccess and a denial to requestCameraFail. Every other code is ignored, and no
 * rationale is ever shown because needShowRationale returns false.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.activity;

import com.zhy.m.permission.PermissionProxy;

public class ClingageEditActivity$$PermissionProxy implements PermissionProxy<ClingageEditActivity> {
  @Override
  public void grant(ClingageEditActivity source, int what) {
    switch(what) {
      case 1001:
      source.requestCameraSuccess();
      break;
      default:
      break;
    }
  }

  @Override
  public void denied(ClingageEditActivity source, int what) {
    switch(what) {
      case 1001:
      source.requestCameraFail();
      break;
      default:
      break;
    }
  }

  @Override
  public void rationale(ClingageEditActivity source, int what) {
    switch(what) {
      default:
      break;
    }
  }

  @Override
  public boolean needShowRationale(int what) {
    switch(what) {
      default:
      return false;
    }
  }
}
