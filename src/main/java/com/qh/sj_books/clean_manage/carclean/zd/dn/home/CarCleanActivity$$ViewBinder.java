/*
 * ButterKnife binder that fills CarCleanActivity's toolbar and list fields from the inflated views
 * and clears them again on unbind.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class CarCleanActivity$$ViewBinder<T extends CarCleanActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and castView converts the view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_car_clean, "field 'lvCarClean'");
    target.lvCarClean = finder.castView(view, R.id.lv_car_clean, "field 'lvCarClean'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvCarClean = null;
  }
}
