/*
 * Binds the edit screen's toolbar and list view to the activity's fields by resource id, using
 * findRequiredView so a missing view fails the bind, and clears both fields on unbind.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.meal.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class MealFoodDestineEditActivity$$ViewBinder<T extends com.qh.sj_books.crew_order.car_food_destine.activity.meal.detail.MealFoodDestineEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
    target.lvEdit = (ListView) finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the layout's views.
    target.toolbar = null;
    target.lvEdit = null;
  }
}
