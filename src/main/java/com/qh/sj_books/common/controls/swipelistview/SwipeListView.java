/*
 * Touch events reach onSwipeTouch from both onInterceptTouchEvent and onTouchEvent, and it decides
 * for each gesture whether it is a vertical scroll, a sideways swipe of the pressed row's front
 * view, or neither. On release, finishSwipe either animates the row through moveTo or snaps it
 * back. The opened map is the shared state: moveTo, closeAnimate and onListChanged write it, and
 * prepareRow reads it so that recycled rows coming through the SwipeAdapter wrapper get the
 * translation of their position. openAnimate, closeAnimate and closeOpenedItems go through the
 * same moveTo path as finger swipes, so the listener gets its start and end callbacks in the same
 * order either way. Any change reported by the adapter clears all open state.
 */
package com.qh.sj_books.common.controls.swipelistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.qh.sj_books.R;

/**
 * ListView whose rows swipe sideways: each row holds a back view (its buttons) under a front view.
 * Swiping the front view left (or right) slides it open to show the back view; swiping it back,
 * tapping it, or {@link #closeOpenedItems()} closes it. Taps on the front and back views reach
 * {@link SwipeListViewListener#onClickFrontView} and {@link SwipeListViewListener#onClickBackView}.
 * <p>
 * The front and back views are the row's views with the ids that the swipeFrontView and
 * swipeBackView attributes name (by default swipelist_frontview and swipelist_backview), else the
 * row's last and first children. An opened row keeps (width - offset) of its back view in sight:
 * offsetLeft for a row opened to the left, offsetRight for one opened to the right.
 */
public class SwipeListView extends ListView {

    /** Use the list's mode (as the listener's onChangeSwipeMode answer). */
    public static final int SWIPE_MODE_DEFAULT = -1;
    /**
     * These are plain ints, also read from the swipeMode attribute. canSwipe treats NONE and any
     * unlisted value as no swiping; openAnimate stops only for NONE and opens every mode other
     * than RIGHT to the left.
     */
    public static final int SWIPE_MODE_NONE = 0;
    public static final int SWIPE_MODE_BOTH = 1;
    public static final int SWIPE_MODE_RIGHT = 2;
    public static final int SWIPE_MODE_LEFT = 3;

    /** A full swipe opens the row. */
    public static final int SWIPE_ACTION_REVEAL = 0;
    /** A full swipe throws the row out and reports it to onDismiss. */
    public static final int SWIPE_ACTION_DISMISS = 1;

    /**
     * List-wide default. For a given row, a listener answer from onChangeSwipeMode other than
     * SWIPE_MODE_DEFAULT replaces it; that answer is read on each ACTION_DOWN and in openAnimate.
     */
    private int swipeMode = SWIPE_MODE_BOTH;
    private int swipeActionLeft = SWIPE_ACTION_REVEAL;
    private int swipeActionRight = SWIPE_ACTION_REVEAL;
    /**
     * Example: with a 1080 px row and offsetLeft 780, openedTranslation gives -(1080 - 780) =
     * -300, so the front view slides 300 px left. An offset at or above the row width gives 0, and
     * then the row cannot open that way.
     */
    private float offsetLeft = 0;
    private float offsetRight = 0;
    /**
     * Duration in milliseconds of every moveTo and snap-back animation. It starts as the
     * platform's short animation time and can be overridden by attribute or setter.
     */
    private long animationTime;
    /**
     * Read only in prepareRow, so a change affects only rows bound after it.
     */
    private boolean swipeOpenOnLongPress = true;
    /**
     * Checked when a vertical drag wins over a sideways one.
     */
    private boolean closeAllItemsWhenMoveList = true;
    /**
     * When a row has no view with this id, findPart falls back to the row's last child.
     */
    private int frontViewId = R.id.swipelist_frontview;
    private int backViewId = R.id.swipelist_backview;

    private SwipeListViewListener swipeListViewListener = null;
    /**
     * The caller's adapter, not the SwipeAdapter wrapper that ListView holds; dataSetObserver is
     * registered on it.
     */
    private ListAdapter adapter = null;
    /** Opened rows: position, and true when opened to the right. */
    private final SparseBooleanArray opened = new SparseBooleanArray();

