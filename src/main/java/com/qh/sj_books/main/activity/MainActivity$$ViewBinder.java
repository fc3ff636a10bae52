/*
 * Fills MainActivity's four package-visible view fields from the inflated layout by resource id,
 * and clears them again on unbind. bind looks up each view as required, so a layout without one of
 * these ids fails at bind time with the quoted field name in the error. Each found view is then
 * cast to the field's type.
 */
package com.qh.sj_books.main.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
   public MainActivity$$ViewBinder() {
   }

   public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view = (View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
      target.toolbar = (Toolbar)finder.castView(view, R.id.toolbar, "field 'toolbar'");
      view = (View)finder.findRequiredView(source, R.id.lv_main, "field 'lvMain'");
      target.lvMain = (ListView)finder.castView(view, R.id.lv_main, "field 'lvMain'");
      view = (View)finder.findRequiredView(source, R.id.ll_bottom_view, "field 'llBottomView'");
      target.llBottomView = (LinearLayout)finder.castView(view, R.id.ll_bottom_view, "field 'llBottomView'");
      view = (View)finder.findRequiredView(source, R.id.ll_common_use, "field 'llCommonUse'");
      target.llCommonUse = (LinearLayout)finder.castView(view, R.id.ll_common_use, "field 'llCommonUse'");
   }

   /**
    * After this the fields are null, and any later use of the views sees null.
    */
   public void unbind(T target) {
      target.toolbar = null;
      target.lvMain = null;
      target.llBottomView = null;
      target.llCommonUse = null;
   }
}
