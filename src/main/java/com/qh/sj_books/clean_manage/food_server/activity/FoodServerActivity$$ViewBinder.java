/*
 * ButterKnife binder that looks up the five views of the food-server list screen in its layout and
 * assigns them to the activity's fields, then clears them again on unbind.
 */
package com.qh.sj_books.clean_manage.food_server.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class FoodServerActivity$$ViewBinder<T extends com.qh.sj_books.clean_manage.food_server.activity.FoodServerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the layout, so each of these ids must
    // exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_inspection, "field 'lvInspection'");
    target.lvInspection = finder.castView(view, R.id.lv_inspection, "field 'lvInspection'");
    view = finder.findRequiredView(source, R.id.btn_insepection_check, "field 'btnInsepectionCheck'");
    target.btnInsepectionCheck = finder.castView(view, R.id.btn_insepection_check, "field 'btnInsepectionCheck'");
    view = finder.findRequiredView(source, R.id.btn_insepection_upload, "field 'btnInsepectionUpload'");
    target.btnInsepectionUpload = finder.castView(view, R.id.btn_insepection_upload, "field 'btnInsepectionUpload'");
    view = finder.findRequiredView(source, R.id.ll_bottom_view, "field 'llBottomView'");
    target.llBottomView = finder.castView(view, R.id.ll_bottom_view, "field 'llBottomView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once they are unbound, so
    // the view tree is no longer held.
    target.toolbar = null;
    target.lvInspection = null;
    target.btnInsepectionCheck = null;
    target.btnInsepectionUpload = null;
    target.llBottomView = null;
  }
}
