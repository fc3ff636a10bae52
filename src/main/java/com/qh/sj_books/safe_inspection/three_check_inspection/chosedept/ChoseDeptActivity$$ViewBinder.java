/*
 * Wires ChoseDeptActivity's toolbar and container fields to the views with ids R.id.toolbar and
 * R.id.container. findRequiredView fails with the quoted field description if either id is absent
 * from the layout.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.chosedept;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class ChoseDeptActivity$$ViewBinder<T extends ChoseDeptActivity>  implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields means the activity no longer holds its views after unbinding.
    target.toolbar = null;
    target.container = null;
  }
}
