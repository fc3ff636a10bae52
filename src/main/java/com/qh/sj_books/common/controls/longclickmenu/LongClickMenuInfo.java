/*
 * Serializable holder for one long-click menu entry, an image resource id (default 0) and a text
 * (default ""), so a list of entries can be put in a Bundle.
 */
package com.qh.sj_books.common.controls.longclickmenu;

import java.io.Serializable;

/**
 * 长按菜单（LongClickMenuDialog）的一项：图标和文字
 */
public class LongClickMenuInfo implements Serializable {
    private int imgId = 0;
    private String menu = "";

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }
}
