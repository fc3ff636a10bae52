/*
 * Binds the train edit screen's toolbar and list view fields to views in its layout, and clears
 * both fields on unbind.
 */
package com.qh.sj_books.bus.crew.activity.train;

import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class CrewReporterTrainEditActivity$$ViewBinder<T extends CrewReporterTrainEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // If the layout has no view with this id, findRequiredView stops with an error naming the
    // field, instead of leaving lvFireInspectionEdit null.
    view = finder.findRequiredView(source, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
    target.lvFireInspectionEdit = finder.castView(view, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvFireInspectionEdit = null;
  }
}
