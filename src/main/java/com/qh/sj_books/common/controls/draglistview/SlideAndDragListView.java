/*
 * Wraps the caller's adapter in MenuAdapter, which puts each row view inside an ItemLayout whose
 * button strips lie under a front container; sliding moves only that container's translationX.
 * Touches pass through onSlideTouch from both onInterceptTouchEvent and onTouchEvent, which locks
 * each gesture to one axis, tracks the row under the finger and snaps it open or shut on release.
 * openedPosition is the one shared record of the open row, set or reset by slides, taps, menu
 * answers, rebinding and data changes.
 */
package com.qh.sj_books.common.controls.draglistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * DragListView whose rows also slide sideways to show the buttons of their {@link Menu}: slide a
 * row left for its DIRECTION_LEFT buttons, right for its DIRECTION_RIGHT ones. One row is open at a
 * time; a tap on another row, or a button's answer, closes it. Taps, long presses (which also pick
 * the row up to drag it) and button clicks go to the listeners.
 */
public class SlideAndDragListView extends DragListView {

    /** onMenuItemClick answers: leave the row open, close it, or close it at once (row removed). */
    public static final int MENU_ITEM_NOTHING = 0;
    public static final int MENU_ITEM_SCROLL_BACK = 1;
    public static final int MENU_ITEM_DELETE = 2;

    /**
     * Duration in ms of both the release snap and closeSlidedItem's return.
     */
    private static final long ANIMATION_TIME = 200;

    private final List<Menu> menus = new ArrayList<>();
    private ListAdapter adapter = null;
    private OnListItemClickListener onListItemClickListener = null;
    private OnListItemLongClickListener onListItemLongClickListener = null;
    private OnMenuItemClickListener onMenuItemClickListener = null;
    /**
     * Adapter position of the open row. Its offset is not stored anywhere, so any rebind of that
     * position closes it.
     */
    private int openedPosition = INVALID_POSITION;

    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Translation the row had when the slide began, so an open row keeps its offset and follows
     * the finger from there.
     */
    private float startTranslation;
    private ItemLayout downRow = null;
    private boolean sliding = false;
    /**
     * Set once vertical motion wins, and kept for the rest of the gesture so it can no longer turn
     * into a slide.
     */
    private boolean scrolling = false;

    /**
     * Registered on the caller's adapter, so any change or invalidation forgets the open row,
     * because positions may no longer point at the same item.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            openedPosition = INVALID_POSITION;
        }

        @Override
        public void onInvalidated() {
            openedPosition = INVALID_POSITION;
        }
    };

    public SlideAndDragListView(Context context) {
        this(context, null);
    }

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SlideAndDragListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The views handed to these listeners are ItemLayouts built by MenuAdapter, which is why
        // the cast works; the caller gets the front container that holds its own row view.
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap while a row is open only closes that row and is not reported.
                if (openedPosition != INVALID_POSITION) {
                    closeSlidedItem();
                } else if (onListItemClickListener != null) {
                    onListItemClickListener.onListItemClick(((ItemLayout) view).front, position);
                }
            }
        });
        super.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Any open row closes first. startDrag then does nothing unless setOnDragListener
                // was given a listener and a list. Returning true keeps a plain click from
                // following.
                closeSlidedItem();
                if (onListItemLongClickListener != null) {
                    onListItemLongClickListener.onListItemLongClick(((ItemLayout) view).front, position);
                }
                startDrag(position);
                return true;
            }
        });
    }

    public void setMenu(List<Menu> menus) {
        // Rows already built keep the menu they were created with, and recycled rows of the same
        // view type are reused unchanged.
        this.menus.clear();
        this.menus.addAll(menus);
    }

    public void setMenu(Menu menu) {
        menus.clear();
        menus.add(menu);
    }

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    public void setOnListItemLongClickListener(OnListItemLongClickListener onListItemLongClickListener) {
        this.onListItemLongClickListener = onListItemLongClickListener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the old adapter to the new one, so only the current adapter's
        // changes reset openedPosition.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        openedPosition = INVALID_POSITION;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // ListView gets the wrapper, but getAdapter still returns the caller's adapter, which
        // DragListView uses to call notifyDataSetChanged.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * @return the adapter that was set (the rows are its own, position for position)
     */
    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * @return the open row's position, or INVALID_POSITION
     */
    public int getSlideItemPosition() {
        return openedPosition;
    }

    /**
     * Closes the open row.
     */
    public void closeSlidedItem() {
        if (openedPosition == INVALID_POSITION) {
            return;
        }
        // If the row has scrolled off, getChildAt returns null and only the position is cleared; a
        // later bind of that position draws it shut anyway.
        View row = getChildAt(openedPosition - getFirstVisiblePosition());
        openedPosition = INVALID_POSITION;
        if (row instanceof ItemLayout) {
            ((ItemLayout) row).front.animate().translationX(0).setDuration(ANIMATION_TIME);
        }
    }

