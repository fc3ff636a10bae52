/*
 * Butter Knife binder for RecordActivity. bind finds the toolbar and the swipe list by id in the
 * source and stores them in the activity's package-visible fields; unbind sets both back to null.
 */
package com.qh.sj_books.handover_station.kyjl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_passenger, "field 'lvPassenger'");
    target.lvPassenger = finder.castView(view, R.id.lv_passenger, "field 'lvPassenger'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvPassenger = null;
  }
}