    /**
     * Distance a finger must move before a drag counts as either a swipe or a scroll.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Front translation when the swipe began, so dragging an opened row continues from its open
     * position instead of jumping to 0.
     */
    private float startTranslation;
    /**
     * Adapter position under the last ACTION_DOWN; INVALID_POSITION when the press hit no row.
     */
    private int downPosition = INVALID_POSITION;
    /**
     * Effective swipe mode for the pressed row, worked out once at ACTION_DOWN.
     */
    private int downMode;
    /**
     * Null when the press hit no row, the list is disabled, or the row has no front view; a MOVE
     * then returns false and nothing swipes.
     */
    private View downFront = null;
    /**
     * True from the first sideways MOVE that passes canSwipe until ACTION_UP or ACTION_CANCEL.
     */
    private boolean swiping = false;
    /**
     * Once a vertical drag wins, this stays set for the rest of the gesture, so later sideways
     * movement cannot start a swipe.
     */
    private boolean scrolling = false;
    /** A sideways drag that may not swipe the row: taken from the row, so it is no tap. */
    private boolean ignored = false;

    /**
     * Both a change and an invalidation reset open state, because the stored positions may no
     * longer point at the same items.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onListChanged();
        }

        @Override
        public void onInvalidated() {
            onListChanged();
        }
    };

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Scaled to the screen density, so the threshold is the same physical distance on any
        // device.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        animationTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Without XML attributes, every field keeps the default it was declared with.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeListView);
            swipeMode = a.getInt(R.styleable.SwipeListView_swipeMode, swipeMode);
            swipeActionLeft = a.getInt(R.styleable.SwipeListView_swipeActionLeft, swipeActionLeft);
            swipeActionRight = a.getInt(R.styleable.SwipeListView_swipeActionRight, swipeActionRight);
            offsetLeft = a.getDimension(R.styleable.SwipeListView_swipeOffsetLeft, offsetLeft);
            offsetRight = a.getDimension(R.styleable.SwipeListView_swipeOffsetRight, offsetRight);
            // The cast is needed because getInteger takes an int default, while the field is a
            // long.
            animationTime = a.getInteger(R.styleable.SwipeListView_swipeAnimationTime, (int) animationTime);
            swipeOpenOnLongPress = a.getBoolean(R.styleable.SwipeListView_swipeOpenOnLongPress, swipeOpenOnLongPress);
            closeAllItemsWhenMoveList = a.getBoolean(R.styleable.SwipeListView_swipeCloseAllItemsWhenMoveList,
                    closeAllItemsWhenMoveList);
            frontViewId = a.getResourceId(R.styleable.SwipeListView_swipeFrontView, frontViewId);
            backViewId = a.getResourceId(R.styleable.SwipeListView_swipeBackView, backViewId);
            a.recycle();
        }
    }

    public void setSwipeListViewListener(SwipeListViewListener swipeListViewListener) {
        this.swipeListViewListener = swipeListViewListener;
    }

    /**
     * @param swipeMode SWIPE_MODE_NONE, SWIPE_MODE_BOTH, SWIPE_MODE_RIGHT or SWIPE_MODE_LEFT
     */
    public void setSwipeMode(int swipeMode) {
        this.swipeMode = swipeMode;
    }

    public int getSwipeMode() {
        return swipeMode;
    }

    public void setSwipeActionLeft(int swipeActionLeft) {
        this.swipeActionLeft = swipeActionLeft;
    }

    public void setSwipeActionRight(int swipeActionRight) {
        this.swipeActionRight = swipeActionRight;
    }

    /**
     * @param offsetLeft what stays of the row's width when it is opened to the left, in pixels
     */
    public void setOffsetLeft(float offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    /**
     * @param offsetRight what stays of the row's width when it is opened to the right, in pixels
     */
    public void setOffsetRight(float offsetRight) {
        this.offsetRight = offsetRight;
    }

    public void setAnimationTime(long animationTime) {
        this.animationTime = animationTime;
    }

    /**
     * @param swipeOpenOnLongPress true: a long press on a row opens it
     */
    public void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) {
        this.swipeOpenOnLongPress = swipeOpenOnLongPress;
    }

    /**
     * @param closeAllItemsWhenMoveList true: scrolling the list closes the opened rows
     */
    public void setSwipeCloseAllItemsWhenMoveList(boolean closeAllItemsWhenMoveList) {
        this.closeAllItemsWhenMoveList = closeAllItemsWhenMoveList;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detach from the old adapter so its later changes no longer clear this list's state.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        // Positions recorded for the old data have no meaning for the new data.
        opened.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // ListView gets the wrapper, so every row it shows goes through prepareRow.
        super.setAdapter(adapter == null ? null : new SwipeAdapter(adapter));
    }

