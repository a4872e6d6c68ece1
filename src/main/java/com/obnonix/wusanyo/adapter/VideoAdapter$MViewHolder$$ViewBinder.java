/*
 * Binds the three fields of VideoAdapter.MViewHolder, the image, the title text and the spItem
 * layout, from the row view, and nulls them on unbind. Each id is required and cast to its field's
 * type, so the row layout must provide all three.
 */
package com.obnonix.wusanyo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obnonix.wusanyo.R;

public class VideoAdapter$MViewHolder$$ViewBinder<T extends com.obnonix.wusanyo.adapter.VideoAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_item_img, "field 'videoItemImg'");
    target.videoItemImg = finder.castView(view, R.id.video_item_img, "field 'videoItemImg'");
    view = finder.findRequiredView(source, R.id.video_item_title, "field 'videoItemTitle'");
    target.videoItemTitle = finder.castView(view, R.id.video_item_title, "field 'videoItemTitle'");
    view = finder.findRequiredView(source, R.id.sp_item, "field 'spItem'");
    target.spItem = finder.castView(view, R.id.sp_item, "field 'spItem'");
  }

  @Override
  public void unbind(T target) {
    target.videoItemImg = null;
    target.videoItemTitle = null;
    target.spItem = null;
  }
}
