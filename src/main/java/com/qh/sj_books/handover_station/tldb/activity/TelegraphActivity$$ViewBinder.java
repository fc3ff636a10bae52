/*
 * Looks up the toolbar, refresh layout and swipe list by resource id and stores them in the
 * matching fields of a TelegraphActivity. findRequiredView fails when a view is missing and puts
 * the quoted field description in its error, and castView converts each found view to its field's
 * type; unbind clears the same three fields.
 */
package com.qh.sj_books.handover_station.tldb.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialRefreshView.MaterialRefreshLayout;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class TelegraphActivity$$ViewBinder<T extends com.qh.sj_books.handover_station.tldb.activity.TelegraphActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (MaterialRefreshLayout) finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = (View) finder.findRequiredView(source, R.id.lv_telegraph, "field 'lvTelegraph'");
    target.lvTelegraph = (SwipeListView) finder.castView(view, R.id.lv_telegraph, "field 'lvTelegraph'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's view references; after this call, code that touches
    // these fields sees null.
    target.toolbar = null;
    target.swipeLayout = null;
    target.lvTelegraph = null;
  }
}