    /**
     * @return the adapter that was set (the rows are its own, position for position)
     */
    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    public boolean isOpened(int position) {
        // Tests whether the position is a key; the stored value only tells which side the row
        // opened to.
        return opened.indexOfKey(position) >= 0;
    }

    /**
     * Opens the row at position to the side its swipe mode allows (left first).
     */
    public void openAnimate(int position) {
        View front = frontAt(position);
        // Rows scrolled out of view have no front view, so they cannot be opened from code.
        if (front == null || isOpened(position)) {
            return;
        }
        int mode = swipeMode;
        if (swipeListViewListener != null) {
            int listenerMode = swipeListViewListener.onChangeSwipeMode(position);
            if (listenerMode != SWIPE_MODE_DEFAULT) {
                mode = listenerMode;
            }
        }
        if (mode == SWIPE_MODE_NONE) {
            return;
        }
        // Only RIGHT opens to the right; BOTH, LEFT and any other mode except NONE open to the
        // left.
        boolean right = mode == SWIPE_MODE_RIGHT;
        if (swipeListViewListener != null) {
            swipeListViewListener.onStartOpen(position, right ? swipeActionRight : swipeActionLeft, right);
        }
        moveTo(position, front, right, true);
    }

    public void closeAnimate(int position) {
        if (!isOpened(position)) {
            return;
        }
        // Read before moveTo deletes the entry, so both callbacks name the side the row was open
        // on.
        boolean right = opened.get(position);
        if (swipeListViewListener != null) {
            swipeListViewListener.onStartClose(position, right);
        }
        View front = frontAt(position);
        // An off-screen row has no view to animate: its state is dropped at once and the close is
        // reported without animation. prepareRow lays it out closed when it is shown again.
        if (front == null) {
            opened.delete(position);
            if (swipeListViewListener != null) {
                swipeListViewListener.onClosed(position, right);
            }
        } else {
            moveTo(position, front, right, false);
        }
    }

    /**
     * Closes every opened row.
     */
    public void closeOpenedItems() {
        // Walks backwards because each closeAnimate removes its key from opened at once, which
        // shifts later indexes; walking forwards would skip rows.
        for (int i = opened.size() - 1; i >= 0; i--) {
            closeAnimate(opened.keyAt(i));
        }
    }

    private void onListChanged() {
        opened.clear();
        if (swipeListViewListener != null) {
            swipeListViewListener.onListChanged();
        }
    }

    private View frontAt(int position) {
        // Turns an adapter position into a child index. Example: position 12 with first visible
        // position 10 is child 2. Positions outside the visible range give null.
        View row = getChildAt(position - getFirstVisiblePosition());
        return row == null ? null : findPart(row, frontViewId, true);
    }

