/*
 * ButterKnife binder that finds the toolbar and lv_car_clean views in the source and assigns them
 * to CarCleanActivity's fields, failing if either view is missing.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class CarCleanActivity$$ViewBinder<T extends com.qh.sj_books.clean_manage.carclean.wp.dn.home.CarCleanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_car_clean, "field 'lvCarClean'");
    target.lvCarClean = (ListView) finder.castView(view, R.id.lv_car_clean, "field 'lvCarClean'");
  }

  /**
   * Clears both view references so the activity stops holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvCarClean = null;
  }
}
