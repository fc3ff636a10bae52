/*
 * Looks up the toolbar and list view in the cleaning edit layout and assigns them to the
 * activity's fields, then nulls them on unbind so the activity no longer holds the views.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

/**
 * 类描述：车内保洁编辑
 */
public class CleanInsideCarEditActivity$$ViewBinder<T extends CleanInsideCarEditActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
		target.lvFireInspectionEdit = (ListView) finder.castView(view, R.id.lv_fire_inspection_edit, "field 'lvFireInspectionEdit'");
	}

	/**
	 * Both fields are nulled here, so any use of them after unbind sees null.
	 */
	@Override
	public void unbind(T target) {
		target.toolbar = null;
		target.lvFireInspectionEdit = null;
	}
}
