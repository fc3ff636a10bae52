/*
 * Connects the views of a MainMenuDialog layout to the dialog's fields and sends taps on the date
 * icon and the confirm button to its onViewClicked. bind must run on an already inflated view
 * tree: it finds each id in source, casts the view to the field's type and stores it in the
 * target. unbind sets the same five fields back to null so the dialog no longer holds views after
 * its view is destroyed.
 */
package com.qh.sj_books.main.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qh.sj_books.R;

public class MainMenuDialog$$ViewBinder<T extends MainMenuDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.edt_train_code, "field 'edtTrainCode'");
    target.edtTrainCode = finder.castView(view, R.id.edt_train_code, "field 'edtTrainCode'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_date, "field 'imgDate' and method 'onViewClicked'");
    target.imgDate = finder.castView(view, R.id.img_date, "field 'imgDate'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_car_title, "field 'txtCarTitle'");
    target.txtCarTitle = finder.castView(view, R.id.txt_car_title, "field 'txtCarTitle'");
    view = finder.findRequiredView(source, R.id.tv_cc_date, "field 'tvCcDate'");
    target.tvCcDate = finder.castView(view, R.id.tv_cc_date, "field 'tvCcDate'");
  }

  @Override
  public void unbind(T target) {
    target.edtTrainCode = null;
    target.btnSure = null;
    target.imgDate = null;
    target.txtCarTitle = null;
    target.tvCcDate = null;
  }
}
