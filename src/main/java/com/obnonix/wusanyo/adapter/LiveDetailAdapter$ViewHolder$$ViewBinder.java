package com.obnonix.wusanyo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obnonix.wusanyo.R;

/**
 * Binds the two required views of item_live. It fails with the quoted field name if an id is
 * missing.
 */
public class LiveDetailAdapter$ViewHolder$$ViewBinder<T extends com.obnonix.wusanyo.adapter.LiveDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each id is looked up and then cast to the field's type. The quoted field name appears in the
    // failure if either step fails for either view.
    view = finder.findRequiredView(source, R.id.live_time, "field 'liveTime'");
    target.liveTime = finder.castView(view, R.id.live_time, "field 'liveTime'");
    view = finder.findRequiredView(source, R.id.live_content, "field 'liveContent'");
    target.liveContent = finder.castView(view, R.id.live_content, "field 'liveContent'");
  }

  @Override
  public void unbind(T target) {
    // Clears the view references on unbind.
    target.liveTime = null;
    target.liveContent = null;
  }
}
