/*
 * Binds FeedBackActivity's edit field, title text and submit button. It sends clicks on the submit
 * button and the back button to its onClick through a DebouncingOnClickListener. unbind nulls the
 * three fields and leaves the listeners in place.
 */
package com.obnonix.wusanyo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obnonix.wusanyo.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_edit, "field 'feedback_edit'");
    target.feedback_edit = finder.castView(view, R.id.feedback_edit, "field 'feedback_edit'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    // feedback_btn is both a bound field and a click source, so this single lookup supplies the
    // view for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.feedback_btn, "field 'feedback_btn' and method 'onClick'");
    target.feedback_btn = finder.castView(view, R.id.feedback_btn, "field 'feedback_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_back is only a click source and has no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.feedback_edit = null;
    target.title_name = null;
    target.feedback_btn = null;
  }
}
