/*
 * Binds ResideMenuView's two ListView fields to their layout views by id and clears them again on
 * unbind.
 */
package com.qh.sj_books.common.controls.residemenu;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class ResideMenuView$$ViewBinder<T extends ResideMenuView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.left_son_menu_lv, "field 'leftSonMenuLv'");
    target.leftSonMenuLv = finder.castView(view, R.id.left_son_menu_lv, "field 'leftSonMenuLv'");
    view = finder.findRequiredView(source, R.id.left_menu_lv, "field 'leftMenuLv'");
    target.leftMenuLv = finder.castView(view, R.id.left_menu_lv, "field 'leftMenuLv'");
  }

  @Override
  public void unbind(final T target) {
    target.leftSonMenuLv = null;
    target.leftMenuLv = null;
  }
}
