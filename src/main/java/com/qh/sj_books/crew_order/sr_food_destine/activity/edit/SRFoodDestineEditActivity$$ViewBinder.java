/*
 * Connects the activity's toolbar and lvEdit fields to the views with ids toolbar and lv_edit, and
 * clears them again on unbind.
 */
package com.qh.sj_books.crew_order.sr_food_destine.activity.edit;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class SRFoodDestineEditActivity$$ViewBinder<T extends SRFoodDestineEditActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with an error naming the field when the layout has no view with this
    // id; castView does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

    view = finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
    target.lvEdit = finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
  }

  @Override public void unbind(T target) {
    // Setting the fields to null drops the activity's references to the views.
    target.toolbar = null;
    target.lvEdit = null;

  }
}
