/*
 * Binds the six view fields of CrewReporterActivity to their layout views and clears them again.
 * bind looks up each view by its resource id from the given source, casts it to the field's type
 * and stores it on the target. The quoted field name is passed along so the finder can name the
 * field in its messages. unbind sets the same six fields back to null, so the activity stops
 * holding the views.
 */
package com.qh.sj_books.bus.crew.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class CrewReporterActivity$$ViewBinder<T extends com.qh.sj_books.bus.crew.activity.CrewReporterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup: each required view is found and then cast,
    // in the same order as the fields are declared in the activity.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_inspection, "field 'lvInspection'");
    target.lvInspection = finder.castView(view, R.id.lv_inspection, "field 'lvInspection'");
    view = finder.findRequiredView(source, R.id.btn_insepection_check, "field 'btnInsepectionCheck'");
    target.btnInsepectionCheck = finder.castView(view, R.id.btn_insepection_check, "field 'btnInsepectionCheck'");
    view = finder.findRequiredView(source, R.id.btn_insepection_upload, "field 'btnInsepectionUpload'");
    target.btnInsepectionUpload = finder.castView(view, R.id.btn_insepection_upload, "field 'btnInsepectionUpload'");
    view = finder.findRequiredView(source, R.id.ll_bottom_view, "field 'llBottomView'");
    target.llBottomView = finder.castView(view, R.id.ll_bottom_view, "field 'llBottomView'");
    view = finder.findRequiredView(source, R.id.btn_synchronize, "field 'btnSynchronize'");
    target.btnSynchronize = finder.castView(view, R.id.btn_synchronize, "field 'btnSynchronize'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvInspection = null;
    target.btnInsepectionCheck = null;
    target.btnInsepectionUpload = null;
    target.llBottomView = null;
    target.btnSynchronize = null;
  }
}
