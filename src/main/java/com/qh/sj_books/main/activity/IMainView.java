/*
 * Callbacks the main screen offers its presenter: report an app version, fill the main list, the
 * bottom bar and the side menu, refresh the main list, go to the login screen, and receive a date
 * comparison result together with the date that was compared.
 */
package com.qh.sj_books.main.activity;

import com.qh.sj_books.common.controls.residemenu.ResideMenuHeadInfo;
import com.qh.sj_books.common.controls.residemenu.ResideMenuItemInfo;
import com.qh.sj_books.main.model.CommonUserModel;
import com.qh.sj_books.main.model.MainShowInfo;

import java.util.List;

public interface IMainView
{
    void hasAppVersion(String version);

    void initMainView(List<MainShowInfo> datas);

    void initBottomView(List<CommonUserModel> datas);

    void initLeftMenuView(ResideMenuHeadInfo headInfo, List<ResideMenuItemInfo> datas);

    void toLoginView();

    void toRefreshView(List<MainShowInfo> datas);

    void dateCompareCompelte(int result, String compareDate);
}
