/*
 * Routes the result of MainActivity's runtime permission requests to its handlers by request code.
 * Code 1003 is the storage request made in init and 10105 is the phone-state request. Any other
 * code is ignored, and rationale does nothing.
 */
package com.qh.sj_books.main.activity;

import com.zhy.m.permission.PermissionProxy;

public class MainActivity$$PermissionProxy implements PermissionProxy<MainActivity> {
   public MainActivity$$PermissionProxy() {
   }

   public void grant(MainActivity source, int requestCode) {
      switch(requestCode) {
      case 1003:
         source.requestReadWriteSdSuccess();
         return;
      case 10105:
         source.requestReadPhoneStateSuccess();
         return;
      default:
      }
   }

   public void denied(MainActivity source, int requestCode) {
      switch(requestCode) {
      case 1003:
         source.requestReadWriteSdFail();
         return;
      case 10105:
         source.requestReadPhoneStateFail();
         return;
      default:
      }
   }

   public void rationale(MainActivity source, int requestCode) {
   }

   /**
    * Always false, so a rationale is never requested for any code.
    */
   public boolean needShowRationale(int requestCode) {
      return false;
   }
}
