/*
 * Connects a SlideAndDragListView to the adapter and data list supplied by an
 * ICrewReporterComDragView, and keeps that list and the adapter in step. The constructor reads the
 * list view, adapter and data once. loadView then installs the menus, the adapter and the click,
 * long-click, drag and menu listeners. Add, update, delete and sort change the shared list in
 * place and then call notifyDataSetChanged. Item clicks and menu clicks are passed back to the
 * view together with the list.
 */
package com.qh.sj_books.bus.crew.presenter;

import android.view.View;
import android.widget.BaseAdapter;

import com.qh.sj_books.bus.crew.activity.ICrewReporterComDragView;
import com.qh.sj_books.common.controls.draglistview.DragListView;
import com.qh.sj_books.common.controls.draglistview.Menu;
import com.qh.sj_books.common.controls.draglistview.SlideAndDragListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter 公共ListViewDrag组件
 */
public class CrewReporterComDragPresenter implements
        ICrewReporterComDragPresenter,
        SlideAndDragListView.OnListItemClickListener,
        SlideAndDragListView.OnMenuItemClickListener,
        DragListView.OnDragListener,SlideAndDragListView.OnListItemLongClickListener {
    /**
     * 接口
     */
    private ICrewReporterComDragView iCrewReporterComDragView = null;
    /**
     * ListView
     */
    private SlideAndDragListView slideAndDragListView = null;
    /**
     * 适配器
     */
    private BaseAdapter adapter = null;

    /**
     * The same list reference is handed to the drag listener and to the view's click callbacks.
     * Because every edit here mutates it in place, all holders of the reference see each change.
     */
    private List<Object> object = null;

    /**
     * 构造函数
     *
     * @param iCrewReporterComDragView
     */
    public CrewReporterComDragPresenter(
            ICrewReporterComDragView iCrewReporterComDragView) {
        this.iCrewReporterComDragView = iCrewReporterComDragView;
        // init runs inside the constructor, so the view must already return its list view, adapter
        // and data at this point. Anything the view replaces later is not picked up.
        init();
    }

    private void init() {
        slideAndDragListView = iCrewReporterComDragView.getListView();
        adapter = iCrewReporterComDragView.getAdapter();
        object = iCrewReporterComDragView.getDatas();
    }

    @Override
    public void loadView() {
        // If the adapter or the list view is null, or the view returns no menus, loadView does
        // nothing at all. Not even the adapter is set.
        if (adapter != null && slideAndDragListView != null) {
            List<Menu> menus = iCrewReporterComDragView.getMenus();
            if (menus != null) {
                // 设置item
                slideAndDragListView.setMenu(menus);
                slideAndDragListView.setAdapter(adapter);
                //长按事件
                slideAndDragListView.setOnListItemLongClickListener(this);
                //拖动
                slideAndDragListView.setOnDragListener(this, object);
                //itemClick
                slideAndDragListView.setOnListItemClickListener(this);
                // 菜单点击
                slideAndDragListView.setOnMenuItemClickListener(this);
            }

        }
    }

    @Override
    public Object getDatas() {
        return object;
    }

    @Override
    public void addDataToUpdateView(Object object, int position) {
        // When there is no list yet, a new one is created. Only this presenter holds that new
        // list; it is not handed to the drag listener or the view.
        if (this.object == null) {
            this.object = new ArrayList<Object>();
        }
        // -1 appends to the end. Any other index inserts there and shifts later items: position 0
        // on [A, B] gives [X, A, B]. An index above the size throws IndexOutOfBoundsException.
        if (position == -1) {
            this.object.add(object);
        } else {
            this.object.add(position, object);
        }
        // The list was changed outside the adapter, so the adapter must be told in order to
        // redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateDataToUpdateView(int positon, Object object) {
        // With no list, the update is silently skipped. Removing and then adding at the same index
        // replaces the item in place: position 1 on [A, B, C] gives [A, X, C]. positon must be an
        // existing index.
        if (this.object != null) {
            this.object.remove(positon);
            this.object.add(positon, object);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sort() {
        // The comparator is fetched from the view on each call. The list must not be null, because
        // Collections.sort needs a list.
        Collections.sort(object, iCrewReporterComDragView.getCompartator());
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<Object> sortDatas(List<Object> objects) {
        // Null in gives null out. Otherwise the given list is sorted in place and the same
        // reference is returned.
        if (objects == null) {
            objects = null;
        } else {
            Collections.sort(objects, iCrewReporterComDragView.getCompartator());
        }
        return objects;
    }

    @Override
    public void delItemToUpdateView(int position) {
        // position must be an existing index. Later items each move down by one, so positions the
        // view has cached for them become stale.
        object.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int onMenuItemClick(View v, int itemPosition, int buttonPosition,
                               int direction) {
        iCrewReporterComDragView.onMenuItemClick(itemPosition, buttonPosition,
                direction, object);
        // Always returns 0, whatever the view's handler did.
        return 0;
    }

    @Override
    public void onListItemClick(View v, int position) {
        // The clicked position indexes the shared list directly, so the list must still match what
        // the list view shows.
        iCrewReporterComDragView.OnItemClick(position, object.get(position));
    }

    /**
     * The drag and long-click callbacks take no action. The presenter reacts only to item clicks
     * and menu clicks.
     */
    @Override
    public void onDragViewDown(int position) {

    }

    @Override
    public void onDragViewMoving(int position) {

    }

    @Override
    public void onDragViewStart(int position) {

    }

    @Override
    public void onListItemLongClick(View view, int position) {

    }
}
