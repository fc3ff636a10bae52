/*
 * Routes permission results back to the edit activity. Request code 1001 calls
 * requestCameraSuccess when granted and requestCameraFail when denied, and any other code does
 * nothing.
 */
package com.qh.sj_books.safe_inspection.monthly_clingage_inspection.activity;

import com.zhy.m.permission.PermissionProxy;

public class MonthlyClingageInspectionEditActivity$$PermissionProxy implements PermissionProxy<MonthlyClingageInspectionEditActivity> {
  @Override
  public void grant(MonthlyClingageInspectionEditActivity source, int requestCode) {
    switch(requestCode) {
      case 1001:
      source.requestCameraSuccess();
      default:
    }
  }

  @Override
  public void denied(MonthlyClingageInspectionEditActivity source, int requestCode) {
    switch(requestCode) {
      case 1001:
      source.requestCameraFail();
      default:
    }
  }

  @Override
  public void rationale(MonthlyClingageInspectionEditActivity source, int requestCode) {

  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch(requestCode) {
     // Every request code answers false, so rationale is never shown before asking.
     default:
       return false;
    }
  }
}
