/*
 * Looks up the toolbar and list views by id in the given source and assigns them to the activity's
 * bound fields. ButterKnife's required lookup fails with the quoted field name when a view is
 * absent. unbind clears both fields.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class CarFoodDestineActivity$$ViewBinder<T extends CarFoodDestineActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_car_food, "field 'lvCarFood'");
        target.lvCarFood = finder.castView(view, R.id.lv_car_food, "field 'lvCarFood'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.lvCarFood = null;
    }
}
