/*
 * Binds the toolbar and the list view from the inflated layout into the deduction activity's two
 * fields, failing with the field name if either id is absent. unbind clears both fields again.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class CleanInsideCarDeducationActivity$$ViewBinder<T extends CleanInsideCarDeducationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
    target.lvCommon = finder.castView(view, R.id.lv_common, "field 'lvCommon'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvCommon = null;
  }
}
