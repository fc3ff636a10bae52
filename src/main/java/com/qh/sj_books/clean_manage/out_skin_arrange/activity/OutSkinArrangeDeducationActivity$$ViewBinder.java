/*
 * Looks up the toolbar and the swipe list view by resource id in the given source and assigns them
 * to the activity's fields, then clears both fields on unbind.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class OutSkinArrangeDeducationActivity$$ViewBinder<T extends OutSkinArrangeDeducationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, so the layout must contain
    // both views.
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
