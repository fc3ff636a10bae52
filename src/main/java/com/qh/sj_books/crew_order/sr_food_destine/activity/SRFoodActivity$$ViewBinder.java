/*
 * Connects the toolbar, tabs, app bar and pager fields of SRFoodActivity to the views with the
 * matching ids, and clears those fields again on unbind.
 */
package com.qh.sj_books.crew_order.sr_food_destine.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.viewpager.ScrollViewPager;

public class SRFoodActivity$$ViewBinder<T extends SRFoodActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind, instead of leaving a field null, when an id is absent; the
    // quoted field name goes into that error. castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    // Dropping the references lets the views be collected once the activity is gone.
    target.toolbar = null;
    target.tabs = null;
    target.appbar = null;
    target.viewpager = null;
  }
}
