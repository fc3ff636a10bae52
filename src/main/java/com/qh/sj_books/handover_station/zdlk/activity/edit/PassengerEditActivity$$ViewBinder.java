/*
 * Binds the edit screen's two views: bind looks up the toolbar and the list by id in the source,
 * fails if either is absent, casts them and stores them in the target's fields. unbind sets both
 * fields back to null.
 */
package com.qh.sj_books.handover_station.zdlk.activity.edit;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class PassengerEditActivity$$ViewBinder<T extends PassengerEditActivity> implements ButterKnife.ViewBinder<T> {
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
