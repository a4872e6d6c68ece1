/*
 * Connects FiveFragment to its inflated layout. bind() looks up each view in source and stores the
 * three that the fragment keeps as fields. It then routes clicks on seven views into the
 * fragment's single onViewClicked(View), which tells them apart by id. unbind() clears only those
 * three fields, and the click listeners stay on the views.
 */
package com.obnonix.wusanyo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obnonix.wusanyo.R;

public class FiveFragment$$ViewBinder<T extends FiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout.
    // Removing or renaming an id in the layout therefore breaks binding at runtime.
    view = finder.findRequiredView(source, R.id.me_name, "field 'me_name'");
    target.me_name = finder.castView(view, R.id.me_name, "field 'me_name'");
    view = finder.findRequiredView(source, R.id.me_login, "field 'meLogin' and method 'onViewClicked'");
    target.meLogin = finder.castView(view, R.id.me_login, "field 'meLogin'");
    // DebouncingOnClickListener drops rapid repeat taps. Each listener passes the tapped view on,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_register, "field 'meRegister' and method 'onViewClicked'");
    target.meRegister = finder.castView(view, R.id.me_register, "field 'meRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last four views are looked up only to attach a click listener. No field holds them, so
    // unbind() has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.me_kf, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_fk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_hc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_gy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_loginout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.me_name = null;
    target.meLogin = null;
    target.meRegister = null;
  }
}
