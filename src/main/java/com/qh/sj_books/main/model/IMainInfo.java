/*
 * Supplies data for the main screen: the side menu's header and items, the main and common menu
 * entries, and an updated list of main entries after data for a power code changes.
 */
package com.qh.sj_books.main.model;

import com.qh.sj_books.common.controls.residemenu.ResideMenuHeadInfo;
import com.qh.sj_books.common.controls.residemenu.ResideMenuItemInfo;

import java.util.List;

public interface IMainInfo {

    ResideMenuHeadInfo getLeftMenuHeadData();

    List<ResideMenuItemInfo> getLeftMenuItemData();

    List<MainShowInfo> getMainMenuInfo();

    List<CommonUserModel> getCommonMenuInfo();

    List<MainShowInfo> updateMainMenuInfo(String powerCode,Object data);
}
