/*
 * Binds the three views that ClingageEditActivity declares with @Bind to its fields, and clears
 * them again on unbind. Each view is looked up as required, so binding fails instead of leaving a
 * field null when the layout lacks its id.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class ClingageEditActivity$$ViewBinder<T extends ClingageEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_check_edit, "field 'lvCheckEdit'");
    target.lvCheckEdit = (SwipeListView) finder.castView(view, R.id.lv_check_edit, "field 'lvCheckEdit'");
    view = finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
    target.lvEdit = (ListView) finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views after unbinding.
    target.toolbar = null;
    target.lvCheckEdit = null;
    target.lvEdit = null;
  }
}
