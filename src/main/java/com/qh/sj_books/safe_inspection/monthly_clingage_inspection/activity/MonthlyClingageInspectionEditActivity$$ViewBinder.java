/*
 * Fills the edit activity's two view fields from its layout. bind looks up each required id and
 * casts the view into its field. unbind sets both fields back to null. bind needs the layout to be
 * set first, because ButterKnife's required lookup fails when a view is missing.
 */
package com.qh.sj_books.safe_inspection.monthly_clingage_inspection.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class MonthlyClingageInspectionEditActivity$$ViewBinder<T extends MonthlyClingageInspectionEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
    target.lvFireInspectionEdit = finder.castView(view, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
  }

  @Override
  public void unbind(T target) {
    // After this, the fields are null, so any later access to them fails.
    target.toolbar = null;
    target.lvFireInspectionEdit = null;
  }
}
