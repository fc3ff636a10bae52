/*
 * Passes permission results for PhoneBookWebActivity on by request code. Only code 1002 is
 * handled, matching the @PermissionGrant and @PermissionDenied annotations there.
 */
package com.qh.sj_books.base_rule.phone_book.activity;

import com.zhy.m.permission.PermissionProxy;

public class PhoneBookWebActivity$$PermissionProxy implements PermissionProxy<com.qh.sj_books.base_rule.phone_book.activity.PhoneBookWebActivity> {
  public void grant(com.qh.sj_books.base_rule.phone_book.activity.PhoneBookWebActivity source,
      int requestCode) {
    switch (requestCode) {
      case 1002:
        // Grant calls requestCallPhoneSuccess and denial calls requestCallPhoneFail. Other codes
        // do nothing.
        source.requestCallPhoneSuccess();
        break;
      default:
        break;
    }
  }

  public void denied(com.qh.sj_books.base_rule.phone_book.activity.PhoneBookWebActivity source,
      int requestCode) {
    switch (requestCode) {
      case 1002:
        source.requestCallPhoneFail();
        break;
      default:
        break;
    }
  }

  public void rationale(com.qh.sj_books.base_rule.phone_book.activity.PhoneBookWebActivity source,
      int requestCode) {
  }

  public boolean needShowRationale(int requestCode) {
    // Because this always returns false, rationale is never used and stays empty.
    return false;
  }
}
