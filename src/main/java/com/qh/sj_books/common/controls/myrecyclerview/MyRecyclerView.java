/*
 * Treats the child at index 0 as the current item and reports it, with its adapter position, to an
 * optional listener. This happens after every layout, and while scrolling only when a different
 * view has moved into index 0.
 */
package com.qh.sj_books.common.controls.myrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that reports its first visible item: after each layout, and whenever scrolling
 * brings another item to the front, OnItemScrollChangeListener.onChange gets that item's view and
 * adapter position.
 */
public class MyRecyclerView extends RecyclerView {

    private View currentView = null;
    private OnItemScrollChangeListener onItemScrollChangeListener = null;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemScrollChangeListener(OnItemScrollChangeListener onItemScrollChangeListener) {
        this.onItemScrollChangeListener = onItemScrollChangeListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            currentView = getChildAt(0);
            // Reports after every layout even if the same view is still first, so the listener may
            // be called again with the same item.
            notifyChange();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        View first = getChildAt(0);
        // Comparing view identity keeps scroll events from re-reporting the same item on every bit
        // of movement.
        if (first != null && first != currentView) {
            currentView = first;
            notifyChange();
        }
    }

    private void notifyChange() {
        int position = getChildAdapterPosition(currentView);
        // Views without an adapter position are not reported.
        if (onItemScrollChangeListener != null && position != NO_POSITION) {
            onItemScrollChangeListener.onChange(currentView, position);
        }
    }

    public interface OnItemScrollChangeListener {
        void onChange(View view, int position);
    }
}
