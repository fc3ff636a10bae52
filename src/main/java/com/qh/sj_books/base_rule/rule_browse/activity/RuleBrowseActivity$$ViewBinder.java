/*
 * Attaches the rules list and the toolbar from the layout to RuleBrowseActivity's lvRules and
 * toolbar fields, looking each up by id and casting it to the field's type.
 */
package com.qh.sj_books.base_rule.rule_browse.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class RuleBrowseActivity$$ViewBinder<T extends com.qh.sj_books.base_rule.rule_browse.activity.RuleBrowseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so both views
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.lv_rules, "field 'lvRules'");
    target.lvRules = finder.castView(view, R.id.lv_rules, "field 'lvRules'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears both fields so the target no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.lvRules = null;
    target.toolbar = null;
  }
}
