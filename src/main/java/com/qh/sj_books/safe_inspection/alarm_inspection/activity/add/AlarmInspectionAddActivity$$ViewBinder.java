/*
 * Binds the alarm edit screen's toolbar, its start and end date and time texts and picker icons,
 * and its frequency text to the matching fields of the target activity, and clears them again on
 * unbind. Each view is looked up through the ButterKnife finder by its resource id. The quoted
 * field name is only used in the error the finder raises when a required view is absent from the
 * layout.
 */
package com.qh.sj_books.safe_inspection.alarm_inspection.activity.add;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class AlarmInspectionAddActivity$$ViewBinder<T extends AlarmInspectionAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds the view under the source and then casts it to the field's declared
        // type, so a layout whose id exists with a different widget class fails here at bind time
        // rather than later.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.start_date, "field 'startDate'");
        target.startDate = finder.castView(view, R.id.start_date, "field 'startDate'");
        view = (View) finder.findRequiredView(source, R.id.start_img_date, "field 'startImgDate'");
        target.startImgDate = finder.castView(view, R.id.start_img_date, "field 'startImgDate'");
        view = (View) finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
        target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
        view = (View) finder.findRequiredView(source, R.id.start_img_time, "field 'startImgTime'");
        target.startImgTime = finder.castView(view, R.id.start_img_time, "field 'startImgTime'");
        view = (View) finder.findRequiredView(source, R.id.end_date, "field 'endDate'");
        target.endDate = finder.castView(view, R.id.end_date, "field 'endDate'");
        view = (View) finder.findRequiredView(source, R.id.end_img_date, "field 'endImgDate'");
        target.endImgDate = finder.castView(view, R.id.end_img_date, "field 'endImgDate'");
        view = (View) finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
        target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
        view = (View) finder.findRequiredView(source, R.id.end_img_time, "field 'endImgTime'");
        target.endImgTime = finder.castView(view, R.id.end_img_time, "field 'endImgTime'");
        view = (View) finder.findRequiredView(source, R.id.txt_pl, "field 'txtPl'");
        target.txtPl = finder.castView(view, R.id.txt_pl, "field 'txtPl'");

    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the widgets be released once the activity is torn down;
        // this list has to cover the same fields that bind sets.
        target.toolbar = null;
        target.startDate = null;
        target.startImgDate = null;
        target.startTime = null;
        target.startImgTime = null;
        target.endDate = null;
        target.endImgDate = null;
        target.endTime = null;
        target.endImgTime = null;
        target.txtPl = null;
    }
}
