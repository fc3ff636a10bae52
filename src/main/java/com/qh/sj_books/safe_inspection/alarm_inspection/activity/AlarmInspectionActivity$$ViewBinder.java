/*
 * Binder for AlarmInspectionActivity. bind finds the toolbar and the alarm list in the source and
 * assigns them to the activity's fields, failing with the quoted field name if either is missing
 * or of the wrong type. unbind clears both fields.
 */
package com.qh.sj_books.safe_inspection.alarm_inspection.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class AlarmInspectionActivity$$ViewBinder<T extends com.qh.sj_books.safe_inspection.alarm_inspection.activity.AlarmInspectionActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_alarm, "field 'lvAlarm'");
    target.lvAlarm = finder.castView(view, R.id.lv_alarm, "field 'lvAlarm'");
  }

  /**
   * Clearing both references lets the views be released once the activity no longer holds them.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvAlarm = null;
  }
}
