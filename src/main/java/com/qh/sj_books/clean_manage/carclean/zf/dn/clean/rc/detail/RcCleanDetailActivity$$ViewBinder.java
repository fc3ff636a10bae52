/*
 * Looks up the toolbar and the list view in the source by resource id and assigns them to the
 * activity's toolbar and lvEdit fields, with findRequiredView failing if either view is missing.
 * unbind clears both fields so the activity no longer holds those views.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.clean.rc.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class RcCleanDetailActivity$$ViewBinder<T extends RcCleanDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
