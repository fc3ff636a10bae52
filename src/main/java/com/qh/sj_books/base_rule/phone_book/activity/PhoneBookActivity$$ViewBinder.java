/*
 * Binds PhoneBookActivity's toolbar and lvPhoneBook fields to the views with matching ids found in
 * source, and clears them again on unbind.
 */
package com.qh.sj_books.base_rule.phone_book.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class PhoneBookActivity$$ViewBinder<T extends com.qh.sj_books.base_rule.phone_book.activity.PhoneBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted field name goes into its error
    // message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_phone_book, "field 'lvPhoneBook'");
    target.lvPhoneBook = finder.castView(view, R.id.lv_phone_book, "field 'lvPhoneBook'");
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls the same two fields that bind set.
    target.toolbar = null;
    target.lvPhoneBook = null;
  }
}
