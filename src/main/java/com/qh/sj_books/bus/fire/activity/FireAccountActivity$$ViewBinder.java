/*
 * Binds the activity's toolbar and gvCommon fields to the views with ids toolbar and gv_common
 * found in the given source, and clears both fields again on unbind.
 */
package com.qh.sj_books.bus.fire.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.gridview.CustomGridView;

public class FireAccountActivity$$ViewBinder<T extends FireAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the message
    // names the field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.gv_common, "field 'gvCommon'");
    target.gvCommon = finder.castView(view, R.id.gv_common, "field 'gvCommon'");
  }

  @Override public void unbind(T target) {
    // Nulling both fields drops the activity's references to its views.
    target.toolbar = null;
    target.gvCommon = null;
  }
}
