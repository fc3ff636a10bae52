/*
 * Binds the activity's toolbar and list view fields to their layout views, and clears both on
 * unbind. Each lookup is required, so a layout missing either id fails during bind instead of
 * leaving a null field.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.clean.sd;

import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class SdCleanActivity$$ViewBinder<T extends com.qh.sj_books.clean_manage.carclean.zd.dn.clean.sd.SdCleanActivity> implements ButterKnife.ViewBinder<T> {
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
    target.toolbar = null;
    target.lvEdit = null;
  }
}
