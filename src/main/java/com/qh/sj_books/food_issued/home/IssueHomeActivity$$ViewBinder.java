/*
 * Connects IssueHomeActivity's toolbar and list fields to their views by id on bind and sets both
 * back to null on unbind; each lookup is required, so a missing id makes binding fail.
 */
package com.qh.sj_books.food_issued.home;

import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class IssueHomeActivity$$ViewBinder<T extends IssueHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_home_issue, "field 'lvHomeIssue'");
    target.lvHomeIssue = finder.castView(view, R.id.lv_home_issue, "field 'lvHomeIssue'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvHomeIssue = null;
  }
}
