/*
 * ButterKnife ViewBinder for IssueGetDetailActivity. bind finds the toolbar and lv_edit views and
 * assigns them to the activity's fields, and fails with the field name if either view is missing.
 * unbind sets both fields back to null.
 */
package com.qh.sj_books.food_issued.apply.get.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class IssueGetDetailActivity$$ViewBinder<T extends IssueGetDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
        target.lvEdit = finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.lvEdit = null;
    }
}
