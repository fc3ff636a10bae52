/*
 * Binds the filter dialog's views and click handlers to a FilterMenuDialog instance. bind looks up
 * each required view in the given source by resource ID, casts it into the matching target field
 * and, for the four picker icons and the confirm button, installs a listener that forwards the
 * click to the target's single onViewClicked handler. unbind later clears every field it set.
 */
package com.qh.sj_books.crew_order.crew_food_destine.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qh.sj_books.R;

public class FilterMenuDialog$$ViewBinder<T extends FilterMenuDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error raised when the ID is not found in source,
    // so a layout that lacks any of these views fails here at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.txt_food_time_title, "field 'txtFoodTimeTitle'");
    target.txtFoodTimeTitle = finder.castView(view, R.id.txt_food_time_title, "field 'txtFoodTimeTitle'");
    view = finder.findRequiredView(source, R.id.txt_start_date, "field 'txtStartDate'");
    target.txtStartDate = finder.castView(view, R.id.txt_start_date, "field 'txtStartDate'");
    // The single view variable is reused for each lookup, so setOnClickListener below must follow
    // this lookup directly; moving it would attach the handler to a different view.
    view = finder.findRequiredView(source, R.id.img_start_date, "field 'imgStartDate' and method 'onViewClicked'");
    target.imgStartDate = finder.castView(view, R.id.img_start_date, "field 'imgStartDate'");
    // ButterKnife's debouncing listener ignores extra clicks that arrive in quick succession, so a
    // double tap opens at most one picker. All five listeners pass the clicked view through, and
    // the target tells them apart by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_start_time, "field 'txtStartTime'");
    target.txtStartTime = finder.castView(view, R.id.txt_start_time, "field 'txtStartTime'");
    view = finder.findRequiredView(source, R.id.img_start_time, "field 'imgStartTime' and method 'onViewClicked'");
    target.imgStartTime = finder.castView(view, R.id.img_start_time, "field 'imgStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_end_date, "field 'txtEndDate'");
    target.txtEndDate = finder.castView(view, R.id.txt_end_date, "field 'txtEndDate'");
    view = finder.findRequiredView(source, R.id.img_end_date, "field 'imgEndDate' and method 'onViewClicked'");
    target.imgEndDate = finder.castView(view, R.id.img_end_date, "field 'imgEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_end_time, "field 'txtEndTime'");
    target.txtEndTime = finder.castView(view, R.id.txt_end_time, "field 'txtEndTime'");
    view = finder.findRequiredView(source, R.id.img_end_time, "field 'imgEndTime' and method 'onViewClicked'");
    target.imgEndTime = finder.castView(view, R.id.img_end_time, "field 'imgEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_unit_title, "field 'txtUnitTitle'");
    target.txtUnitTitle = finder.castView(view, R.id.txt_unit_title, "field 'txtUnitTitle'");
    view = finder.findRequiredView(source, R.id.edt_unit, "field 'edtUnit'");
    target.edtUnit = finder.castView(view, R.id.edt_unit, "field 'edtUnit'");
    view = finder.findRequiredView(source, R.id.txt_train_code_title, "field 'txtTrainCodeTitle'");
    target.txtTrainCodeTitle = finder.castView(view, R.id.txt_train_code_title, "field 'txtTrainCodeTitle'");
    view = finder.findRequiredView(source, R.id.edt_train_code, "field 'edtTrainCode'");
    target.edtTrainCode = finder.castView(view, R.id.edt_train_code, "field 'edtTrainCode'");
    // The confirm button is bound like the icons: both a field and a click forward to
    // onViewClicked, where its ID selects the confirm path.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; anything reading these fields after unbind, such as a late picker
   * callback, will see null.
   */
  @Override
  public void unbind(T target) {
    // Every field assigned in bind is reset here, so a view added to bind needs a matching line in
    // this list.
    target.txtFoodTimeTitle = null;
    target.txtStartDate = null;
    target.imgStartDate = null;
    target.txtStartTime = null;
    target.imgStartTime = null;
    target.txtEndDate = null;
    target.imgEndDate = null;
    target.txtEndTime = null;
    target.imgEndTime = null;
    target.txtUnitTitle = null;
    target.edtUnit = null;
    target.txtTrainCodeTitle = null;
    target.edtTrainCode = null;
    target.btnSure = null;
  }
}