    private Menu menuFor(int position) {
        // Picks the menu whose view type matches the row's, otherwise the first menu. With no
        // menus set it returns null, which leaves the row without buttons and unable to slide.
        int viewType = adapter.getItemViewType(position);
        for (Menu menu : menus) {
            if (menu.getViewType() == viewType) {
                return menu;
            }
        }
        return menus.isEmpty() ? null : menus.get(0);
    }

    private void onMenuButtonClick(ItemLayout row, View button, int buttonPosition, int direction) {
        if (onMenuItemClickListener == null) {
            return;
        }
        // MENU_ITEM_NOTHING, or any value the checks below do not match, leaves the row open.
        int result = onMenuItemClickListener.onMenuItemClick(button, row.position, buttonPosition, direction);
        if (result == MENU_ITEM_SCROLL_BACK) {
            closeSlidedItem();
        } else if (result == MENU_ITEM_DELETE) {
            // Unlike SCROLL_BACK, this acts on the clicked row itself even when that row is not
            // the one recorded as open.
            openedPosition = INVALID_POSITION;
            row.front.setTranslationX(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // onSlideTouch sees each event first. Once it claims a horizontal slide, the list takes
        // the gesture and the touched child, such as the row or a menu button, gets a cancel.
        return onSlideTouch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // During a drag, DragListView handles every event and sliding is ignored.
        if (isDragging()) {
            return super.onTouchEvent(ev);
        }
        boolean wasSliding = sliding;
        if (onSlideTouch(ev)) {
            // Only the event that starts a slide sends the cancel; later slide events are simply
            // consumed.
            if (!wasSliding) {
                // The list stops following this gesture (press, long press, scroll).
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        // A gesture that was sliding never reaches the list's own handling, even for events that
        // onSlideTouch did not claim.
        return wasSliding || super.onTouchEvent(ev);
    }

    private boolean onSlideTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (sliding) {
                    return true;
                }
                scrolling = false;
                downX = ev.getX();
                downY = ev.getY();
                // DOWN can run twice, once from intercept and once from onTouchEvent; both runs
                // record the same values, and the second close finds nothing open.
                int position = pointToPosition((int) downX, (int) downY);
                View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                downRow = row instanceof ItemLayout && ((ItemLayout) row).menu != null ? (ItemLayout) row : null;
                // Touching another row, or space with no row, closes the open one; touching the
                // open row keeps it open for a further slide.
                if (openedPosition != INVALID_POSITION && openedPosition != position) {
                    closeSlidedItem();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Nothing slides once a long press has started a drag.
                if (downRow == null || isDragging()) {
                    return false;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!sliding) {
                    if (scrolling) {
                        return false;
                    }
                    // Axis lock with a touchSlop of 16: dx 20 and dy 5 start a slide, dx 10 and dy
                    // 30 mark a scroll, and dx 12 and dy 5 wait for more movement.
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        scrolling = true;
                        return false;
                    }
                    if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
                        return false;
                    }
                    sliding = true;
                    // Starts from the row's current offset and stops any snap still running, so a
                    // half-animated row does not jump.
                    startTranslation = downRow.front.getTranslationX();
                    downRow.front.animate().cancel();
                    if (getParent() != null) {
                        // Keeps a scrolling parent from taking the gesture back once the row moves
                        // sideways.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                // The offset is the start offset plus the whole finger movement since DOWN, kept
                // in range by clamp; an open row at -240 dragged 100 px right sits at -140.
                downRow.front.setTranslationX(downRow.clamp(startTranslation + dx));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!sliding) {
                    return false;
                }
                sliding = false;
                float x = downRow.front.getTranslationX();
                float target = 0;
                // Snaps open past half the button strip and shut otherwise; with 240 px of
                // right-end buttons, -130 opens to -240 and -100 returns to 0.
                if (x < 0 && -x > downRow.rightWidth / 2F) {
                    target = -downRow.rightWidth;
                } else if (x > 0 && x > downRow.leftWidth / 2F) {
                    target = downRow.leftWidth;
                }
                // The released row becomes the open one, or no row is open when it snapped shut.
                openedPosition = target == 0 ? INVALID_POSITION : downRow.position;
                downRow.front.animate().translationX(target).setDuration(ANIMATION_TIME);
                return true;
            default:
                return sliding;
        }
    }

    /**
     * A row: the menu's buttons at both ends, under the adapter's own view (front).
     */
    private class ItemLayout extends FrameLayout {
        private final Menu menu;
        /**
         * The view type the row was built for. MenuAdapter reuses the row only for that same type,
         * since its buttons came from that type's menu.
         */
        private final int viewType;
        private final FrameLayout front;
        /**
         * leftWidth is the total width of the DIRECTION_RIGHT buttons at the left end, shown by
         * sliding right; rightWidth is the same for the DIRECTION_LEFT buttons at the right end,
         * shown by sliding left.
         */
        private int leftWidth = 0;
        private int rightWidth = 0;
        /**
         * The adapter position last bound, set by MenuAdapter.getView; menu clicks and release
         * snaps report this value.
         */
        private int position;

        ItemLayout(Context context, Menu menu, int viewType) {
            super(context);
            this.menu = menu;
            this.viewType = viewType;
            if (menu != null) {
                leftWidth = addButtons(menu.getItems(MenuItem.DIRECTION_RIGHT), MenuItem.DIRECTION_RIGHT, Gravity.LEFT);
                rightWidth = addButtons(menu.getItems(MenuItem.DIRECTION_LEFT), MenuItem.DIRECTION_LEFT, Gravity.RIGHT);
            }
            front = new FrameLayout(context);
            // Added after the button strips so it is drawn over them; the buttons show only where
            // the front has moved aside.
            addView(front, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        private int addButtons(List<MenuItem> items, final int direction, int gravity) {
            LinearLayout box = new LinearLayout(getContext());
            int width = 0;
            for (int i = 0; i < items.size(); i++) {
                final int buttonPosition = i;
                MenuItem item = items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getText());
                button.setTextColor(item.getTextColor());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
                button.setBackground(item.getBackground());
                button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
                // Not focusable, so the row keeps receiving the list's item clicks.
                button.setFocusable(false);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuButtonClick(ItemLayout.this, v, buttonPosition, direction);
                    }
                });
                box.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
                // Returns the summed widths, so two 120 px buttons give 240; with no items an
                // empty strip is still added and 0 comes back.
                width += item.getWidth();
            }
            addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
            return width;
        }

        void setContent(View view) {
            // Re-parents only when the adapter returned a different view; a view can have only one
            // parent, so it is first taken out of any other.
            if (front.getChildCount() == 0 || front.getChildAt(0) != view) {
                front.removeAllViews();
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                front.addView(view);
            }
            if (menu != null && !menu.isWannaTransparent() && view.getBackground() == null) {
                // Rows without their own background get white, so the buttons beneath do not show
                // through the content.
                view.setBackgroundColor(Color.WHITE);
            }
        }

        View getContent() {
            return front.getChildCount() == 0 ? null : front.getChildAt(0);
        }

        float clamp(float x) {
            // A 240 px right strip in a 1080 px row gives a left limit of -240, or -1320 with
            // wannaOver; a side with no buttons stays at 0.
            float over = menu.isWannaOver() ? getWidth() : 0;
            float min = rightWidth == 0 ? 0 : -rightWidth - over;
            float max = leftWidth == 0 ? 0 : leftWidth + over;
            return Math.max(min, Math.min(max, x));
        }
    }

