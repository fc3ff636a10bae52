/*
 * ButterKnife binder for MsgActivity. bind looks up the toolbar and lv_msg views in the source,
 * casts them and assigns them to the activity's fields; findRequiredView fails if either view is
 * absent. unbind sets both fields back to null so the activity no longer holds the views.
 */
package com.qh.sj_books.main.activity.msg;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class MsgActivity$$ViewBinder<T extends MsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_msg, "field 'lvMsg'");
    target.lvMsg = finder.castView(view, R.id.lv_msg, "field 'lvMsg'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvMsg = null;
  }
}
