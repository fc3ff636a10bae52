/*
 * Small red pill-shaped label that floats over a corner or the centre of another view, such as a
 * message count. init sets the styling once and hides the badge. The View-taking constructor then
 * wraps the target in a FrameLayout that takes the target's old place and holds the target with
 * the badge on top. Position and margins are kept in fields, and applyLayoutParams turns them into
 * FrameLayout layout params whenever either changes. show, hide and toggle only switch visibility,
 * optionally with a short fade.
 */
package com.qh.sj_books.common.controls.menubarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：显示在目标视图一角的红色圆角小标签（消息数等）。
 * 构造时把目标视图放进一个 FrameLayout，角标叠在它上面；默认隐藏，show 显示。
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int badgePosition = POSITION_TOP_RIGHT;
    private int badgeMarginH = 0;
    private int badgeMarginV = 0;

    public BadgeView(Context context) {
        this(context, (AttributeSet) null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * @param target 要显示角标的视图
     */
    public BadgeView(Context context, View target) {
        super(context);
        init();
        applyTo(target);
    }

    private void init() {
        // Padding is horizontal only; the text size sets the height, and the 8dp corner radius
        // rounds the ends.
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(8));
        background.setColor(Color.RED);
        setBackground(background);
        // Starts hidden, so nothing is visible until show or toggle is called.
        setVisibility(GONE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void applyTo(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container = new FrameLayout(getContext());
        if (parent != null) {
            // The container takes the target's index and layout params, so the surrounding layout
            // is unchanged. The target is removed first because a view can only be added to a new
            // parent once it has none.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(container, index, params);
        }
        container.addView(target);
        // Added after the target, so the FrameLayout draws the badge over it.
        container.addView(this);
        applyLayoutParams();
    }

    private void applyLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // POSITION_TOP_RIGHT and any value not listed fall to default, which gives the top-right
        // corner.
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            default:
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        // The horizontal margin goes to both left and right, and the vertical one to both top and
        // bottom.
        params.setMargins(badgeMarginH, badgeMarginV, badgeMarginH, badgeMarginV);
        setLayoutParams(params);
    }

    /**
     * @param position POSITION_TOP_LEFT ... POSITION_CENTER
     */
    public void setBadgePosition(int position) {
        badgePosition = position;
        applyLayoutParams();
    }

    public int getBadgePosition() {
        return badgePosition;
    }

    /**
     * @param horizontal 离左右边的距离（px）
     * @param vertical   离上下边的距离（px）
     */
    public void setBadgeMargin(int horizontal, int vertical) {
        badgeMarginH = horizontal;
        badgeMarginV = vertical;
        applyLayoutParams();
    }

    public void setBadgeMargin(int margin) {
        setBadgeMargin(margin, margin);
    }

    public void show() {
        show(false);
    }

    public void show(boolean animate) {
        setVisibility(VISIBLE);
        if (animate) {
            AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
            // Fades from transparent to opaque over 200 ms once the badge is visible.
            fadeIn.setDuration(200);
            startAnimation(fadeIn);
        }
    }

    public void hide() {
        hide(false);
    }

    public void hide(boolean animate) {
        setVisibility(GONE);
        if (animate) {
            AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setDuration(200);
            startAnimation(fadeOut);
        }
    }

    /**
     * Toggling never animates, since it calls the plain show and hide.
     */
    public void toggle() {
        if (getVisibility() == VISIBLE) {
            hide();
        } else {
            show();
        }
    }
}
