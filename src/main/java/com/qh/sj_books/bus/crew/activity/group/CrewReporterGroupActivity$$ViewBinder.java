/*
 * Connects CrewReporterGroupActivity to its layout through ButterKnife: bind looks up the toolbar
 * and the slide-and-drag list by id and stores them in the activity's fields, and unbind clears
 * both fields again.
 */
package com.qh.sj_books.bus.crew.activity.group;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.draglistview.SlideAndDragListView;

public class CrewReporterGroupActivity$$ViewBinder<T extends com.qh.sj_books.bus.crew.activity.group.CrewReporterGroupActivity>
        implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted field name if the id is not in source; castView then
        // casts the view to the type of the field it is assigned to.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
        target.lvCommon = finder.castView(view, R.id.lv_common, "field 'lvCommon'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references means the activity holds no views after unbinding.
        target.toolbar = null;
        target.lvCommon = null;
    }
}
