/*
 * Mutable holder for one float menu entry: an icon resource (0 means no icon), the text shown, and
 * an id; text defaults to "" and both ids to 0.
 */
package com.qh.sj_books.common.controls.floatmenu;

/**
 * 浮动菜单的一项：图标、文字和 id
 */
public class MenuItem {
    private int itemResId = 0;
    private String item = "";
    private int id = 0;

    public MenuItem() {
    }

    /**
     * id is left at 0 by this constructor.
     */
    public MenuItem(int itemResId, String item) {
        this.itemResId = itemResId;
        this.item = item;
    }

    public int getItemResId() {
        return itemResId;
    }

    public void setItemResId(int itemResId) {
        this.itemResId = itemResId;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
