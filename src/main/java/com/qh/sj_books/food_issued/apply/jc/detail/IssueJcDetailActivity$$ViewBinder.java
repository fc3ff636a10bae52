/*
 * Binds the toolbar and lv_issue_jc views from the source to the target activity's fields, and
 * clears both fields on unbind.
 */
package com.qh.sj_books.food_issued.apply.jc.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class IssueJcDetailActivity$$ViewBinder<T extends IssueJcDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the view is missing, and its message names the field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_issue_jc, "field 'lvIssueJc'");
    target.lvIssueJc = finder.castView(view, R.id.lv_issue_jc, "field 'lvIssueJc'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvIssueJc = null;
  }
}
