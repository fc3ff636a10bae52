/*
 * Connects the toolbar and lvEdit fields of the activity to views looked up by id in the bound
 * source, and sets them back to null on unbind. findRequiredView fails on a missing id rather than
 * leaving a field null.
 */
package com.qh.sj_books.food_issued.apply.main.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class IssueApplyDetailActivity$$ViewBinder<T extends IssueApplyDetailActivity> implements ButterKnife.ViewBinder<T> {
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
    // Dropping both references stops the target from holding views after it is unbound.
    target.toolbar = null;
    target.lvEdit = null;
  }
}
