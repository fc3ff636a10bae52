/*
 * Wires the JcMenuDialog layout to its fields for ButterKnife. bind looks up each required view by
 * id, casts it to the field's type, stores it on the dialog, and routes confirm-button clicks to
 * onViewClicked. unbind clears the same fields, so the dialog keeps no views after its view is
 * gone.
 */
package com.qh.sj_books.food_issued.apply.main.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qh.sj_books.R;

public class JcMenuDialog$$ViewBinder<T extends JcMenuDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the bound
    // layout, so every id listed here must exist there.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // The debouncing listener drops a repeat click that arrives before the previous one was
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_train_code, "field 'edtTrainCode'");
    target.edtTrainCode = finder.castView(view, R.id.edt_train_code, "field 'edtTrainCode'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.edt_yxqd, "field 'edtYxqd'");
    target.edtYxqd = finder.castView(view, R.id.edt_yxqd, "field 'edtYxqd'");
  }

  @Override
  public void unbind(T target) {
    target.btnSure = null;
    target.edtTrainCode = null;
    target.radioGroup = null;
    target.edtYxqd = null;
  }
}
