/*
 * Binds the rating screen's views to PjActivity fields and detaches them again. bind looks up each
 * view by id in the source, casts it to the field's type and stores it on the target. The two row
 * layouts also get click listeners that forward to the activity's single onViewClicked handler.
 * unbind sets every bound field back to null, so the target's view fields are unusable after it
 * runs.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.pj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qh.sj_books.R;

public class PjActivity$$ViewBinder<T extends com.qh.sj_books.crew_order.car_food_destine.activity.pj.PjActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // inflated layout, so every id bound here must exist in it.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sb_status, "field 'sbStatus'");
    target.sbStatus = finder.castView(view, R.id.sb_status, "field 'sbStatus'");
    view = finder.findRequiredView(source, R.id.tv_pj, "field 'tvPj'");
    target.tvPj = finder.castView(view, R.id.tv_pj, "field 'tvPj'");
    view = finder.findRequiredView(source, R.id.rl_ycpj, "field 'rlYcpj' and method 'onViewClicked'");
    target.rlYcpj = finder.castView(view, R.id.rl_ycpj, "field 'rlYcpj'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap on this row opens the level picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_pj_content, "field 'edtPjContent'");
    target.edtPjContent = finder.castView(view, R.id.edt_pj_content, "field 'edtPjContent'");
    view = finder.findRequiredView(source, R.id.txt_tb, "field 'txtTb'");
    target.txtTb = finder.castView(view, R.id.txt_tb, "field 'txtTb'");
    view = finder.findRequiredView(source, R.id.txt_zc, "field 'txtZc'");
    target.txtZc = finder.castView(view, R.id.txt_zc, "field 'txtZc'");
    view = finder.findRequiredView(source, R.id.txt_wc, "field 'txtWc'");
    target.txtWc = finder.castView(view, R.id.txt_wc, "field 'txtWc'");
    view = finder.findRequiredView(source, R.id.txt_wac, "field 'txtWac'");
    target.txtWac = finder.castView(view, R.id.txt_wac, "field 'txtWac'");
    view = finder.findRequiredView(source, R.id.txt_yx, "field 'txtYx'");
    target.txtYx = finder.castView(view, R.id.txt_yx, "field 'txtYx'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.txt_pj_content_title, "field 'txtPjContentTitle'");
    target.txtPjContentTitle = finder.castView(view, R.id.txt_pj_content_title, "field 'txtPjContentTitle'");
    // The description names both the field and the method because this id is also a click target.
    // Its listener passes the clicked view on, so onViewClicked can tell the two rows apart by id.
    view = finder.findRequiredView(source, R.id.rl_meal, "field 'rlMeal' and method 'onViewClicked'");
    target.rlMeal = finder.castView(view, R.id.rl_meal, "field 'rlMeal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_zc_jh, "field 'txtZcJh'");
    target.txtZcJh = finder.castView(view, R.id.txt_zc_jh, "field 'txtZcJh'");
    view = finder.findRequiredView(source, R.id.txt_wc_jh, "field 'txtWcJh'");
    target.txtWcJh = finder.castView(view, R.id.txt_wc_jh, "field 'txtWcJh'");
    view = finder.findRequiredView(source, R.id.txt_wac_jh, "field 'txtWacJh'");
    target.txtWacJh = finder.castView(view, R.id.txt_wac_jh, "field 'txtWacJh'");
    view = finder.findRequiredView(source, R.id.txt_yx_jh, "field 'txtYxJh'");
    target.txtYxJh = finder.castView(view, R.id.txt_yx_jh, "field 'txtYxJh'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field releases the activity's references to its views. It does not remove the
    // click listeners attached in bind.
    target.toolbar = null;
    target.sbStatus = null;
    target.tvPj = null;
    target.rlYcpj = null;
    target.edtPjContent = null;
    target.txtTb = null;
    target.txtZc = null;
    target.txtWc = null;
    target.txtWac = null;
    target.txtYx = null;
    target.imgArrow = null;
    target.txtPjContentTitle = null;
    target.rlMeal = null;
    target.txtZcJh = null;
    target.txtWcJh = null;
    target.txtWacJh = null;
    target.txtYxJh = null;
  }
}
