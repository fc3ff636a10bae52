/*
 * Binds FireInspectionEditActivity's toolbar and lvFireInspectionEdit list from source by their
 * layout ids, casting each found view to its field type, and unbind sets both fields back to null.
 */
package com.qh.sj_books.safe_inspection.fire_inspection.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class FireInspectionEditActivity$$ViewBinder<T extends FireInspectionEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
    target.lvFireInspectionEdit = finder.castView(view, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
  }

  /**
   * After this both fields are null, so code that uses them must run between bind and unbind.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvFireInspectionEdit = null;
  }
}
