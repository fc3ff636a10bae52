/*
 * Connects CommonDateQueryMenuDialog's six view fields to views in the given source by id. Clicks
 * on the two date icons and the confirm button are routed to its onViewClicked, and unbind nulls
 * the fields.
 */
package com.qh.sj_books.common.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qh.sj_books.R;

public class CommonDateQueryMenuDialog$$ViewBinder<T extends CommonDateQueryMenuDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_food_time_title, "field 'txtFoodTimeTitle'");
    target.txtFoodTimeTitle = finder.castView(view, R.id.txt_food_time_title, "field 'txtFoodTimeTitle'");
    view = finder.findRequiredView(source, R.id.txt_start_date, "field 'txtStartDate'");
    target.txtStartDate = finder.castView(view, R.id.txt_start_date, "field 'txtStartDate'");
    // The description names both the field and the method, so a missing view is reported with
    // either use.
    view = finder.findRequiredView(source, R.id.img_start_date, "field 'imgStartDate' and method 'onViewClicked'");
    target.imgStartDate = finder.castView(view, R.id.img_start_date, "field 'imgStartDate'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled
    // on the main thread, so a rapid double tap does not open two pickers or confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_end_date, "field 'txtEndDate'");
    target.txtEndDate = finder.castView(view, R.id.txt_end_date, "field 'txtEndDate'");
    view = finder.findRequiredView(source, R.id.img_end_date, "field 'imgEndDate' and method 'onViewClicked'");
    target.imgEndDate = finder.castView(view, R.id.img_end_date, "field 'imgEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reached through ButterKnife.unbind in the dialog's onDestroyView, so the fields are null once
   * the view is destroyed.
   */
  @Override
  public void unbind(final T target) {
    target.txtFoodTimeTitle = null;
    target.txtStartDate = null;
    target.imgStartDate = null;
    target.txtEndDate = null;
    target.imgEndDate = null;
    target.btnSure = null;
  }
}
