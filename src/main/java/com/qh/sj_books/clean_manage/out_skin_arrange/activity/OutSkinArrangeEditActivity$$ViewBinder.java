/*
 * Binds the edit screen's toolbar and list view from the given source into the target's fields,
 * failing if either view id is missing, and clears both fields again on unbind.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class OutSkinArrangeEditActivity$$ViewBinder<T extends OutSkinArrangeEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
        target.lvFireInspectionEdit = (ListView) finder.castView(view, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
    }

    /**
     * Nulls the bound fields so the target no longer holds the views once released.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.lvFireInspectionEdit = null;
    }
}
