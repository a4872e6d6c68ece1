/*
 * Binds the tab strip and the pager of the tabbed main fragment by id into its fields, and clears
 * both on unbind.
 */
package com.obnonix.wusanyo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obnonix.wusanyo.R;

public class VpMainFragment$$ViewBinder<T extends VpMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_main_tb, "field 'vpMainTb'");
    target.vpMainTb = finder.castView(view, R.id.vp_main_tb, "field 'vpMainTb'");
    view = finder.findRequiredView(source, R.id.vp_main_vp, "field 'vpMainVp'");
    target.vpMainVp = finder.castView(view, R.id.vp_main_vp, "field 'vpMainVp'");
  }

  @Override
  public void unbind(T target) {
    target.vpMainTb = null;
    target.vpMainVp = null;
  }
}
