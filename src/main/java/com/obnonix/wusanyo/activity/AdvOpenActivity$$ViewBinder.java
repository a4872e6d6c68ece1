/*
 * Links AdvOpenActivity's web view and title-bar views to their fields by id, and clears them on
 * unbind. The back view is stored in a field and also gets a debouncing listener that calls the
 * activity's onClick, so the activity decides what a title-bar back press does.
 */
package com.obnonix.wusanyo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obnonix.wusanyo.R;

public class AdvOpenActivity$$ViewBinder<T extends com.obnonix.wusanyo.activity.AdvOpenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.title_back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'title'");
    target.title = finder.castView(view, R.id.title_name, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_head, "field 'title_head'");
    target.title_head = finder.castView(view, R.id.title_head, "field 'title_head'");
  }

  /**
   * Clears the four fields set in bind; after this the activity must not touch webView or the
   * title views.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.back = null;
    target.title = null;
    target.title_head = null;
  }
}
