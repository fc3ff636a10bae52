/*
 * Fills the activity's toolbar and list fields from their view ids, failing with the quoted field
 * name when a required view is missing. Both fields are set back to null on unbind, so the
 * activity no longer holds the views.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class PsRcCleanActivity$$ViewBinder<T extends PsRcCleanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
