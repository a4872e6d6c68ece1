/*
 * Binds SecondFragment's tab strip and pager to its twoTb and twoVp fields, and unbind() clears
 * both. Both ids are required, and no click listeners are set.
 */
package com.obnonix.wusanyo.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.obnonix.wusanyo.R;

public class SecondFragment$$ViewBinder<T extends SecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.two_tb, "field 'twoTb'");
    target.twoTb = finder.castView(view, R.id.two_tb, "field 'twoTb'");
    view = finder.findRequiredView(source, R.id.two_vp, "field 'twoVp'");
    target.twoVp = finder.castView(view, R.id.two_vp, "field 'twoVp'");
  }

  @Override public void unbind(T target) {
    target.twoTb = null;
    target.twoVp = null;
  }
}
