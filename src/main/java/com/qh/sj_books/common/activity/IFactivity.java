/*
 * Activity-side contract: setup hooks for views and listeners, an info-reading step, login success
 * or failure with an error code, broadcast receipt, and network connect or loss callbacks.
 */
package com.qh.sj_books.common.activity;

import android.content.Context;
import android.content.Intent;

import com.qh.sj_books.user.model.UserInfo;

public interface IFactivity {

    public  void init();

    public  void initView();

    public  void setListener();

    public void readInfo();

    public void userInfoLoginSuccess(UserInfo userInfo);

    public void userInfoLoginFail(int errorCode);

    public void onReceive(Context context, Intent intent);

    public void  netWorkConnect(int netType);

    public void   noNetWorkConnect();
}
