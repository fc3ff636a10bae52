/*
 * Binds the toolbar and the swipe list view of ThreeCheckMainActivity from its layout into the
 * activity's fields through ButterKnife, using findRequiredView so a missing id fails during
 * binding, and clears both fields again on unbind.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class ThreeCheckMainActivity$$ViewBinder<T extends ThreeCheckMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_three_check, "field 'lvThreeCheck'");
    target.lvThreeCheck = finder.castView(view, R.id.lv_three_check, "field 'lvThreeCheck'");
  }

  /**
   * Clearing the fields drops the activity's references to the bound views once binding ends.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvThreeCheck = null;
  }
}
