/*
 * Connects the views of a QueryMenuDialog's inflated layout to its fields and click handler, for
 * ButterKnife.bind and ButterKnife.unbind. bind looks up each required view by id and casts it
 * into the matching target field. For the start date image, the end date image and the sure
 * button, it also installs a DebouncingOnClickListener that forwards to target.onViewClicked.
 * unbind clears the same five fields, so the dialog stops holding the views.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qh.sj_books.R;

public class QueryMenuDialog$$ViewBinder<T extends QueryMenuDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, so every id looked up here must exist in query_menu_dialog.
    view = finder.findRequiredView(source, R.id.txt_start_date, "field 'txtStartDate'");
    target.txtStartDate = finder.castView(view, R.id.txt_start_date, "field 'txtStartDate'");
    view = finder.findRequiredView(source, R.id.img_start_date, "field 'imgStartDate' and method 'onViewClicked'");
    target.imgStartDate = finder.castView(view, R.id.img_start_date, "field 'imgStartDate'");
    // The debouncing listener ignores further clicks until the previous one has been released on
    // the main thread. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_end_date, "field 'txtEndDate'");
    target.txtEndDate = finder.castView(view, R.id.txt_end_date, "field 'txtEndDate'");
    view = finder.findRequiredView(source, R.id.img_end_date, "field 'imgEndDate' and method 'onViewClicked'");
    target.imgEndDate = finder.castView(view, R.id.img_end_date, "field 'imgEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views, which are discarded
   * together with the dialog.
   */
  @Override
  public void unbind(T target) {
    target.txtStartDate = null;
    target.imgStartDate = null;
    target.txtEndDate = null;
    target.imgEndDate = null;
    target.btnSure = null;
  }
}
