/*
 * Binds the activity's toolbar and container fields to their views by id, and clears both on
 * unbind.
 */
package com.qh.sj_books.handover_station.common.unit.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class ChoseUnitActivity$$ViewBinder<T extends ChoseUnitActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // A required lookup, so a layout without R.id.toolbar fails at bind time instead of
        // leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = (RelativeLayout) finder.castView(view, R.id.container, "field 'container'");
    }

    /**
     * After this, both fields are null, so activity code that touches them later must not run.
     */
    @Override
    public void unbind(T target)
    {
        target.toolbar = null;
        target.container = null;
    }
}
