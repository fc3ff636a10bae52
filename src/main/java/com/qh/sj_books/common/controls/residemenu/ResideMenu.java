/*
 * Slide-aside menu that places itself between an activity's window and its content. The inflated
 * menu layout (head area, menu list, setting and share entries) sits underneath, and the
 * activity's content lies on top. Opening moves the content right by the view width times
 * translateXParam with a 250 ms animation, closing moves it back to 0, and isOpened records which
 * state was last requested. All touches pass through dispatchTouchEvent, which turns horizontal
 * drags into content movement and taps on the moved content into closing before anything reaches
 * the children.
 */
package com.qh.sj_books.common.controls.residemenu;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qh.sj_books.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑菜单：attachToActivity 把界面内容放在菜单之上；打开时内容向右移开
 * （屏幕宽度 × translateXParam），露出左侧的头部、两级菜单和设置、分享。
 * 在内容上向右滑动打开，向左滑动或点击内容关闭。
 */
public class ResideMenu extends FrameLayout implements View.OnClickListener {

    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    private final FrameLayout layoutHead;
    private final FrameLayout layoutMenu;
    private ResideMenuView menuView = null;
    private View viewActivity = null;

    /**
     * 0.85 of the width, e.g. an open offset of 918 px on a view 1080 px wide.
     */
    private float translateXParam = 0.85F;
    private boolean isOpened = false;
    private final List<Integer> disabledSwipeDirection = new ArrayList<>();
    private OnMenuListener menuListener = null;
    private SettingLayoutListener settingListener = null;
    private OnMenuitemSelectedListener menuitemSelectedListener = null;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging = false;
    /**
     * Stays true for the whole gesture when it began on the pushed-aside content while the menu
     * was open; such gestures never reach the children.
     */
    private boolean touchOnContent = false;

