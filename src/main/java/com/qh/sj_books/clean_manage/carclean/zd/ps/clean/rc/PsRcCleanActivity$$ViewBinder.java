/*
 * Looks up the toolbar and the cleaning list view by id in the given source and assigns them to
 * the activity's fields; findRequiredView fails if either id is missing from the layout, bind must
 * run before either field is used, and unbind sets both back to null.
 */
package com.qh.sj_books.clean_manage.carclean.zd.ps.clean.rc;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class PsRcCleanActivity$$ViewBinder<T extends PsRcCleanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_car_rc_clean, "field 'lvCarRcClean'");
    target.lvCarRcClean = finder.castView(view, R.id.lv_car_rc_clean, "field 'lvCarRcClean'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvCarRcClean = null;
  }
}
