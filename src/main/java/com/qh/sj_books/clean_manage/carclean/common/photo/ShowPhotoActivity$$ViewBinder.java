/*
 * Binds the photo viewer's views: bind finds the required zoomable photo view and the thumbnail
 * list in the source and stores them on the target, and unbind sets both fields back to null.
 */
package com.qh.sj_books.clean_manage.carclean.common.photo;

import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;

public class ShowPhotoActivity$$ViewBinder<T extends ShowPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_photo, "field 'svPhoto'");
    target.svPhoto = finder.castView(view, R.id.sv_photo, "field 'svPhoto'");
    view = finder.findRequiredView(source, R.id.rc_photo, "field 'rcPhoto'");
    target.rcPhoto = finder.castView(view, R.id.rc_photo, "field 'rcPhoto'");
  }

  @Override
  public void unbind(T target) {
    target.svPhoto = null;
    target.rcPhoto = null;
  }
}
