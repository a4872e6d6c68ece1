/*
 * Finds the five bottom-tab layouts of MainActivity in the given source, stores each one on the
 * activity and routes its clicks to the activity's onClick. Each view is both a field and a click
 * target, so every description names both. unbind nulls the five fields and leaves the listeners
 * in place.
 */
package com.obnonix.wusanyo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.android.percent.support.PercentRelativeLayout;
import com.obnonix.wusanyo.R;

public class MainActivity$$ViewBinder<T extends com.obnonix.wusanyo.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when re_one is absent, and the description names the field and method
    // in that message. The debouncing listener then forwards the tapped view so onClick can tell
    // the tabs apart by id.
    view = finder.findRequiredView(source, R.id.re_one, "field 'reOne' and method 'onClick'");
    target.reOne = finder.castView(view, R.id.re_one, "field 'reOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_two, "field 'reTwo' and method 'onClick'");
    target.reTwo = finder.castView(view, R.id.re_two, "field 'reTwo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_three, "field 'reThree' and method 'onClick'");
    target.reThree = finder.castView(view, R.id.re_three, "field 'reThree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_four, "field 'reFour' and method 'onClick'");
    target.reFour = finder.castView(view, R.id.re_four, "field 'reFour'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_five, "field 'reFive' and method 'onClick'");
    target.reFive = finder.castView(view, R.id.re_five, "field 'reFive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the five fields set in bind.
   */
  @Override
  public void unbind(T target) {
    target.reOne = null;
    target.reTwo = null;
    target.reThree = null;
    target.reFour = null;
    target.reFive = null;
  }
}
