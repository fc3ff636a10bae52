/*
 * Looks up the toolbar and the meal list in the given source and stores them in the activity's
 * fields. Either lookup fails with the quoted field name if its id is missing from the layout, and
 * unbinding clears both fields.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.meal.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class MealFoodDestineActivity$$ViewBinder<T extends com.qh.sj_books.crew_order.car_food_destine.activity.meal.main.MealFoodDestineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_car_meal_food, "field 'lvCarFood'");
    target.lvCarFood = finder.castView(view, R.id.lv_car_meal_food, "field 'lvCarFood'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views.
    target.toolbar = null;
    target.lvCarFood = null;
  }
}
