/*
 * Connects JobBooksActivity's toolbar and list fields to the views with ids toolbar and
 * lv_jobbooks. bind finds each view in the source through the finder, casts it and stores it on
 * the target, and unbind sets both fields back to null.
 */
package com.qh.sj_books.bus.job.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class JobBooksActivity$$ViewBinder<T extends JobBooksActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_jobbooks, "field 'lvJobbooks'");
        target.lvJobbooks = finder.castView(view, R.id.lv_jobbooks, "field 'lvJobbooks'");
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.lvJobbooks = null;
    }
}
