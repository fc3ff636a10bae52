/*
 * Binds the activity's toolbar and list view by id when bind runs, using findRequiredView so a
 * missing id fails at bind time instead of leaving a null field, and unbind clears both fields so
 * the activity no longer holds the views.
 */
package com.qh.sj_books.clean_manage.carclean.wp.ps.clean.rc;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class PsRcCleanActivity$$ViewBinder<T extends com.qh.sj_books.clean_manage.carclean.wp.ps.clean.rc.PsRcCleanActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_car_rc_clean, "field 'lvCarRcClean'");
        target.lvCarRcClean = finder.<ListView>castView(view, R.id.lv_car_rc_clean, "field 'lvCarRcClean'");
    }

    @Override
    public void unbind(T target)
    {
        target.toolbar = null;
        target.lvCarRcClean = null;
    }
}
