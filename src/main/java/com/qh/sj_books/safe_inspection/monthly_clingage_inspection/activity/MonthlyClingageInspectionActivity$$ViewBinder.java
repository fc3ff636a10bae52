/*
 * Butter Knife binder for the monthly clingage inspection activity. bind looks up each of five
 * views by resource id in the given source, casts it to its declared type and assigns it to the
 * matching field of the target. unbind clears the same fields.
 */
package com.qh.sj_books.safe_inspection.monthly_clingage_inspection.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class MonthlyClingageInspectionActivity$$ViewBinder<T extends MonthlyClingageInspectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is not present in the source.
    // Each of these ids must therefore exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_inspection, "field 'lvInspection'");
    target.lvInspection = (SwipeListView) finder.castView(view, R.id.lv_inspection, "field 'lvInspection'");
    view = finder.findRequiredView(source, R.id.btn_insepection_check, "field 'btnInsepectionCheck'");
    target.btnInsepectionCheck = (Button) finder.castView(view, R.id.btn_insepection_check, "field 'btnInsepectionCheck'");
    view = finder.findRequiredView(source, R.id.btn_insepection_upload, "field 'btnInsepectionUpload'");
    target.btnInsepectionUpload = (Button) finder.castView(view, R.id.btn_insepection_upload, "field 'btnInsepectionUpload'");
    view = finder.findRequiredView(source, R.id.ll_bottom_view, "field 'llBottomView'");
    target.llBottomView = (LinearLayout) finder.castView(view, R.id.ll_bottom_view, "field 'llBottomView'");
  }

  @Override public void unbind(T target) {
    // Setting every bound field to null drops the references to the views, so the activity must
    // not use these fields after unbind.
    target.toolbar = null;
    target.lvInspection = null;
    target.btnInsepectionCheck = null;
    target.btnInsepectionUpload = null;
    target.llBottomView = null;
  }
}
