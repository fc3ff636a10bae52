/*
 * Wires CarCleanQueryDialog's seven view fields to the views found by id in the source, casting
 * each to its field type. The two date icons and the sure button also get click listeners that all
 * forward to the target's single onViewClicked. unbind drops every field reference.
 */
package com.qh.sj_books.clean_manage.carclean.query.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qh.sj_books.R;

public class CarCleanQueryDialog$$ViewBinder<T extends com.qh.sj_books.clean_manage.carclean.query.dialog.CarCleanQueryDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_start_date, "field 'txtStartDate'");
        target.txtStartDate = finder.castView(view, R.id.txt_start_date, "field 'txtStartDate'");
        // The description names both the field and the method because this view also carries a
        // click handler, and the text appears in the failure message if the id is missing.
        view = finder.findRequiredView(source, R.id.img_start_date, "field 'imgStartDate' and method 'onViewClicked'");
        target.imgStartDate = finder.castView(view, R.id.img_start_date, "field 'imgStartDate'");
        // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the
        // main thread, so a quick double tap on this icon opens only one calendar picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.txt_end_date, "field 'txtEndDate'");
        target.txtEndDate = finder.castView(view, R.id.txt_end_date, "field 'txtEndDate'");
        view = finder.findRequiredView(source, R.id.img_end_date, "field 'imgEndDate' and method 'onViewClicked'");
        target.imgEndDate = finder.castView(view, R.id.img_end_date, "field 'imgEndDate'");
        // The end-date icon shares onViewClicked with the start icon; the handler tells them apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.edt_train_code, "field 'edtTrainCode'");
        target.edtTrainCode = finder.castView(view, R.id.edt_train_code, "field 'edtTrainCode'");
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        // The sure button goes through the same debounced path, so a rapid double tap calls
        // onSureClick once instead of loading twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // The spinner gets no listener here; its selection listener and adapter are set in
        // onCreateDialog.
        view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
        target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    }

    @Override
    public void unbind(T target) {
        // Clears all seven fields, matching the ones set in bind.
        target.txtStartDate = null;
        target.imgStartDate = null;
        target.txtEndDate = null;
        target.imgEndDate = null;
        target.edtTrainCode = null;
        target.btnSure = null;
        target.spinner = null;
    }
}
