/*
 * Links AboutActivity's annotated fields to views found by id, and clears them again on unbind.
 * Each lookup goes through the finder, which fails with the quoted description if a required view
 * is missing, then casts the view to the field's type. The back button gets no field, only a click
 * listener that forwards to the activity's onClick.
 */
package com.obnonix.wusanyo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obnonix.wusanyo.R;

public class AboutActivity$$ViewBinder<T extends com.obnonix.wusanyo.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    view = finder.findRequiredView(source, R.id.about_ll1, "field 'aboutLl1'");
    target.aboutLl1 = finder.castView(view, R.id.about_ll1, "field 'aboutLl1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tx_content, "field 'txContent'");
    target.txContent = finder.castView(view, R.id.tx_content, "field 'txContent'");
    view = finder.findRequiredView(source, R.id.sy_content, "field 'syContent'");
    target.syContent = finder.castView(view, R.id.sy_content, "field 'syContent'");
    view = finder.findRequiredView(source, R.id.lxwm, "field 'lxwm'");
    target.lxwm = finder.castView(view, R.id.lxwm, "field 'lxwm'");
    // The debouncing wrapper ignores a repeat tap that arrives before the earlier one has been
    // handled, so a quick double tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field set in bind so the activity stops holding those views; the back button's
   * listener is left in place.
   */
  @Override public void unbind(T target) {
    target.title_name = null;
    target.version = null;
    target.aboutLl1 = null;
    target.tv2 = null;
    target.txContent = null;
    target.syContent = null;
    target.lxwm = null;
  }
}
