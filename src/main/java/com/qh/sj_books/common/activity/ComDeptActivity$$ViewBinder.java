/*
 * Attaches the toolbar and the lv_com_sys list from the inflated layout to the matching fields of
 * a ComDeptActivity, and clears both fields again on unbind.
 */
package com.qh.sj_books.common.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

// Generated code from Butter Knife. Do not modify!
public class ComDeptActivity$$ViewBinder<T extends com.qh.sj_books.common.activity.ComDeptActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, so both
    // views must exist in the layout that was set before binding.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.lv_com_sys, "field 'lvComSys'");
    target.lvComSys = (ListView) finder.castView(view, R.id.lv_com_sys, "field 'lvComSys'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvComSys = null;
  }
}
