/*
 * Binds the evaluation screen's views onto PjActivity through ButterKnife. bind looks up each of
 * five ids in source as a required view, casts it to the field's type and stores it on the target.
 * It also hooks clicks on the rl_ycpj view to the activity's onViewClicked. unbind sets the same
 * five fields back to null.
 */
package com.qh.sj_books.crew_order.crew_food_destine.pj;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kyleduo.switchbutton.SwitchButton;
import com.qh.sj_books.R;

public class PjActivity$$ViewBinder<T extends PjActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sb_status, "field 'sbStatus'");
    target.sbStatus = finder.castView(view, R.id.sb_status, "field 'sbStatus'");
    view = finder.findRequiredView(source, R.id.tv_pj, "field 'tvPj'");
    target.tvPj = finder.castView(view, R.id.tv_pj, "field 'tvPj'");
    // The description names both the field and the click method because this one view also gets
    // the listener below.
    view = finder.findRequiredView(source, R.id.rl_ycpj, "field 'rlYcpj' and method 'onViewClicked'");
    target.rlYcpj = finder.castView(view, R.id.rl_ycpj, "field 'rlYcpj'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, then
    // passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_pj_content, "field 'edtPjContent'");
    target.edtPjContent = finder.castView(view, R.id.edt_pj_content, "field 'edtPjContent'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listener set in bind stays on the
    // view.
    target.toolbar = null;
    target.sbStatus = null;
    target.tvPj = null;
    target.rlYcpj = null;
    target.edtPjContent = null;
  }
}
