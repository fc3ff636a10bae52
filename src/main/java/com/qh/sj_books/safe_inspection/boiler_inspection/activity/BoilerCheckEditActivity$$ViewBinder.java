/*
 * Connects the toolbar and the list view of BoilerCheckEditActivity to their layout ids, naming
 * the field in the error if either view is absent, and clears both fields on unbind.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class BoilerCheckEditActivity$$ViewBinder<T extends  BoilerCheckEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
        target.lvEdit = finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
    }

    @Override
    public void unbind(T target) {
        // Cleared so the activity keeps no view after unbinding.
        target.toolbar = null;
        target.lvEdit = null;
    }
}
