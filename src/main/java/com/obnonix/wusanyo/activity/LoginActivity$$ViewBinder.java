/*
 * Looks up every view LoginActivity needs inside the given source and stores the views that have
 * fields on the activity. It also attaches click listeners that all forward to the activity's one
 * onClick method. bind has to run before the activity touches any of these fields, and unbind
 * clears them again afterwards. The back, login and QQ views get a listener but no field.
 */
package com.obnonix.wusanyo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obnonix.wusanyo.R;

public class LoginActivity$$ViewBinder<T extends com.obnonix.wusanyo.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in that failure message; castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.login_name, "field 'login_name'");
    target.login_name = finder.castView(view, R.id.login_name, "field 'login_name'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'login_password'");
    target.login_password = finder.castView(view, R.id.login_password, "field 'login_password'");
    view = finder.findRequiredView(source, R.id.dl_mm, "field 'dl_mm'");
    target.dl_mm = finder.castView(view, R.id.dl_mm, "field 'dl_mm'");
    // This view is both stored and made clickable, so its description names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.login_forgetBtn, "field 'loginForgetBtn' and method 'onClick'");
    target.loginForgetBtn = finder.castView(view, R.id.login_forgetBtn, "field 'loginForgetBtn'");
    // The debouncing listener drops a second tap that lands right after a handled one. It passes
    // the tapped view on, so onClick can branch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_registerBtn, "field 'loginRegisterBtn' and method 'onClick'");
    target.loginRegisterBtn = finder.castView(view, R.id.login_registerBtn, "field 'loginRegisterBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // No field exists for the back, login or QQ views, so only the listener is attached and unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.login_or_register_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_loginBtn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.qq_login, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the five stored fields are nulled here; the listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.login_name = null;
    target.login_password = null;
    target.dl_mm = null;
    target.loginForgetBtn = null;
    target.loginRegisterBtn = null;
  }
}
