/*
 * Binds the web fragment's WebView and loading indicator by id into its fields. unbind clears both
 * references so the fragment no longer holds the views.
 */
package com.obnonix.wusanyo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obnonix.wusanyo.R;

public class ViewPagerItemWebFragment$$ViewBinder<T extends ViewPagerItemWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
    target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.allProgress = null;
  }
}
