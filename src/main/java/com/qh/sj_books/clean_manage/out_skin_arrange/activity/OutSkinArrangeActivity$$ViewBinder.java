/*
 * Connects the five view fields of OutSkinArrangeActivity to views in its layout through
 * ButterKnife, and clears them again in unbind. In bind, each findRequiredView call looks up one
 * id in the source. The quoted field name in its string argument is what the error message reports
 * if that id is missing. castView then converts the found View to the type of the field it is
 * assigned to, such as Toolbar, SwipeListView, Button or LinearLayout.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

public class OutSkinArrangeActivity$$ViewBinder < T extends OutSkinArrangeActivity > implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup, and each id is looked up on its own, so the
        // order of the pairs does not affect the result.
        View view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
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
        // Nulling each bound field drops the activity's references to the layout views once
        // binding ends.
        target.toolbar = null;
        target.lvInspection = null;
        target.btnInsepectionCheck = null;
        target.btnInsepectionUpload = null;
        target.llBottomView = null;
    }

}
