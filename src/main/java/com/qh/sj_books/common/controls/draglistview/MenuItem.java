/*
 * Describes one swipe button and never changes once built. Builder setters return the builder for
 * chaining, and build copies the current values, so one builder can make several items. Width is
 * applied in pixels and text size in sp by SlideAndDragListView.
 */
package com.qh.sj_books.common.controls.draglistview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * 滑动菜单的一个按钮。direction 为 DIRECTION_LEFT（-1）时按钮在行的右端，行向左滑出；
 * 为 DIRECTION_RIGHT（1）时在左端，行向右滑出。
 */
public class MenuItem {

    /**
     * SlideAndDragListView asks only for these two values, so an item with any other direction is
     * never shown.
     */
    public static final int DIRECTION_LEFT = -1;
    public static final int DIRECTION_RIGHT = 1;

    private final int width;
    private final Drawable background;
    private final int direction;
    private final String text;
    private final int textColor;
    private final int textSize;
    private final Drawable icon;

    /**
     * Copies every builder field, so later builder calls do not alter this item.
     */
    private MenuItem(Builder builder) {
        width = builder.width;
        background = builder.background;
        direction = builder.direction;
        text = builder.text;
        textColor = builder.textColor;
        textSize = builder.textSize;
        icon = builder.icon;
    }

    public int getWidth() {
        return width;
    }

    public Drawable getBackground() {
        return background;
    }

    public int getDirection() {
        return direction;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Drawn above the label at its intrinsic size.
     */
    public Drawable getIcon() {
        return icon;
    }

    public static class Builder {
        /**
         * Defaults are a 120 px width, black 14 sp text, an empty label, no background or icon,
         * and placement at the right end.
         */
        private int width = 120;
        private Drawable background = null;
        private int direction = DIRECTION_LEFT;
        private String text = "";
        private int textColor = Color.BLACK;
        private int textSize = 14;
        private Drawable icon = null;

        /**
         * @param width 按钮宽度（px）
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setBackground(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * @param textSize sp
         */
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public MenuItem build() {
            return new MenuItem(this);
        }
    }
}
