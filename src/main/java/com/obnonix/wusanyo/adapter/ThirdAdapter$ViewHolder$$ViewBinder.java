/*
 * Binds ThirdAdapter.ViewHolder's itemThreeTv to R.id.item_three_tv in the row view and nulls it
 * on unbind; a row without that id, or with a non-TextView there, fails at bind time.
 */
package com.obnonix.wusanyo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obnonix.wusanyo.R;

public class ThirdAdapter$ViewHolder$$ViewBinder<T extends com.obnonix.wusanyo.adapter.ThirdAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_three_tv, "field 'itemThreeTv'");
    target.itemThreeTv = finder.castView(view, R.id.item_three_tv, "field 'itemThreeTv'");
  }

  @Override
  public void unbind(T target) {
    target.itemThreeTv = null;
  }
}
