/*
 * Looks up the toolbar and the list view by id in the source and assigns them to the activity's
 * fields; findRequiredView fails when either id is absent. unbind sets both fields back to null,
 * so the activity no longer holds the views.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.meal_re;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class Meal_reActivity$$ViewBinder<T extends Meal_reActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
    target.lvEdit = finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvEdit = null;
  }
}
