/*
 * Connects QueryCarCleanActivity's toolbar and lvCarClean fields to their views. bind looks up
 * each id as a required view and casts it to the field's type. unbind sets both fields back to
 * null.
 */
package com.qh.sj_books.clean_manage.carclean.query.ps;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class QueryCarCleanActivity$$ViewBinder<T extends QueryCarCleanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.lv_car_clean, "field 'lvCarClean'");
    target.lvCarClean = (ListView) finder.castView(view, R.id.lv_car_clean, "field 'lvCarClean'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvCarClean = null;
  }
}
