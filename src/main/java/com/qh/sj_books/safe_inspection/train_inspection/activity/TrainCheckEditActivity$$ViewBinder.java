/*
 * Binds the check edit screen's toolbar and list view from the given source into the target
 * activity's fields, failing when either view is missing, and clears both fields again on unbind
 * so the activity stops holding them.
 */
package com.qh.sj_books.safe_inspection.train_inspection.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class TrainCheckEditActivity$$ViewBinder<T extends TrainCheckEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
