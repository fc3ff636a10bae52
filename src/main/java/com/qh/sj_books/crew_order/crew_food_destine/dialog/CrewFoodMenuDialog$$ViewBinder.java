/*
 * Binds CrewFoodMenuDialog's views from an inflated layout: each required view is looked up by id,
 * cast and stored in its target field. The three clickable views get listeners that forward taps
 * to the dialog, edt_unit and btn_sure calling onViewClicked(View) and btn_cancle the no-argument
 * overload. unbind clears all four fields so the dialog drops its view references.
 */
package com.qh.sj_books.crew_order.crew_food_destine.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qh.sj_books.R;

public class CrewFoodMenuDialog$$ViewBinder<T extends CrewFoodMenuDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the text names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.edt_unit, "field 'edtUnit' and method 'onViewClicked'");
    target.edtUnit = finder.castView(view, R.id.edt_unit, "field 'edtUnit'");
    // The debouncing listener drops rapid repeat clicks, so one quick double tap calls the dialog
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = finder.castView(view, R.id.btn_cancle, "field 'btnCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_view, "field 'llBottomView'");
    target.llBottomView = finder.castView(view, R.id.ll_bottom_view, "field 'llBottomView'");
  }

  @Override public void unbind(T target) {
    target.edtUnit = null;
    target.btnSure = null;
    target.btnCancle = null;
    target.llBottomView = null;
  }
}
