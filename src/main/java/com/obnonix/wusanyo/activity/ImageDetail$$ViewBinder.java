/*
 * Binds ImageDetail's title text and recycler view. It makes the back button call onViewClicked
 * through a DebouncingOnClickListener. unbind clears the two fields.
 */
package com.obnonix.wusanyo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obnonix.wusanyo.R;

public class ImageDetail$$ViewBinder<T extends ImageDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.detai_recycler, "field 'detaiRecycler'");
    target.detaiRecycler = finder.castView(view, R.id.detai_recycler, "field 'detaiRecycler'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no parameter, so the clicked view v is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleName = null;
    target.detaiRecycler = null;
  }
}
