/*
 * Binds the edit screen's toolbar and list to the activity's fields by resource id and clears them
 * on unbind. A missing view or one of the wrong type makes bind fail, so the layout must contain
 * both ids.
 */
package com.qh.sj_books.bus.crew.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class CrewReporterEditActivity$$ViewBinder<T extends com.qh.sj_books.bus.crew.activity.CrewReporterEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
    target.lvFireInspectionEdit = (ListView) finder.castView(view, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
  }

  /**
   * Nulls both fields so the activity no longer holds the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvFireInspectionEdit = null;
  }
}
