/*
 * Binds the car-number dialog's views: bind finds the required edit box and confirm button in the
 * source and stores them on the target, and unbind sets both fields back to null.
 */
package com.qh.sj_books.clean_manage.carclean.common.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qh.sj_books.R;

public class CarCleanInputCxhDialog$$ViewBinder<T extends CarCleanInputCxhDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_cxh, "field 'edtCxh'");
    target.edtCxh = finder.castView(view, R.id.edt_cxh, "field 'edtCxh'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // Clicks pass through DebouncingOnClickListener, which ignores a repeat click until the
    // previous one is re-enabled, and then reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edtCxh = null;
    target.btnSure = null;
  }
}
