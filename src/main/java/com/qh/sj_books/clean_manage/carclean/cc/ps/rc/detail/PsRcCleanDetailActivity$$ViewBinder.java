/*
 * Generated ButterKnife binder for PsRcCleanDetailActivity: bind finds the toolbar and lv_edit
 * views in source, casts them and stores them in the activity's package-visible fields, and unbind
 * clears both fields.
 */
package com.qh.sj_books.clean_manage.carclean.cc.ps.rc.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class PsRcCleanDetailActivity$$ViewBinder<T extends com.qh.sj_books.clean_manage.carclean.cc.ps.rc.detail.PsRcCleanDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout, so R.layout.activity_command_edit must contain both toolbar and lv_edit.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
        target.lvEdit = (ListView) finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
    }

    /**
     * Nulls both references so the target no longer holds the bound views.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.lvEdit = null;
    }
}
