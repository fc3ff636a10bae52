/*
 * Wires the detail activity's views after layout inflation: bind finds the toolbar and lv_edit
 * views in the given source, failing if either is absent, and casts each into the matching field
 * of the target.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.clean.rc.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class RcCleanDetailActivity$$ViewBinder<T extends RcCleanDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
        target.lvEdit = finder.castView(view, R.id.lv_edit, "field 'lvEdit'");
    }

    /**
     * Clears both view references, so bind must run again before the activity touches toolbar or
     * lvEdit.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.lvEdit = null;
    }
}
