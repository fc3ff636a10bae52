/*
 * Binds the train list screen's toolbar and swipe list to views in its layout on bind, and nulls
 * both fields on unbind.
 */
package com.qh.sj_books.bus.crew.activity.train;

import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class CrewReporterTrainActivity$$ViewBinder<T extends CrewReporterTrainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
    // castView casts to the field's declared type, which is SwipeListView for lvCommon.
    target.lvCommon = finder.castView(view, R.id.lv_common, "field 'lvCommon'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvCommon = null;
  }
}
