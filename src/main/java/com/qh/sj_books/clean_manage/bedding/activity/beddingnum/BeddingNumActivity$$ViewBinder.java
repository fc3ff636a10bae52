/*
 * Binds BeddingNumActivity's toolbar and exListView fields to the views with ids toolbar and
 * exListView. It uses ButterKnife's required-view lookup, which raises an error if either view is
 * absent from the layout; unbind sets both fields back to null.
 */
package com.qh.sj_books.clean_manage.bedding.activity.beddingnum;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class BeddingNumActivity$$ViewBinder<T extends BeddingNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error message raised when the view cannot be found.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.exListView, "field 'exListView'");
    target.exListView = finder.castView(view, R.id.exListView, "field 'exListView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.exListView = null;
  }
}
