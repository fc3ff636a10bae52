package com.qh.sj_books.clean_manage.carclean.cc.ps.home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class PsCarCleanActivity$$ViewBinder<T extends PsCarCleanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_car_clean, "field 'lvCarClean'");
    target.lvCarClean = finder.castView(view, R.id.lv_car_clean, "field 'lvCarClean'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvCarClean = null;
  }
}
