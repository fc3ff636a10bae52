/*
 * ButterKnife binder for ChoseUnitLIstDialog. It finds the unit list and the sure button in the
 * inflated view, assigns them to the dialog's fields, and routes sure-button clicks to
 * onViewClicked. unbind clears both fields.
 */
package com.qh.sj_books.handover_station.common.unit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qh.sj_books.R;

public class ChoseUnitLIstDialog$$ViewBinder<T extends ChoseUnitLIstDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_chose_unit_dialog, "field 'lvChoseUnitDialog'");
    target.lvChoseUnitDialog = (ListView) finder.castView(view, R.id.lv_chose_unit_dialog, "field 'lvChoseUnitDialog'");
    view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = (Button) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in the dialog's onDestroyView.
    target.lvChoseUnitDialog = null;
    target.btnSure = null;
  }
}
