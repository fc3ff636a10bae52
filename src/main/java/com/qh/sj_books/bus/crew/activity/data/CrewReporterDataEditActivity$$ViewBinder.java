/*
 * Uses ButterKnife's finder to locate the edit screen's toolbar and its list view by id, casts
 * them to the field types and assigns them to the target activity; unbind clears both fields
 * again.
 */
package com.qh.sj_books.bus.crew.activity.data;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class CrewReporterDataEditActivity$$ViewBinder<T extends CrewReporterDataEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // This list view is what the edit activity returns from getListView for its presenter to fill.
    view = finder.findRequiredView(source, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
    target.lvFireInspectionEdit = finder.castView(view, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvFireInspectionEdit = null;
  }
}
