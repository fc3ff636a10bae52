/*
 * Connects the activity's toolbar and lvEdit fields to the views with ids toolbar and lv_edit, and
 * fails with the quoted field name when either view is absent; unbind sets both fields back to
 * null.
 */
package com.qh.sj_books.handover_station.tldb.activity.edit;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class TelegraphEditActivity$$ViewBinder<T extends TelegraphEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
    target.lvEdit = finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvEdit = null;
  }
}
