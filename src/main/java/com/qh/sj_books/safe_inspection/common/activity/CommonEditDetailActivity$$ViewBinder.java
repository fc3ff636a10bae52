/*
 * ButterKnife binder for the edit-detail screen: bind looks up the toolbar and memo field in the
 * given source and assigns them to the activity, failing if either view is missing, and unbind
 * clears both fields.
 */
package com.qh.sj_books.safe_inspection.common.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class CommonEditDetailActivity$$ViewBinder<T extends CommonEditDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.edt_memo, "field 'edtMemo'");
        target.edtMemo = finder.castView(view, R.id.edt_memo, "field 'edtMemo'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.edtMemo = null;
    }
}
