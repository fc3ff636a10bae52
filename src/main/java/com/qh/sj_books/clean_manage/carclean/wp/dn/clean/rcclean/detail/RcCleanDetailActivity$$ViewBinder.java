/*
 * Connects RcCleanDetailActivity's toolbar and lvEdit fields to the views with ids toolbar and
 * lv_edit in the given source, casting each to its field type; findRequiredView fails if either id
 * is missing from the layout.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.clean.rcclean.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class RcCleanDetailActivity$$ViewBinder<T extends com.qh.sj_books.clean_manage.carclean.wp.dn.clean.rcclean.detail.RcCleanDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
    target.lvEdit = finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
  }

  /**
   * Clears both fields so the activity keeps no view references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvEdit = null;
  }
}