    private View findPart(View row, int id, boolean front) {
        // Looks up the id first. Only when the id is missing and the row is a ViewGroup with at
        // least two children does it fall back to the last child (front) or the first child
        // (back); a single-child row without the ids gets null.
        View view = row.findViewById(id);
        if (view == null && row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) row;
            view = group.getChildAt(front ? group.getChildCount() - 1 : 0);
        }
        return view;
    }

    /**
     * The front view's translation when the row is open to one side (0 when no room is left).
     */
    private float openedTranslation(View front, boolean right) {
        // The parent's width is the distance a dismiss travels. A parent that has not been laid
        // out yet has width 0, which makes every target 0.
        int width = ((View) front.getParent()).getWidth();
        if (right) {
            // Example: reveal to the right, width 1080, offsetRight 0 gives 1080, so the front
            // view slides fully aside.
            return swipeActionRight == SWIPE_ACTION_DISMISS ? width : Math.max(0, width - offsetRight);
        }
        return swipeActionLeft == SWIPE_ACTION_DISMISS ? -width : -Math.max(0, width - offsetLeft);
    }

    private void moveTo(final int position, final View front, final boolean right, final boolean open) {
        // A row is dismissed only when it opens toward a side whose action is DISMISS.
        final boolean dismiss = open && (right ? swipeActionRight : swipeActionLeft) == SWIPE_ACTION_DISMISS;
        // State is written before the animation starts, so isOpened already answers with the new
        // state and a rebind during the animation puts the row at its target. A dismissed row is
        // never recorded as open.
        if (open && !dismiss) {
            opened.put(position, right);
        } else {
            opened.delete(position);
        }
        // Cancelling stops an earlier animation's end action, which runs only on a normal end,
        // from reporting a stale open or close.
        front.animate().cancel();
        front.animate().translationX(open ? openedTranslation(front, right) : 0).setDuration(animationTime)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (dismiss) {
                            // The view has slid off-screen; it is put back at 0 so that when it is
                            // reused it does not appear shifted.
                            front.setTranslationX(0);
                        }
                        if (swipeListViewListener == null) {
                            return;
                        }
                        if (dismiss) {
                            swipeListViewListener.onDismiss(new int[]{position});
                        } else if (open) {
                            swipeListViewListener.onOpened(position, right);
                        } else {
                            swipeListViewListener.onClosed(position, right);
                        }
                    }
                });
    }

    /**
     * Puts a row that the adapter has just made in the state of its position, and hooks its front
     * and back views' clicks.
     */
    private void prepareRow(View row, final int position) {
        View front = findPart(row, frontViewId, true);
        View back = findPart(row, backViewId, false);
        if (front != null) {
            // A recycled view may still be animating for its previous position; cancel that before
            // setting the translation for this position.
            front.animate().cancel();
            front.setTranslationX(isOpened(position) ? openedTranslation(front, opened.get(position)) : 0);
            // Listeners are set again on every bind, because the same view may now stand for
            // another position and the anonymous classes capture this one.
            front.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on an open row only closes it; onClickFrontView fires only for closed
                    // rows.
                    if (isOpened(position)) {
                        closeAnimate(position);
                    } else if (swipeListViewListener != null) {
                        swipeListViewListener.onClickFrontView(position);
                    }
                }
            });
            if (swipeOpenOnLongPress) {
                front.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        openAnimate(position);
                        return true;
                    }
                });
            } else {
                // Clears a long-click listener left from an earlier bind, and stops the view from
                // taking long presses.
                front.setOnLongClickListener(null);
                front.setLongClickable(false);
            }
        }
        // Skipped when both lookups returned the same view, so the front's click listener is not
        // overwritten.
        if (back != null && back != front) {
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (swipeListViewListener != null) {
                        swipeListViewListener.onClickBackView(position);
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // onSwipeTouch sees each event here while a child holds the gesture, and in onTouchEvent
        // once the list holds it. Returning true takes the rest of the gesture away from the row's
        // children.
        return onSwipeTouch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Captured before onSwipeTouch, because the ACTION_UP that ends a swipe resets both flags.
        boolean wasSwiping = swiping || ignored;
        if (onSwipeTouch(ev)) {
            if (!wasSwiping) {
                // The list lets go of this gesture (press, long press, scroll).
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        // After a swipe or an ignored drag, ListView sees none of the events, not even the final
        // ACTION_UP, so no item click fires.
        return wasSwiping || super.onTouchEvent(ev);
    }

    /**
     * Follows a gesture on a row: returns true while the row is being swiped.
     */
    private boolean onSwipeTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new ACTION_DOWN while a swipe is still marked active is consumed and leaves
                // the swipe state as it is.
                if (swiping) {
                    return true;
                }
                scrolling = false;
                ignored = false;
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                downFront = null;
                // On a disabled list no front view is resolved, so no gesture can swipe.
                if (downPosition != INVALID_POSITION && isEnabled()) {
                    downFront = frontAt(downPosition);
                    downMode = swipeMode;
                    if (swipeListViewListener != null) {
                        int mode = swipeListViewListener.onChangeSwipeMode(downPosition);
                        if (mode != SWIPE_MODE_DEFAULT) {
                            downMode = mode;
                        }
                    }
                }
                // ACTION_DOWN is never consumed, so ListView still sees presses and long presses.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Once a drag is ignored, every later MOVE is consumed, so neither the row nor the
                // list acts on it.
                if (ignored) {
                    return true;
                }
                if (downFront == null) {
                    return false;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!swiping) {
                    if (scrolling) {
                        return false;
                    }
                    // Vertical wins when it passes the slop and outruns the horizontal movement.
                    // Example: with slop 16, dy 20 and dx 5 is a scroll.
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        scrolling = true;
                        if (closeAllItemsWhenMoveList) {
                            closeOpenedItems();
                        }
                        return false;
                    }
                    // Still undecided: wait until the sideways movement passes the slop and is
                    // strictly larger than the vertical one.
                    if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
                        return false;
                    }
                    // A sideways drag that this row may not take is swallowed, so it acts as
                    // neither a tap nor a scroll.
                    if (!canSwipe(dx > 0)) {
                        ignored = true;
                        return true;
                    }
                    swiping = true;
                    startTranslation = downFront.getTranslationX();
                    downFront.animate().cancel();
                    // Stops ancestors, such as a pager, from taking the gesture once the row is
                    // moving.
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (swipeListViewListener != null) {
                        if (isOpened(downPosition)) {
                            swipeListViewListener.onStartClose(downPosition, opened.get(downPosition));
                        } else {
                            swipeListViewListener.onStartOpen(downPosition, dx > 0 ? swipeActionRight : swipeActionLeft, dx > 0);
                        }
                    }
                }
                // Each MOVE sets the translation from the press point and the starting
                // translation, not from the previous MOVE.
                float x = clamp(startTranslation + dx);
                downFront.setTranslationX(x);
                if (swipeListViewListener != null) {
                    swipeListViewListener.onMove(downPosition, x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The gesture ends here, so the flag is reset for the next press.
                if (ignored) {
                    ignored = false;
                    return true;
                }
                if (!swiping) {
                    return false;
                }
                swiping = false;
                // A cancelled gesture never opens the row; finishSwipe closes or snaps it back.
                finishSwipe(ev.getActionMasked() == MotionEvent.ACTION_CANCEL);
                return true;
            default:
                // Other actions, such as extra pointers, are consumed while a swipe or an ignored
                // drag is in progress.
                return swiping || ignored;
        }
    }

    /**
     * An opened row swipes back the way it came; a closed one the ways its swipe mode allows.
     */
    private boolean canSwipe(boolean toRight) {
        if (isOpened(downPosition)) {
            // The value is true for a row opened to the right, and such a row may only move left;
            // the reverse holds for a row opened to the left.
            return opened.get(downPosition) != toRight;
        }
        switch (downMode) {
            case SWIPE_MODE_BOTH:
                return true;
            case SWIPE_MODE_RIGHT:
                return toRight;
            case SWIPE_MODE_LEFT:
                return !toRight;
            default:
                return false;
        }
    }

    private float clamp(float x) {
        boolean open = isOpened(downPosition);
        boolean openedRight = open && opened.get(downPosition);
        // Example: a closed BOTH row with width 1080 and offsets of 780 is clamped to [-300, 300];
        // a row opened left is clamped to [-300, 0], so it cannot cross to the other side.
        float min = (open ? !openedRight : canSwipe(false)) ? openedTranslation(downFront, false) : 0;
        float max = (open ? openedRight : canSwipe(true)) ? openedTranslation(downFront, true) : 0;
        return Math.max(min, Math.min(max, x));
    }

    /**
     * A row let go past half of its way opens (or is dismissed); otherwise it closes.
     */
    private void finishSwipe(boolean cancelled) {
        float x = downFront.getTranslationX();
        // The side is the sign of the current translation; 0 counts as left.
        boolean right = x > 0;
        float target = openedTranslation(downFront, right);
        boolean wasOpened = isOpened(downPosition);
        // A target of 0 (no room) never opens. Example: with target -300, a release at x -160
        // opens and one at -140 closes.
        boolean open = !cancelled && target != 0 && Math.abs(x) > Math.abs(target) / 2;
        // A row that was open always goes through moveTo, whether it opens again or closes, so its
        // state and callbacks stay correct.
        if (open || wasOpened) {
            moveTo(downPosition, downFront, wasOpened ? opened.get(downPosition) : right, open);
        } else {
            // A closed row that falls short just slides back, with no entry in opened and no end
            // callback.
            downFront.animate().translationX(0).setDuration(animationTime);
        }
    }

    /**
     * Hands on the list's adapter, putting each row it makes in its position's swipe state.
     */
    private class SwipeAdapter implements WrapperListAdapter {
        private final ListAdapter wrapped;

        SwipeAdapter(ListAdapter wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return wrapped;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is the wrapped adapter's own view, changed only by prepareRow, so positions
            // match one to one.
            View row = wrapped.getView(position, convertView, parent);
            if (row != null) {
                prepareRow(row, position);
            }
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return wrapped.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return wrapped.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers that ListView registers go straight to the wrapped adapter, so its
            // notifications reach ListView as well as this list's dataSetObserver.
            wrapped.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            wrapped.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return wrapped.getCount();
        }

        @Override
        public Object getItem(int position) {
            return wrapped.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return wrapped.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return wrapped.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return wrapped.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return wrapped.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return wrapped.isEmpty();
        }
    }
}
