/*
 * Wires the filter dialog's layout to its fields. Each id is looked up in the source view, cast to
 * the field's type and stored on the target. The two date icons and the confirm button all forward
 * clicks to target.onViewClicked, which tells them apart by view id. unbind clears the same eight
 * fields, so the fragment stops referencing the views.
 */
package com.qh.sj_books.crew_order.car_food_destine.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qh.sj_books.R;

public class CarFilterMenuDialog$$ViewBinder<T extends CarFilterMenuDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.txt_food_time_title, "field 'txtFoodTimeTitle'");
    target.txtFoodTimeTitle = finder.castView(view, R.id.txt_food_time_title, "field 'txtFoodTimeTitle'");
    view = finder.findRequiredView(source, R.id.txt_start_date, "field 'txtStartDate'");
    target.txtStartDate = finder.castView(view, R.id.txt_start_date, "field 'txtStartDate'");
    view = finder.findRequiredView(source, R.id.img_start_date, "field 'imgStartDate' and method 'onViewClicked'");
    target.imgStartDate = finder.castView(view, R.id.img_start_date, "field 'imgStartDate'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_end_date, "field 'txtEndDate'");
    target.txtEndDate = finder.castView(view, R.id.txt_end_date, "field 'txtEndDate'");
    view = finder.findRequiredView(source, R.id.img_end_date, "field 'imgEndDate' and method 'onViewClicked'");
    target.imgEndDate = finder.castView(view, R.id.img_end_date, "field 'imgEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_car_title, "field 'txtCarTitle'");
    target.txtCarTitle = finder.castView(view, R.id.txt_car_title, "field 'txtCarTitle'");
    view = finder.findRequiredView(source, R.id.edt_train_code, "field 'edtTrainCode'");
    target.edtTrainCode = finder.castView(view, R.id.edt_train_code, "field 'edtTrainCode'");
    // The same onViewClicked handles all three clickable views, so its switch must cover each of
    // these ids.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must name every field bound above; a field left out would keep its view after the dialog's
   * view is destroyed.
   */
  @Override public void unbind(T target) {
    target.txtFoodTimeTitle = null;
    target.txtStartDate = null;
    target.imgStartDate = null;
    target.txtEndDate = null;
    target.imgEndDate = null;
    target.txtCarTitle = null;
    target.edtTrainCode = null;
    target.btnSure = null;
  }
}
