/*
 * Looks up the toolbar and the list view by their ids in the activity's layout and assigns them to
 * the activity's fields; unbind sets both fields back to null.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.clean.rc;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class PsRcCleanActivity$$ViewBinder<T extends PsRcCleanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when an id is absent, so the layout must contain both views.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_car_rc_clean, "field 'lvCarRcClean'");
        target.lvCarRcClean = finder.castView(view, R.id.lv_car_rc_clean, "field 'lvCarRcClean'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.lvCarRcClean = null;
    }
}
