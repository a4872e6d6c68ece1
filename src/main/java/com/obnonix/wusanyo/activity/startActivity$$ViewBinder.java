/*
 * Binds startActivity's start_tv to the R.id.start_tv view inside the source and clears it on
 * unbind; ButterKnife.bind on a startActivity reaches this binder through its $$ViewBinder name.
 */
package com.obnonix.wusanyo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obnonix.wusanyo.R;

public class startActivity$$ViewBinder<T extends com.obnonix.wusanyo.activity.startActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_tv, "field 'start_tv'");
    target.start_tv = finder.castView(view, R.id.start_tv, "field 'start_tv'");
  }

  @Override
  public void unbind(T target) {
    target.start_tv = null;
  }
}
