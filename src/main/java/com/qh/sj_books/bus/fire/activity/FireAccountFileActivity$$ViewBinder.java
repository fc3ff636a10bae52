/*
 * Assigns the activity's lvRules and toolbar fields from the views with ids lv_rules and toolbar,
 * and clears both fields on unbind.
 */
package com.qh.sj_books.bus.fire.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class FireAccountFileActivity$$ViewBinder<T extends FireAccountFileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the field in its message.
    view = finder.findRequiredView(source, R.id.lv_rules, "field 'lvRules'");
    // castView converts each found view to the type of the field it fills.
    target.lvRules = finder.castView(view, R.id.lv_rules, "field 'lvRules'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.lvRules = null;
    target.toolbar = null;
  }
}
