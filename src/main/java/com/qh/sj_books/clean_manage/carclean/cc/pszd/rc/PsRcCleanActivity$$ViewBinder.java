/*
 * Wires the toolbar and list view of a PsRcCleanActivity to its fields: bind finds each view by
 * id, reporting the field name if it is missing, and casts it to the field's type; unbind nulls
 * both fields so the views are no longer held.
 */
package com.qh.sj_books.clean_manage.carclean.cc.pszd.rc;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class PsRcCleanActivity$$ViewBinder<T extends PsRcCleanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_car_rc_clean, "field 'lvCarRcClean'");
    target.lvCarRcClean = finder.castView(view, R.id.lv_car_rc_clean, "field 'lvCarRcClean'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvCarRcClean = null;
  }
}
