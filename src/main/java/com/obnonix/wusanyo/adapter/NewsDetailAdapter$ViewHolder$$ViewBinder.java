/*
 * Fills the fifteen view fields of a NewsDetailAdapter.ViewHolder from one item row and nulls the
 * same fields in unbind. The row holds three alternative sections, itemRl1, itemRl2 and itemRl3,
 * plus commentLl, and every lookup is required, so the layout must contain all fifteen ids
 * whichever section the adapter later shows.
 */
package com.obnonix.wusanyo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obnonix.wusanyo.R;

public class NewsDetailAdapter$ViewHolder$$ViewBinder<T extends com.obnonix.wusanyo.adapter.NewsDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from source, and castView throws when the view
    // does not fit the field's type; the quoted field text names the field in that error.
    view = finder.findRequiredView(source, R.id.comment_item_title, "field 'commentItemTitle'");
    target.commentItemTitle = finder.castView(view, R.id.comment_item_title, "field 'commentItemTitle'");
    view = finder.findRequiredView(source, R.id.comment_item_img, "field 'commentItemImg'");
    target.commentItemImg = finder.castView(view, R.id.comment_item_img, "field 'commentItemImg'");
    view = finder.findRequiredView(source, R.id.comment_item_content, "field 'commentItemContent'");
    target.commentItemContent = finder.castView(view, R.id.comment_item_content, "field 'commentItemContent'");
    view = finder.findRequiredView(source, R.id.comment_item_time, "field 'commentItemTime'");
    target.commentItemTime = finder.castView(view, R.id.comment_item_time, "field 'commentItemTime'");
    // itemRl1 wraps the type 1 section; the adapter shows it and hides itemRl2 and itemRl3 for
    // that type.
    view = finder.findRequiredView(source, R.id.item_rl1, "field 'itemRl1'");
    target.itemRl1 = finder.castView(view, R.id.item_rl1, "field 'itemRl1'");
    view = finder.findRequiredView(source, R.id.item_rl2_img, "field 'itemRl2Img'");
    target.itemRl2Img = finder.castView(view, R.id.item_rl2_img, "field 'itemRl2Img'");
    view = finder.findRequiredView(source, R.id.item_rl2_title, "field 'itemRl2Title'");
    target.itemRl2Title = finder.castView(view, R.id.item_rl2_title, "field 'itemRl2Title'");
    view = finder.findRequiredView(source, R.id.item_rl2_dm, "field 'itemRl2Dm'");
    target.itemRl2Dm = finder.castView(view, R.id.item_rl2_dm, "field 'itemRl2Dm'");
    view = finder.findRequiredView(source, R.id.item_rl2_wh, "field 'itemRl2Wh'");
    target.itemRl2Wh = finder.castView(view, R.id.item_rl2_wh, "field 'itemRl2Wh'");
    view = finder.findRequiredView(source, R.id.item_rl2_content, "field 'itemRl2Content'");
    target.itemRl2Content = finder.castView(view, R.id.item_rl2_content, "field 'itemRl2Content'");
    // itemRl2 is the section the adapter shows for types 2 and 4; its child views are bound just
    // above it.
    view = finder.findRequiredView(source, R.id.item_rl2, "field 'itemRl2'");
    target.itemRl2 = finder.castView(view, R.id.item_rl2, "field 'itemRl2'");
    view = finder.findRequiredView(source, R.id.item_rl3_title, "field 'itemRl3Title'");
    target.itemRl3Title = finder.castView(view, R.id.item_rl3_title, "field 'itemRl3Title'");
    view = finder.findRequiredView(source, R.id.item_rl3_time, "field 'itemRl3Time'");
    target.itemRl3Time = finder.castView(view, R.id.item_rl3_time, "field 'itemRl3Time'");
    view = finder.findRequiredView(source, R.id.item_rl3, "field 'itemRl3'");
    target.itemRl3 = finder.castView(view, R.id.item_rl3, "field 'itemRl3'");
    // commentLl is where the adapter attaches the click handler for type 2 and 4 rows.
    view = finder.findRequiredView(source, R.id.comment_ll, "field 'commentLl'");
    target.commentLl = finder.castView(view, R.id.comment_ll, "field 'commentLl'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so the holder stops referencing its row views;
    // reading a field after unbind yields null.
    target.commentItemTitle = null;
    target.commentItemImg = null;
    target.commentItemContent = null;
    target.commentItemTime = null;
    target.itemRl1 = null;
    target.itemRl2Img = null;
    target.itemRl2Title = null;
    target.itemRl2Dm = null;
    target.itemRl2Wh = null;
    target.itemRl2Content = null;
    target.itemRl2 = null;
    target.itemRl3Title = null;
    target.itemRl3Time = null;
    target.itemRl3 = null;
    target.commentLl = null;
  }
}
