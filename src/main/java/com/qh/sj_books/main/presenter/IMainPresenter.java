/*
 * Operations the main screen calls on its presenter: loading the three menus, signing out,
 * refreshing after uploads, checking for a newer app version, comparing the phone clock with the
 * server, and setting up stored alarms.
 */
package com.qh.sj_books.main.presenter;

import com.qh.sj_books.user.model.UserInfo;

public interface IMainPresenter {
    void loadLeftMenu();

    void loadMainMenu();

    void loadBottomMenu();

    void writeOff();

    UserInfo getUserInfo();

    void reFreshView();

    /**
     * 上传成功后调用，
     * @param powerCode
     * @param tag 需要更新的数据
     */
    void uploadCompleteToUpdateView(String powerCode,Object tag);

    void checkAppVersion();

    /**
     * 比较服务器与本机时间
     */
    void compareServerDateTime();
    /**
     * 设置闹铃
     */
    void setAlarm();
}
