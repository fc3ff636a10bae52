/*
 * Binds the toolbar and the list view from the activity's layout into the activity's fields, and
 * clears them again. bind looks up each id as a required view and casts it to the field's type.
 * unbind sets both fields back to null.
 */
package com.qh.sj_books.food_issued.apply.fk;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class IssueFkActivity$$ViewBinder<T extends com.qh.sj_books.food_issued.apply.fk.IssueFkActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_issue_info_fk, "field 'lvIssue'");
    target.lvIssue = finder.castView(view, R.id.lv_issue_info_fk, "field 'lvIssue'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvIssue = null;
  }
}
