/*
 * Binds the template screen's toolbar, template list and empty-state image to the activity's
 * fields by resource id. Each view is required, so the layout must contain all three ids with
 * matching types, or bind fails. unbind releases them again.
 */
package com.qh.sj_books.bus.crew.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class CrewReporterModelActivity$$ViewBinder<T extends com.qh.sj_books.bus.crew.activity.CrewReporterModelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.lv_crew_model, "field 'lvCrewModel'");
    target.lvCrewModel = (ListView) finder.castView(view, R.id.lv_crew_model, "field 'lvCrewModel'");
    view = (View) finder.findRequiredView(source, R.id.img_nothing, "field 'imgNothing'");
    target.imgNothing = (ImageView) finder.castView(view, R.id.img_nothing, "field 'imgNothing'");
  }

  /**
   * Clears all three fields so the activity stops holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvCrewModel = null;
    target.imgNothing = null;
  }
}
