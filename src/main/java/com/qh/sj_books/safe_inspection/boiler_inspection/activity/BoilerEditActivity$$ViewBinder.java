/*
 * Wires BoilerEditActivity's view fields to its layout: bind finds toolbar, lv_check_edit and
 * lv_edit in source and casts each into the matching field, and unbind clears the same three
 * fields.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class BoilerEditActivity$$ViewBinder<T extends com.qh.sj_books.safe_inspection.boiler_inspection.activity.BoilerEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is missing, instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_check_edit, "field 'lvCheckEdit'");
    // castView casts to the field's declared type, here the SwipeListView that holds the detail
    // rows.
    target.lvCheckEdit = finder.castView(view, R.id.lv_check_edit, "field 'lvCheckEdit'");
    view = finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
    target.lvEdit = finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvCheckEdit = null;
    target.lvEdit = null;
  }
}
