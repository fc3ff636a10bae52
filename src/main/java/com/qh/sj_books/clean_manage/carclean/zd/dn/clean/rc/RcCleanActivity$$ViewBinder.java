/*
 * Binds the activity's toolbar and list view to its fields by resource id, and clears both fields
 * again on unbind.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.clean.rc;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

/**
 * ButterKnife  视图绑定类
 */

public class RcCleanActivity$$ViewBinder<T extends RcCleanActivity>
        implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        //绑定控件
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
