/*
 * ButterKnife binder that assigns the deduction edit screen's toolbar and list view from the
 * layout to the activity's fields and nulls them on unbind.
 */
package com.qh.sj_books.clean_manage.food_server.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class FoodServerDeductionEditActivity$$ViewBinder<T extends com.qh.sj_books.clean_manage.food_server.activity.FoodServerDeductionEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The list uses the id lv_fire_inspection_edit, so activity_common_edit must contain a view
    // with that id or binding fails.
    view = finder.findRequiredView(source, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
    target.lvFireInspectionEdit = finder.castView(view, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvFireInspectionEdit = null;
  }
}
