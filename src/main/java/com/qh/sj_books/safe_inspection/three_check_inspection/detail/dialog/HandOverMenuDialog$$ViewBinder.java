/*
 * Connects the hand-over dialog to its inflated layout. bind looks up five views by id, casts each
 * to its field's type and stores it on the target. It also hooks three of those views to the
 * target's single onViewClicked handler, and unbind clears the five fields again. The target is
 * the dialog, and the source is the view passed to ButterKnife.bind in its onCreateDialog.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qh.sj_books.R;

public class HandOverMenuDialog$$ViewBinder<T extends com.qh.sj_books.safe_inspection.three_check_inspection.detail.dialog.HandOverMenuDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txt_hand_over_date, "field 'txtHandOverDate'");
    target.txtHandOverDate = finder.castView(view, R.id.txt_hand_over_date, "field 'txtHandOverDate'");
    view = (View) finder.findRequiredView(source, R.id.img_hand_over_date, "field 'imgHandOverDate' and method 'onViewClicked'");
    target.imgHandOverDate = finder.castView(view, R.id.img_hand_over_date, "field 'imgHandOverDate'");
    // Taps that come before the previous one is handled are dropped, so a quick double tap on the
    // icon does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_hand_over_class, "field 'txtHandOverClass'");
    target.txtHandOverClass = finder.castView(view, R.id.txt_hand_over_class, "field 'txtHandOverClass'");
    view = (View) finder.findRequiredView(source, R.id.img_hand_over, "field 'imgHandOver' and method 'onViewClicked'");
    target.imgHandOver = finder.castView(view, R.id.img_hand_over, "field 'imgHandOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.txtHandOverDate = null;
    target.imgHandOverDate = null;
    target.txtHandOverClass = null;
    target.imgHandOver = null;
    target.btnSure = null;
  }
}
