/*
 * Connects CrewReporterGroupEditActivity to its layout through ButterKnife: bind finds the toolbar
 * and the lv_fire_inspection_edit list by id and stores them in the activity's fields, and unbind
 * sets both fields back to null.
 */
package com.qh.sj_books.bus.crew.activity.group;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class CrewReporterGroupEditActivity$$ViewBinder<T extends com.qh.sj_books.bus.crew.activity.group.CrewReporterGroupEditActivity>
        implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The list id is looked up as required, so a layout without it fails at bind time with the
        // quoted field name.
        view = finder.findRequiredView(source, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
        target.lvFireInspectionEdit = finder.castView(view, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.lvFireInspectionEdit = null;
    }
}
