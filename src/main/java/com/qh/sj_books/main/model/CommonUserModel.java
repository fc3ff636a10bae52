/*
 * Plain holder for one menu entry. Unset fields read as id -1, icon 0 and an empty string rather
 * than null, so callers can test for "not set" without null checks.
 */
package com.qh.sj_books.main.model;

/**
 * 底部常用菜单项：图标、名称和控件 id（R.id.main_down_*）
 */
public class CommonUserModel {
    private int id = -1;
    private int menuIcon = 0;
    private String info = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
