/*
 * Fills the activity's toolbar and list view fields from the given source in bind, and unbind sets
 * both fields back to null so the activity no longer holds those views.
 */
package com.qh.sj_books.food_issued_or.home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class IssueHomeActivity$$ViewBinder<T extends IssueHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_home_issue, "field 'lvHomeIssue'");
    target.lvHomeIssue = finder.castView(view, R.id.lv_home_issue, "field 'lvHomeIssue'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvHomeIssue = null;
  }
}
