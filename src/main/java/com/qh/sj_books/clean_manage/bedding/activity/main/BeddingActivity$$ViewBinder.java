/*
 * Connects the bedding list screen's Butter Knife fields to its inflated views. bind looks up the
 * toolbar and the swipe list by resource id, casts each one and stores it on the target activity,
 * and fails if either view is missing. unbind clears both fields so the activity stops holding the
 * views.
 */
package com.qh.sj_books.clean_manage.bedding.activity.main;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class BeddingActivity$$ViewBinder<T extends com.qh.sj_books.clean_manage.bedding.activity.main.BeddingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_bedding, "field 'lvBedding'");
    target.lvBedding = finder.castView(view, R.id.lv_bedding, "field 'lvBedding'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvBedding = null;
  }
}
