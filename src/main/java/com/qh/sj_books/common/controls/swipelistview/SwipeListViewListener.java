package com.qh.sj_books.common.controls.swipelistview;

/**
 * Listener for item changes of swipe list
 */
public interface SwipeListViewListener {

    /**
     * Called when open animation finishes
     *
     * @param position  Position of opened item
     * @param toRight   If should be opened toward the right
     */
    void onOpened(int position, boolean toRight);

    /**
     * Called when close animation finishes
     *
     * @param position  Position of opened item
     * @param fromRight If should be closed from the right
     */
    void onClosed(int position, boolean fromRight);

    /**
     * Called when the user clicks the front view
     *
     * @param position The position that was clicked
     */
    void onClickFrontView(int position);

    /**
     * Called when the user clicks the back view
     *
     * @param position The position that was clicked
     */
    void onClickBackView(int position);

    /**
     * Called when open animation starts
     *
     * @param position Position of opened item
     * @param action   Current action
     * @param right    If should be opened toward the right
     */
    void onStartOpen(int position, int action, boolean right);

    /**
     * Called when close animation starts
     *
     * @param position   Position of closed item
     * @param rightAfter If should be closed toward the right after it had started open to the right
     */
    void onStartClose(int position, boolean rightAfter);

    /**
     * Called when an item setup a choice (Check, notCheck)
     *
     * @param position The position that setup the choice
     * @param selected If item is selected or not
     */
    void onChoiceChanged(int position, boolean selected);

    /**
     * Called when the user enters in choice mode. When this happens you need to setup the action toolBar or hide buttons
     */
    void onChoiceStarted();

    /**
     * Called when all choices are removed. When this happens you need to recover the action toolBar or show buttons
     */
    void onChoiceEnded();

    /**
     * Called when is starting user change. Maybe you need to add
     * a header view, a SectionIndexer o whatever.
     */
    void onListChanged();

    /**
     * Called when the user is in motion. Maybe you need to change
     * the visibility of a view or whatever.
     *
     * @param position  Position of item
     * @param x         Current x translation in screen coord
     */
    void onMove(int position, float x);

    /**
     * This method will be invoked to change the @SwipeMode
     *
     * @param position position of the item
     */
    int onChangeSwipeMode(int position);

    /**
     * Called when list is in last position.
     */
    void onLastListItem();

    /**
     * Called when list is in first position.
     */
    void onFirstListItem();

    /**
     * Called when dismiss is checked
     *
     * @param reverseSortedPositions All dismissed positions
     */
    void onDismiss(int[] reverseSortedPositions);
    
}
