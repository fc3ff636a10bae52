/*
 * Binds the activity's toolbar and lvEdit fields to the views with ids toolbar and lv_edit through
 * ButterKnife's Finder, and nulls both fields on unbind.
 */
package com.qh.sj_books.crew_order.crew_food_destine.activity.edit;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class CrewFoodDestineEditActivity$$ViewBinder<T extends CrewFoodDestineEditActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails when the id is missing from the layout, so binding stops here instead
    // of leaving the field null.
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
