/*
 * Contract for a screen built on a SlideAndDragListView. The screen supplies the list, swipe
 * menus, data, sort comparator and adapter, and receives menu-button and row clicks with the
 * affected item.
 */
package com.qh.sj_books.bus.crew.activity;

import android.widget.BaseAdapter;

import com.qh.sj_books.common.controls.draglistview.Menu;
import com.qh.sj_books.common.controls.draglistview.SlideAndDragListView;

import java.util.Comparator;
import java.util.List;

public interface ICrewReporterComDragView {

    SlideAndDragListView getListView();

    List<Menu> getMenus();

    List<Object> getDatas();

    /**
     * The comparator is a raw type, so the items it compares are not typed.
     */
    Comparator getCompartator();

    BaseAdapter getAdapter();

    /**
     * 处理菜单绑定事件
     * @param direction
     * @param itemPosition
     * @param buttonPosition
     * @return
     */
    int onMenuItemClick(int direction, int itemPosition, int buttonPosition, Object object);

    /**
     * 绑定列表点击事件
     * @param ItemPosition
     * @param object
     */
    void OnItemClick(int ItemPosition, Object object);
}