    public ResideMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The menu layout is inflated first, so the content added later by attachToActivity is
        // drawn above it.
        LayoutInflater.from(context).inflate(R.layout.residemenu, this, true);
        layoutHead = (FrameLayout) findViewById(R.id.layout_head);
        layoutMenu = (FrameLayout) findViewById(R.id.layout_menu);
        findViewById(R.id.txt_setting).setOnClickListener(this);
        findViewById(R.id.txt_share).setOnClickListener(this);
    }

    /**
     * 把 activity 的内容移到菜单之上
     */
    public void attachToActivity(Activity activity) {
        ViewGroup viewDecor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child holds the activity's content. It is removed before being added
        // here, since a view can have only one parent.
        viewActivity = viewDecor.getChildAt(0);
        viewDecor.removeViewAt(0);
        // Content without a background would let the menu show through it, so it gets the theme's
        // window background.
        if (viewActivity.getBackground() == null) {
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            viewActivity.setBackground(a.getDrawable(0));
            a.recycle();
        }
        addView(viewActivity, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Put back at index 0 of the decor, where the content was, filling the window.
        viewDecor.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 菜单背景
     *
     * @param resId 颜色或图片资源
     */
    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * 设置菜单项（direction 只有左侧菜单）
     */
    public void addMenuItem(List<ResideMenuItemInfo> items, int direction) {
        // The direction argument does not choose a side: each call replaces the menu list with a
        // new one built from items.
        menuView = new ResideMenuView(getContext(), items);
        menuView.setMenuitemSelectedListener(itemSelected);
        layoutMenu.removeAllViews();
        layoutMenu.addView(menuView);
    }

    /**
     * 设置头部视图
     */
    public void addMenuInfo(View headView) {
        layoutHead.removeAllViews();
        layoutHead.addView(headView);
    }

    public void setMenuitemSelectedListener(OnMenuitemSelectedListener listener) {
        menuitemSelectedListener = listener;
    }

    public void setMenuListener(OnMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setSettingListener(SettingLayoutListener settingListener) {
        this.settingListener = settingListener;
    }

    /**
     * @param translateXParam 打开时内容移开的宽度占屏幕宽度的比例
     */
    public void setTranslateXParam(float translateXParam) {
        this.translateXParam = translateXParam;
    }

    /**
     * 禁止滑动打开某侧的菜单
     *
     * @param direction DIRECTION_LEFT 或 DIRECTION_RIGHT
     */
    public void setSwipeDirectionDisable(int direction) {
        disabledSwipeDirection.add(direction);
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void openMenu(int direction) {
        isOpened = true;
        moveContent(getOpenTranslation());
        if (menuListener != null) {
            menuListener.openMenu();
        }
    }

    public void closeMenu() {
        isOpened = false;
        moveContent(0);
        if (menuListener != null) {
            menuListener.closeMenu();
        }
    }

    private float getOpenTranslation() {
        // Uses this view's width, which is 0 until it has been laid out.
        return getWidth() * translateXParam;
    }

    private void moveContent(float x) {
        if (viewActivity != null) {
            // Cancelling first keeps a running open or close from fighting the new movement.
            viewActivity.animate().cancel();
            viewActivity.animate().translationX(x).setDuration(250);
        }
    }

    @Override
    public void onClick(View v) {
        if (settingListener == null) {
            return;
        }
        if (v.getId() == R.id.txt_setting) {
            settingListener.clickSetting();
        } else if (v.getId() == R.id.txt_share) {
            settingListener.clickShare();
        }
    }

    /**
     * 选中最后一级菜单时先关闭菜单
     */
    private final OnMenuitemSelectedListener itemSelected = new OnMenuitemSelectedListener() {
        @Override
        public void itemSelected(int fPosition, int sPosition, ResideMenuItemInfo fResideMenuItemInfo,
                                 ResideMenuItemInfo sResideMenuItemInfo) {
            // The menu closes before the outer listener hears about the item.
            closeMenu();
            if (menuitemSelectedListener != null) {
                menuitemSelectedListener.itemSelected(fPosition, sPosition, fResideMenuItemInfo, sResideMenuItemInfo);
            }
        }
    };

    /**
     * activity 的触摸事件都经过这里：横向拖动内容打开或关闭菜单，菜单打开时点击内容关闭菜单
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (viewActivity == null) {
            return super.dispatchTouchEvent(ev);
        }
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = ev.getY();
                dragging = false;
                startTranslation = viewActivity.getTranslationX();
                // A touch counts as on the content only when the menu is open and it lands at or
                // right of the content's shifted left edge; touches left of that edge go to the
                // menu.
                touchOnContent = isOpened && x >= startTranslation;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                // A drag starts once the finger has moved more than the touch slop, more sideways
                // than up or down, and in the useful direction: leftward when open, or rightward
                // when closed unless swipes for DIRECTION_LEFT were disabled.
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && (isOpened ? dx < 0 : dx > 0 && !disabledSwipeDirection.contains(DIRECTION_LEFT))) {
                    dragging = true;
                    // Children get an ACTION_CANCEL copy, so a press they already started, such as
                    // a pending click, is dropped once the drag takes over.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    viewActivity.animate().cancel();
                    // Follows the finger from where the content started, clamped between closed
                    // (0) and fully open. With an open offset of 918 and dx of -300, the content
                    // sits at 618.
                    viewActivity.setTranslationX(Math.max(0, Math.min(getOpenTranslation(), startTranslation + dx)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // Releasing past half the open offset (459 of 918) finishes opening; otherwise
                    // the menu closes.
                    if (viewActivity.getTranslationX() > getOpenTranslation() / 2) {
                        openMenu(DIRECTION_LEFT);
                    } else {
                        closeMenu();
                    }
                    return true;
                }
                if (touchOnContent) {
                    // A tap on the content while the menu is open closes it and is consumed.
                    closeMenu();
                    return true;
                }
                break;
            default:
                break;
        }
        // 菜单打开时内容不接收触摸
        return touchOnContent || super.dispatchTouchEvent(ev);
    }

    /**
     * 菜单打开、关闭
     */
    public interface OnMenuListener {
        void openMenu();

        void closeMenu();
    }

    /**
     * 菜单项选中
     */
    public interface OnMenuitemSelectedListener {
        /**
         * @param fPosition           一级菜单位置
         * @param sPosition           二级菜单位置，没有二级菜单时为 -1
         * @param fResideMenuItemInfo 一级菜单
         * @param sResideMenuItemInfo 二级菜单，没有时为 null
         */
        void itemSelected(int fPosition, int sPosition, ResideMenuItemInfo fResideMenuItemInfo,
                          ResideMenuItemInfo sResideMenuItemInfo);
    }

    /**
     * 设置、分享
     */
    public interface SettingLayoutListener {
        void clickSetting();

        void clickShare();
    }
}