    /**
     * Hands on the list's adapter, putting each of its rows in an ItemLayout.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter wrapped;

        MenuAdapter(ListAdapter wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return wrapped;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = wrapped.getItemViewType(position);
            ItemLayout row = convertView instanceof ItemLayout && ((ItemLayout) convertView).viewType == viewType
                    ? (ItemLayout) convertView : new ItemLayout(getContext(), menuFor(position), viewType);
            // The caller's adapter binds into the front container and can reuse the view it last
            // returned there.
            View content = wrapped.getView(position, row.getContent(), row.front);
            row.setContent(content);
            // The tag is copied so code reading a tag from the list's child sees the caller's tag.
            row.setTag(content.getTag());
            // Every bind shows the row shut, so rebinding the open position also forgets that it
            // is open.
            if (position == openedPosition) {
                openedPosition = INVALID_POSITION;
            }
            row.position = position;
            // Stops any snap left running on a recycled row before zeroing; otherwise the
            // animation would carry the old item's offset over.
            row.front.animate().cancel();
            row.front.setTranslationX(0);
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
            // Observers go straight to the caller's adapter, so its notifyDataSetChanged refreshes
            // the list as well as reaching dataSetObserver.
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

    public interface OnListItemClickListener {
        void onListItemClick(View v, int position);
    }

    public interface OnListItemLongClickListener {
        void onListItemLongClick(View view, int position);
    }

    public interface OnMenuItemClickListener {
        /**
         * @param itemPosition   行的位置
         * @param buttonPosition 按钮在该方向按钮中的位置
         * @param direction      MenuItem.DIRECTION_LEFT 或 DIRECTION_RIGHT
         * @return MENU_ITEM_NOTHING、MENU_ITEM_SCROLL_BACK 或 MENU_ITEM_DELETE
         */
        int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction);
    }
}
