/*
 * Connects the edit activity's two annotated view fields to views found in a given source: bind
 * looks up the toolbar and the edit list by resource id and casts them into the target's fields,
 * and unbind sets both fields back to null so the target no longer holds the views.
 */
package com.qh.sj_books.clean_manage.food_server.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class FoodServerEditActivity$$ViewBinder<T extends FoodServerEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
    target.lvFireInspectionEdit = finder.castView(view, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvFireInspectionEdit = null;
  }
}
