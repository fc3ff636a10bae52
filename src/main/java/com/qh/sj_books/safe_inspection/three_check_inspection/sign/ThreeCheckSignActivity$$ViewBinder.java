/*
 * Binds the seventeen view fields of ThreeCheckSignActivity to the views with matching resource
 * ids, and releases them again. ButterKnife calls bind to look up each view in the source and
 * store it in the activity. It calls unbind to set those same fields back to null. The activity's
 * click handling and dialogs depend on these fields being bound first.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.sign;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class ThreeCheckSignActivity$$ViewBinder<T extends com.qh.sj_books.safe_inspection.three_check_inspection.sign.ThreeCheckSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.txt_before, "field 'txtBefore'");
    target.txtBefore = finder.castView(view, R.id.txt_before, "field 'txtBefore'");
    view = finder.findRequiredView(source, R.id.img_before, "field 'imgBefore'");
    target.imgBefore = finder.castView(view, R.id.img_before, "field 'imgBefore'");
    view = finder.findRequiredView(source, R.id.txt_back, "field 'txtBack'");
    target.txtBack = finder.castView(view, R.id.txt_back, "field 'txtBack'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.txt_end, "field 'txtEnd'");
    target.txtEnd = finder.castView(view, R.id.txt_end, "field 'txtEnd'");
    view = finder.findRequiredView(source, R.id.img_end, "field 'imgEnd'");
    target.imgEnd = finder.castView(view, R.id.img_end, "field 'imgEnd'");
    view = finder.findRequiredView(source, R.id.txt_library, "field 'txtLibrary'");
    target.txtLibrary = finder.castView(view, R.id.txt_library, "field 'txtLibrary'");
    view = finder.findRequiredView(source, R.id.img_library, "field 'imgLibrary'");
    target.imgLibrary = finder.castView(view, R.id.img_library, "field 'imgLibrary'");
    view = finder.findRequiredView(source, R.id.lin_before, "field 'linBefore'");
    target.linBefore = finder.castView(view, R.id.lin_before, "field 'linBefore'");
    view = finder.findRequiredView(source, R.id.lin_back, "field 'linBack'");
    target.linBack = finder.castView(view, R.id.lin_back, "field 'linBack'");
    view = finder.findRequiredView(source, R.id.lin_end, "field 'linEnd'");
    target.linEnd = finder.castView(view, R.id.lin_end, "field 'linEnd'");
    // The description string and the assignment both use the field name linlibrary exactly as the
    // activity declares it, with a lower-case l.
    view = finder.findRequiredView(source, R.id.lin_library, "field 'linlibrary'");
    target.linlibrary = finder.castView(view, R.id.lin_library, "field 'linlibrary'");
    view = finder.findRequiredView(source, R.id.btn_before, "field 'btnBefore'");
    target.btnBefore = finder.castView(view, R.id.btn_before, "field 'btnBefore'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.btn_end, "field 'btnEnd'");
    target.btnEnd = finder.castView(view, R.id.btn_end, "field 'btnEnd'");
    view = finder.findRequiredView(source, R.id.btn_library, "field 'btnLibrary'");
    target.btnLibrary = finder.castView(view, R.id.btn_library, "field 'btnLibrary'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.txtBefore = null;
    target.imgBefore = null;
    target.txtBack = null;
    target.imgBack = null;
    target.txtEnd = null;
    target.imgEnd = null;
    target.txtLibrary = null;
    target.imgLibrary = null;
    target.linBefore = null;
    target.linBack = null;
    target.linEnd = null;
    target.linlibrary = null;
    target.btnBefore = null;
    target.btnBack = null;
    target.btnEnd = null;
    target.btnLibrary = null;
  }
}
