/*
 * Binds the title, tab strip and pager of MoreChannelActivity from the given source and routes the
 * back view's clicks to onViewClicked. bind has to run before setupViewPager uses these fields,
 * and unbind clears them.
 */
package com.obnonix.wusanyo.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obnonix.wusanyo.R;

public class MoreChannelActivity$$ViewBinder<T extends com.obnonix.wusanyo.activity.MoreChannelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.more_tb, "field 'moreTb'");
    target.moreTb = finder.castView(view, R.id.more_tb, "field 'moreTb'");
    view = finder.findRequiredView(source, R.id.more_vp, "field 'moreVp'");
    target.moreVp = finder.castView(view, R.id.more_vp, "field 'moreVp'");
    // The target method takes no arguments, so the tapped view is not passed on.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only the three fields are cleared; the back view's listener stays attached.
   */
  @Override
  public void unbind(T target) {
    target.titleName = null;
    target.moreTb = null;
    target.moreVp = null;
  }
}
