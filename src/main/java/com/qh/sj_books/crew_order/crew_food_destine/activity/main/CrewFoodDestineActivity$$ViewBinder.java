/*
 * Looks up the toolbar and the crew-food list by resource id in the source and assigns them to the
 * target activity's fields. findRequiredView fails when an id is missing, and unbind nulls both
 * fields so the activity no longer holds the views.
 */
package com.qh.sj_books.crew_order.crew_food_destine.activity.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class CrewFoodDestineActivity$$ViewBinder<T extends CrewFoodDestineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_crew_food, "field 'lvCrewFood'");
    target.lvCrewFood = finder.castView(view, R.id.lv_crew_food, "field 'lvCrewFood'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvCrewFood = null;
  }
}
