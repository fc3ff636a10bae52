/*
 * Looks up the fragment's four views in the inflated layout by resource id and stores them in its
 * fields. Clicks on both buttons go to the one onViewClicked handler, which switches on the view
 * id. unbind clears the same fields, and the fragment calls it from onDestroyView.
 */
package com.qh.sj_books.crew_order.sr_food_destine.activity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class SRFoodFragment$$ViewBinder<T extends com.qh.sj_books.crew_order.sr_food_destine.activity.fragment.SRFoodFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is absent from the layout, and its error names the
    // field in the description string.
    view = finder.findRequiredView(source, R.id.lv_crew_food, "field 'lvCrewFood'");
    target.lvCrewFood = finder.castView(view, R.id.lv_crew_food, "field 'lvCrewFood'");
    view = finder.findRequiredView(source, R.id.btn_all_check, "field 'btnAllCheck' and method 'onViewClicked'");
    target.btnAllCheck = finder.castView(view, R.id.btn_all_check, "field 'btnAllCheck'");
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap does not run
    // select-all or batch signing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_all_sign, "field 'btnAllSign' and method 'onViewClicked'");
    target.btnAllSign = finder.castView(view, R.id.btn_all_sign, "field 'btnAllSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_view, "field 'llBottomView'");
    target.llBottomView = finder.castView(view, R.id.ll_bottom_view, "field 'llBottomView'");
  }

  /**
   * After this runs, every view field is null, which the fragment's null checks on llBottomView
   * rely on.
   */
  @Override public void unbind(T target) {
    target.lvCrewFood = null;
    target.btnAllCheck = null;
    target.btnAllSign = null;
    target.llBottomView = null;
  }
}
