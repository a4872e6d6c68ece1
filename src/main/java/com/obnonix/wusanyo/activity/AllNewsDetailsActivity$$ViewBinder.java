/*
 * Binds four views of an AllNewsDetailsActivity to its fields and sends clicks on two more views
 * to its onClick. bind looks up each id with findRequiredView, casts it to the field's type with
 * castView and assigns it. The two click views get DebouncingOnClickListener wrappers that forward
 * the clicked view to target.onClick. unbind only nulls the four fields and leaves the listeners
 * on their views.
 */
package com.obnonix.wusanyo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obnonix.wusanyo.R;

public class AllNewsDetailsActivity$$ViewBinder<T extends AllNewsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.news_details_tv, "field 'news_details_tv'");
    target.news_details_tv = finder.castView(view, R.id.news_details_tv, "field 'news_details_tv'");
    // The id all_load_fail_rl is stored in the field load_fail_ll. The description string names
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'load_fail_ll'");
    target.load_fail_ll = finder.castView(view, R.id.all_load_fail_rl, "field 'load_fail_ll'");
    view = finder.findRequiredView(source, R.id.news_detail_title, "field 'news_detail_title'");
    target.news_detail_title = finder.castView(view, R.id.news_detail_title, "field 'news_detail_title'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The retry view goes to the same onClick as the back button, and onClick tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title_name = null;
    target.news_details_tv = null;
    target.load_fail_ll = null;
    target.news_detail_title = null;
  }
}
