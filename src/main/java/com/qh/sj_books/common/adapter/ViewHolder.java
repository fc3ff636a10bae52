/*
 * Keeps one inflated row view together with a cache of its child views, stored as the row's tag so
 * that a recycled row brings its cache along. get inflates a new row or returns the holder already
 * attached to a recycled view. getView and the setters look children up by id and keep what they
 * find.
 */
package com.qh.sj_books.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表行的控件缓存，随行视图复用
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflating against parent with attachToRoot false takes the parent's layout params but
        // leaves the adapter to return the view.
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 取得行的 ViewHolder，convertView 为空时新建
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // The tag is cast unchecked, so every recycled view passed in must have been created by
        // this class.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件 id 取得控件，找到后缓存
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id is stored as null, which get treats as absent, so the lookup repeats on
            // the next call.
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 设置文字，color 为 -1 时保持原有颜色
     */
    public ViewHolder setText(int viewId, String text, int color) {
        TextView view = getView(viewId);
        view.setText(text);
        // -1 is the same int as opaque white, so asking for white text here keeps the current
        // color instead.
        if (color != -1) {
            view.setTextColor(color);
        }
        return this;
    }

    public ViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }
}
