/*
 * Connects the edit screen's toolbar and list view fields to their layout views by id, and clears
 * both references again on unbind.
 */
package com.qh.sj_books.clean_manage.mobile_manage.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class MobileManageEditActivity$$ViewBinder<T extends com.qh.sj_books.clean_manage.mobile_manage.activity.MobileManageEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, so a layout lacking either id makes binding fail with
    // the quoted field description.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
    target.lvFireInspectionEdit = finder.castView(view, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the target's references to the views.
    target.toolbar = null;
    target.lvFireInspectionEdit = null;
  }
}
