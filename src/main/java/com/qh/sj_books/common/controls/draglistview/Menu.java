/*
 * Groups the swipe buttons for rows of one adapter view type. SlideAndDragListView picks a Menu by
 * matching getViewType, falls back to its first menu, and builds each row's button strips from
 * getItems.
 */
package com.qh.sj_books.common.controls.draglistview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一种行（adapter 的 viewType）的滑动菜单：它的按钮和滑动方式。
 */
public class Menu {

    private final boolean wannaOver;
    private final boolean wannaTransparent;
    private final int viewType;
    private final List<MenuItem> items = new ArrayList<>();

    /**
     * @param wannaOver        行能否滑过按钮的总宽度（松开后回到按钮宽度）
     * @param wannaTransparent 行保持自己的背景；为 false 时没有背景的行铺上白色，盖住后面的按钮
     */
    public Menu(boolean wannaOver, boolean wannaTransparent) {
        // The two-argument form uses view type 0.
        this(wannaOver, wannaTransparent, 0);
    }

    public Menu(boolean wannaOver, boolean wannaTransparent, int viewType) {
        this.wannaOver = wannaOver;
        this.wannaTransparent = wannaTransparent;
        this.viewType = viewType;
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }

    public boolean isWannaOver() {
        return wannaOver;
    }

    public boolean isWannaTransparent() {
        return wannaTransparent;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * @return 该方向的按钮，按加入的顺序
     */
    public List<MenuItem> getItems(int direction) {
        // Builds a fresh list on each call, so changes to it never reach the menu; an unknown
        // direction gives an empty list.
        List<MenuItem> list = new ArrayList<>();
        for (MenuItem item : items) {
            if (item.getDirection() == direction) {
                list.add(item);
            }
        }
        return list;
    }
}
