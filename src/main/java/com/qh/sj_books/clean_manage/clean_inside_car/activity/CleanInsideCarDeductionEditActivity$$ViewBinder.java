/*
 * Binds the toolbar and list view of the deduction edit screen into the activity's fields, and
 * clears them again on unbind.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

/**
 * 类描述：扣分情况编辑
 */
public class CleanInsideCarDeductionEditActivity$$ViewBinder<T extends CleanInsideCarDeductionEditActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the field name in its message if the layout lacks this id,
		// so the layout must hold both views.
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
		target.lvFireInspectionEdit = (ListView) finder.castView(view, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
	}

	@Override
	public void unbind(T target) {
		target.toolbar = null;
		target.lvFireInspectionEdit = null;
	}
}
