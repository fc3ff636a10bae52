/*
 * Assigns the toolbar and lv_edit views of the inflated layout to the activity's toolbar and
 * lvEdit fields through ButterKnife. findRequiredView fails if the layout lacks either id. unbind
 * sets both fields back to null.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class CarCleanDetailActivity$$ViewBinder<T extends CarCleanDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");

        view = (View) finder.findRequiredView(source, R.id.lv_edit, "field 'lvEdit'");
        target.lvEdit = (ListView) finder.castView(view, R.id.lv_edit, "field 'lvEdit'");

    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.lvEdit = null;
    }
}
