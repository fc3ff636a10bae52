/*
 * Copies the eight views that ThreeCheckActivity marks with @Bind from the inflated layout into
 * its fields, and clears them again. bind looks up each id with findRequiredView, which fails at
 * once if the id is absent, then casts the view to the field's type. unbind sets every one of the
 * eight fields back to null, so the activity no longer refers to the views. The ids and field
 * names here must stay in step with the annotations in the activity.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class ThreeCheckActivity$$ViewBinder<T extends com.qh.sj_books.safe_inspection.three_check_inspection.detail.activity.ThreeCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument only names the field in the error raised when the view is missing or of
    // the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.img_date, "field 'imgDate'");
    target.imgDate = finder.castView(view, R.id.img_date, "field 'imgDate'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.img_time, "field 'imgTime'");
    target.imgTime = finder.castView(view, R.id.img_time, "field 'imgTime'");
    view = finder.findRequiredView(source, R.id.lv_three_check, "field 'lvThreeCheck'");
    target.lvThreeCheck = finder.castView(view, R.id.lv_three_check, "field 'lvThreeCheck'");
    view = finder.findRequiredView(source, R.id.edt_train_code, "field 'edtTrainCode'");
    target.edtTrainCode = finder.castView(view, R.id.edt_train_code, "field 'edtTrainCode'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.imgDate = null;
    target.txtTime = null;
    target.imgTime = null;
    target.lvThreeCheck = null;
    target.edtTrainCode = null;
  }
}
