/*
 * Connects IssueFxActivity's toolbar and lvEdit fields to the views with ids toolbar and lv_edit
 * found in the given source. unbind clears both fields again.
 */
package com.qh.sj_books.food_issued.apply.fx;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class IssueFxActivity$$ViewBinder<T extends IssueFxActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the quoted field description when the id is missing.
        // castView then converts the found view to the field's type.
        view=(View)finder.findRequiredView(source,R.id.toolbar,"field 'toolbar'");
        target.toolbar =finder.castView(view,R.id.toolbar,"field 'toolbar'");

        view=(View)finder.findRequiredView(source,R.id.lv_edit,"field 'lvEdit'");
        target.lvEdit =finder.castView(view,R.id.lv_edit,"field 'lvEdit'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the target holding views once it is unbound.
        target.toolbar=null;
        target.lvEdit=null;
    }
}
