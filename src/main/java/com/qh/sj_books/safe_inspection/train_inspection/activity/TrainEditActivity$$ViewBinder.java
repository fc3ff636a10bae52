/*
 * Binds the master-detail screen's three views from the source into the target's fields: the
 * toolbar, the swipe list under lv_check_edit and the plain list under lv_edit; unbind clears all
 * three.
 */
package com.qh.sj_books.safe_inspection.train_inspection.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class TrainEditActivity$$ViewBinder<T extends TrainEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_check_edit, "field 'lvCheckEdit'");
    // The cast takes the target field's type, so the view under lv_check_edit must be a
    // SwipeListView or the bind fails.
    target.lvCheckEdit = finder.castView(view, R.id.lv_check_edit, "field 'lvCheckEdit'");
    view = finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
    target.lvEdit = finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvCheckEdit = null;
    target.lvEdit = null;
  }
}
