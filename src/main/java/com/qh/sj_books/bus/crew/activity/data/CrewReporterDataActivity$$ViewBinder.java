/*
 * Uses ButterKnife's finder to look up the toolbar and list view in the source by id, casts each
 * one and stores it in the target activity's fields; unbind sets both fields back to null.
 */
package com.qh.sj_books.bus.crew.activity.data;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class CrewReporterDataActivity$$ViewBinder<T extends CrewReporterDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent from the source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
    target.lvCommon = finder.castView(view, R.id.lv_common, "field 'lvCommon'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvCommon = null;
  }
}
