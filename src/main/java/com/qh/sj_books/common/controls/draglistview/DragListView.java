/*
 * dragPosition is the only drag state: startDrag sets it, onTouchEvent moves it along with the
 * caller's list entry as the finger passes rows, and lifting resets it. markDragged repaints row
 * opacity from it after each change and each layout.
 */
package com.qh.sj_books.common.controls.draglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * ListView whose rows can be dragged into another order: a long press picks a row up (it is shown
 * faded), moving the finger moves it through the list, and the data list handed to
 * setOnDragListener is reordered with it; lifting the finger puts it down.
 */
public class DragListView extends ListView {

    private OnDragListener onDragListener = null;
    /**
     * The same list object the adapter shows, reordered in place, so it must match the adapter
     * rows index for index.
     */
    private List<Object> dataList = null;
    private int dragPosition = INVALID_POSITION;

    public DragListView(Context context) {
        super(context);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param onDragListener 拖动回调
     * @param dataList       adapter 显示的数据，拖动时随之调整顺序
     */
    @SuppressWarnings("unchecked")
    public void setOnDragListener(OnDragListener onDragListener, List dataList) {
        this.onDragListener = onDragListener;
        this.dataList = dataList;
    }

    public boolean isDragging() {
        return dragPosition != INVALID_POSITION;
    }

    /**
     * Picks up the row at position; does nothing when no drag listener is set.
     */
    protected boolean startDrag(int position) {
        // Refuses when no listener or list was given or the position is outside the list; callers
        // learn of this from the false result.
        if (onDragListener == null || dataList == null || position < 0 || position >= dataList.size()) {
            return false;
        }
        dragPosition = position;
        onDragListener.onDragViewStart(position);
        markDragged();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isDragging()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                // The target < size check keeps rows past the data list out. Remove then add moves
                // the item, so dragging B from 1 over row 3 turns A,B,C,D into A,C,D,B.
                if (target != INVALID_POSITION && target != dragPosition && target < dataList.size()) {
                    dataList.add(target, dataList.remove(dragPosition));
                    dragPosition = target;
                    // SlideAndDragListView overrides getAdapter to return the caller's adapter, so
                    // the notify reaches that adapter and not the MenuAdapter wrapper.
                    ListAdapter adapter = getAdapter();
                    if (adapter instanceof BaseAdapter) {
                        ((BaseAdapter) adapter).notifyDataSetChanged();
                    }
                    onDragListener.onDragViewMoving(target);
                }
                // A finger in the top or bottom eighth scrolls by an eighth of the height over 100
                // ms; at 800 px, both that band and that step are 100 px.
                if (ev.getY() < getHeight() / 8F) {
                    smoothScrollBy(-getHeight() / 8, 100);
                } else if (ev.getY() > getHeight() * 7 / 8F) {
                    smoothScrollBy(getHeight() / 8, 100);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The position is saved before the reset so the listener hears where the row was
                // put down, while markDragged restores full opacity.
                int position = dragPosition;
                dragPosition = INVALID_POSITION;
                markDragged();
                onDragListener.onDragViewDown(position);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Rebinding after notifyDataSetChanged or a scroll hands old views to new positions, so
        // the fade is reapplied after every layout.
        markDragged();
    }

    private void markDragged() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child index plus the first visible position gives the adapter position; only the
            // dragged row is drawn at half opacity.
            child.setAlpha(getFirstVisiblePosition() + i == dragPosition ? 0.5F : 1F);
        }
    }

    public interface OnDragListener {
        /**
         * 开始拖动
         */
        void onDragViewStart(int position);

        /**
         * 拖到了新位置
         */
        void onDragViewMoving(int position);

        /**
         * 放下
         */
        void onDragViewDown(int position);
    }
}
