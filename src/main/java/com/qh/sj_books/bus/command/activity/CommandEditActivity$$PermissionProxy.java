/*
 * Routes runtime-permission results to CommandEditActivity: request code 1003 calls
 * requestReadWriteSdSuccess when granted and requestReadWriteSdFail when denied, any other code
 * does nothing, and no rationale is ever asked for.
 */
package com.qh.sj_books.bus.command.activity;

import com.zhy.m.permission.PermissionProxy;

public class CommandEditActivity$$PermissionProxy implements PermissionProxy<CommandEditActivity> {
  @Override
  public void grant(CommandEditActivity source, int requestCode) {
    switch (requestCode) {
      // 1003 is the code CommandEditActivity.load passes to requestPermission.
      case 1003:
        source.requestReadWriteSdSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(CommandEditActivity source, int requestCode) {
    switch (requestCode) {
      case 1003:
        source.requestReadWriteSdFail();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(CommandEditActivity source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      default:
        return false;
    }
  }
}
