/*
 * Binds ThirdFragment's list to threeRecycler and routes clicks on three_img to the no-argument
 * onViewClicked(). Both ids are required. unbind() clears only the recycler field, since the image
 * is not stored.
 */
package com.obnonix.wusanyo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obnonix.wusanyo.R;

public class ThirdFragment$$ViewBinder<T extends ThirdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.three_recycler, "field 'threeRecycler'");
    target.threeRecycler = finder.castView(view, R.id.three_recycler, "field 'threeRecycler'");
    view = finder.findRequiredView(source, R.id.three_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.threeRecycler = null;
  }
}
