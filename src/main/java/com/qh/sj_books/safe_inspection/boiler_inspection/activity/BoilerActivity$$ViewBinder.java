/*
 * Connects BoilerActivity's five view fields to the views in its layout. bind looks up each id in
 * the source and casts the view to the field's type, and unbind clears the same fields. Both
 * methods must list the same fields, or a view reference would outlive unbinding.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class BoilerActivity$$ViewBinder<T extends  BoilerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout lacking any of these ids makes bind throw; the
        // quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_inspection, "field 'lvInspection'");
        target.lvInspection = finder.castView(view, R.id.lv_inspection, "field 'lvInspection'");
        view = finder.findRequiredView(source, R.id.btn_insepection_check, "field 'btnInsepectionCheck'");
        target.btnInsepectionCheck = finder.castView(view, R.id.btn_insepection_check, "field 'btnInsepectionCheck'");
        view = finder.findRequiredView(source, R.id.btn_insepection_upload, "field 'btnInsepectionUpload'");
        target.btnInsepectionUpload = finder.castView(view, R.id.btn_insepection_upload, "field 'btnInsepectionUpload'");
        view = finder.findRequiredView(source, R.id.ll_bottom_view, "field 'llBottomView'");
        target.llBottomView = finder.castView(view, R.id.ll_bottom_view, "field 'llBottomView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references stops the target from holding on to the views once it is
        // unbound.
        target.toolbar = null;
        target.lvInspection = null;
        target.btnInsepectionCheck = null;
        target.btnInsepectionUpload = null;
        target.llBottomView = null;
    }
}
