/*
 * Binds ShowPhotoActivity's svPhoto large image view and rcPhoto thumbnail strip by their layout
 * ids, failing when either is absent, and sets both to null on unbind so the activity stops
 * referencing them once its views are gone.
 */
package com.qh.sj_books.bus.command.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.myrecyclerview.MyRecyclerView;

import me.relex.photodraweeview.PhotoDraweeView;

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
