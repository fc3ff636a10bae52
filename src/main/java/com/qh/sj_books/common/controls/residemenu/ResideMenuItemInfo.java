/*
 * Settable bean for one side menu entry: an int icon, a title that starts empty rather than null,
 * its UserMenuInfo and optional child entries of this same type, which lets entries nest into a
 * tree.
 */
package com.qh.sj_books.common.controls.residemenu;

import com.qh.sj_books.user.model.UserMenuInfo;

import java.util.List;

/**
 * 侧滑菜单的一项：图标、标题、对应的用户菜单权限和二级菜单
 */
public class ResideMenuItemInfo {
    private int icon;
    private String title = "";
    private UserMenuInfo userMenuInfo = null;
    /**
     * Null, not an empty list, until setSonMenuItems is called, so code that walks the children
     * must check for null first.
     */
    private List<ResideMenuItemInfo> sonMenuItems = null;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UserMenuInfo getUserMenuInfo() {
        return userMenuInfo;
    }

    public void setUserMenuInfo(UserMenuInfo userMenuInfo) {
        this.userMenuInfo = userMenuInfo;
    }

    /**
     * @return 二级菜单，没有时为 null
     */
    public List<ResideMenuItemInfo> getSonMenuItems() {
        return sonMenuItems;
    }

    public void setSonMenuItems(List<ResideMenuItemInfo> sonMenuItems) {
        this.sonMenuItems = sonMenuItems;
    }
}
