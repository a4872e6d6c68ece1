/*
 * Binds the title text and the refresh layout of MessageActivity from the given source and routes
 * the back view's clicks to onClick. unbind clears the two stored fields.
 */
package com.obnonix.wusanyo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnonix.wusanyo.R;

public class MessageActivity$$ViewBinder<T extends com.obnonix.wusanyo.activity.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_refresh, "field 'message_refresh'");
    target.message_refresh = finder.castView(view, R.id.message_refresh, "field 'message_refresh'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    // The back view gets only a debounced click listener and no field, so unbind does not touch
    // it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.message_refresh = null;
    target.title_name = null;
  }
}
