/*
 * Shows a popup list of icon-and-text rows at a screen point and reports which row was tapped.
 * Entries come into menuItems from either inflate, which parses a menu XML resource, or items,
 * which takes a ready list. Each call to show rebuilds every row from menuItems, measures the
 * whole list, and pulls the point inward so the popup fits on the screen. A tap on a row first
 * dismisses the popup, then passes the row's index in menuItems to the listener. One of the two
 * loaders should run before show, since the width it sets is the one show uses.
 */
package com.qh.sj_books.common.controls.floatmenu;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 浮动菜单：在触摸点弹出的一列菜单项（图标 + 文字），点击一项后关闭并回调该项的位置。
 * 菜单项来自 menu 资源（inflate）或 MenuItem 列表（items）。
 */
public class FloatMenu extends PopupWindow {

    /**
     * Namespace URI for the android: attributes read from the menu XML.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Activity activity;
    private final List<MenuItem> menuItems = new ArrayList<>();
    /**
     * Popup width in px, set by the last inflate or items call; 0 or less means the width wraps
     * the content.
     */
    private int itemWidth = 0;
    private OnItemClickListener onItemClickListener = null;

    public FloatMenu(Activity activity) {
        super(activity);
        this.activity = activity;
        // Being focusable and outside-touchable, with a background set, lets a touch outside the
        // popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * 从 menu 资源读取菜单项（id、icon、title）
     *
     * @param menuRes   menu 资源
     * @param itemWidth 菜单宽度（px）
     */
    public void inflate(int menuRes, int itemWidth) {
        this.itemWidth = itemWidth;
        // Clearing first makes a repeated inflate replace the entries instead of appending to
        // them.
        menuItems.clear();
        XmlResourceParser parser = activity.getResources().getXml(menuRes);
        try {
            // Every <item> start tag becomes an entry, at any depth; other tags such as group or
            // menu only move the parser on.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    MenuItem item = new MenuItem();
                    // getAttributeResourceValue returns the given default 0 when the attribute is
                    // missing, so missing id and icon are stored as 0.
                    item.setId(parser.getAttributeResourceValue(ANDROID_NS, "id", 0));
                    item.setItemResId(parser.getAttributeResourceValue(ANDROID_NS, "icon", 0));
                    // A title written as @string/... yields a resource id; a literal title gives 0
                    // here and is read as raw text instead, which is null when the attribute is
                    // absent.
                    int titleRes = parser.getAttributeResourceValue(ANDROID_NS, "title", 0);
                    item.setItem(titleRes != 0 ? activity.getString(titleRes)
                            : parser.getAttributeValue(ANDROID_NS, "title"));
                    menuItems.add(item);
                }
            }
        } catch (Exception e) {
            // Any parse or I/O error is rethrown with the resource id, and entries added before
            // the error stay in menuItems.
            throw new IllegalArgumentException("menu resource " + menuRes, e);
        } finally {
            // Runs on success and on failure, so the parser is always closed.
            parser.close();
        }
    }

    /**
     * 使用给定的菜单项
     */
    public void items(List<MenuItem> items, int itemWidth) {
        this.itemWidth = itemWidth;
        menuItems.clear();
        // Copies the element references into the internal list, so later adds or removes on the
        // caller's list do not change this menu.
        menuItems.addAll(items);
    }

    public List<MenuItem> getMenuItems() {
        // Returns the internal list itself; edits to it show up the next time show rebuilds the
        // rows.
        return menuItems;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 在屏幕坐标 point 处弹出（靠近屏幕边缘时向内移）
     */
    public void show(Point point) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // 10 dp is converted to px, for example 20 px at density 2.
        int padding = dp(10);
        for (int i = 0; i < menuItems.size(); i++) {
            // Copied into a final local so each row's click listener keeps its own index.
            final int position = i;
            MenuItem menuItem = menuItems.get(i);
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            // Icon id 0 means no icon, so the row holds only the text.
            if (menuItem.getItemResId() != 0) {
                ImageView icon = new ImageView(activity);
                icon.setImageResource(menuItem.getItemResId());
                row.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
            }
            TextView text = new TextView(activity);
            text.setText(menuItem.getItem());
            text.setTextColor(Color.BLACK);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setPadding(padding, 0, 0, 0);
            row.addView(text);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after show is
                    // still called.
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(v, position);
                    }
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(content);
        setWidth(itemWidth > 0 ? itemWidth : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup has not been laid out yet, so it is measured by hand to learn its size for the
        // clamp below: an exact width when itemWidth is set, otherwise as wide as it wants.
        content.measure(View.MeasureSpec.makeMeasureSpec(itemWidth > 0 ? itemWidth : 0,
                itemWidth > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Keeps the right edge on screen: with a 1080 px screen, a 400 px menu and point.x 900, x
        // becomes min(900, 680) = 680; a menu wider than the screen gets x = 0.
        int x = Math.max(0, Math.min(point.x, metrics.widthPixels - content.getMeasuredWidth()));
        int y = Math.max(0, Math.min(point.y, metrics.heightPixels - content.getMeasuredHeight()));
        // With TOP|START gravity, x and y are offsets from the top-left corner of the activity's
        // window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, x, y);
    }

    /**
     * Converts dp to px with the current display density, truncating the fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    /**
     * Receives the tapped row view and its index in menuItems.
     */
    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
