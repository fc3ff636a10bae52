/*
 * Holds the side menu header's int icon and its title and subtitle strings, all set once by the
 * constructor and only read back through the getters.
 */
package com.qh.sj_books.common.controls.residemenu;

/**
 * 侧滑菜单头部信息：头像、姓名、部门
 */
public class ResideMenuHeadInfo {
    private int headIcon;
    private String title;
    private String subTitle;

    public ResideMenuHeadInfo(int headIcon, String title, String subTitle) {
        this.headIcon = headIcon;
        this.title = title;
        this.subTitle = subTitle;
    }

    public int getHeadIcon() {
        return headIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
