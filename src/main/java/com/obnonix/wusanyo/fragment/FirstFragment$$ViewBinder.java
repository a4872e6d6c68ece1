/*
 * Connects eleven buttons in fragment_first to FirstFragment.onViewClicked, the one handler, which
 * switches on the clicked view's id. bind runs each time FirstFragment.createView calls
 * ButterKnife.bind on a newly inflated view. Each listener captures the target, so clicks reach
 * that fragment instance. ButterKnife's debouncing listener ignores a click that comes before
 * clicks are enabled again on the main thread, so a quick double tap opens a screen once.
 */
package com.obnonix.wusanyo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obnonix.wusanyo.R;

/**
 * Only click listeners are attached, so there are no fields to clear on unbind. All eleven ids
 * must exist in fragment_first, or findRequiredView fails during bind.
 */
public class FirstFragment$$ViewBinder<T extends FirstFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because every anonymous listener below captures it; source is the root view
   * handed to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only appears in the error message when the id is not found.
    view = finder.findRequiredView(source, R.id.first_channel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // v is the clicked view: with first_channel, onViewClicked starts MoreChannelActivity.
        target.onViewClicked(v);
      }
    });
    // Each id repeats this block; a new button also needs its id in @OnClick and a case in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.first_video, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.first_live, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.first_company, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.first_message, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.first_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.first_web, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.first_team, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.first_case, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This button and the next open no screen; they replace the page in first_container with type
    // "1" or "2".
    view = finder.findRequiredView(source, R.id.first_news, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.first_intro, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The listeners are not removed; they hold the fragment for as long as the views live.
   */
  @Override public void unbind(T target) {
  }
}
