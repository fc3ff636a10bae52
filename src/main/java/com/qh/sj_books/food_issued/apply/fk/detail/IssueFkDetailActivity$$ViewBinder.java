/*
 * Butter Knife view binder for the detail screen: bind finds the toolbar and the list view by
 * resource id, casts each one and stores it on the target activity, and unbind clears both fields.
 */
package com.qh.sj_books.food_issued.apply.fk.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class IssueFkDetailActivity$$ViewBinder<T extends IssueFkDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent from
    // the source.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
    target.lvEdit = (ListView) finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvEdit = null;
  }
}
