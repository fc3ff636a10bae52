/*
 * Butter Knife binder that finds the toolbar and lv_edit views in the layout and assigns them to
 * the activity's fields. unbind clears both fields so the activity stops holding the views.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.edit;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class ThreeCheckEditActivity$$ViewBinder<T extends ThreeCheckEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id, and names the field in its message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
    target.lvEdit = finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvEdit = null;
  }
}
