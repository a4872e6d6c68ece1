/*
 * Shows a list of NewsBean rows in one of four looks chosen by the type string given at
 * construction. Every row inflates the same item_news_detail layout, and onBindViewHolder makes
 * one of its three sections visible, fills it from items and, for types 2, 3 and 4, attaches a
 * click that opens AdvOpenActivity or AllNewsDetailsActivity with a value built from the bean.
 */
package com.obnonix.wusanyo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.activity.AdvOpenActivity;
import com.obnonix.wusanyo.activity.AllNewsDetailsActivity;
import com.obnonix.wusanyo.bean.NewsBean;
import com.obnonix.wusanyo.utils.image.ImageLoader;
import com.obnonix.wusanyo.utils.image.RoundedCornersTransformation;

import java.util.List;

public class NewsDetailAdapter extends RecyclerView.Adapter<NewsDetailAdapter.ViewHolder> {
    Context context;
    List<NewsBean> items;
    /**
     * Compared with "1" to "4" in onBindViewHolder; the first three checks call type.equals, so a
     * null type throws there, and any other value leaves the row untouched.
     */
    String type;

    public NewsDetailAdapter(Context context, List<NewsBean> items, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_detail, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each branch sets all three section visibilities, because RecyclerView reuses holders and
        // a recycled one keeps whatever an earlier bind left.
        if (type.equals("1")) {
            holder.itemRl1.setVisibility(View.VISIBLE);
            holder.itemRl2.setVisibility(View.GONE);
            holder.itemRl3.setVisibility(View.GONE);
            holder.commentItemTitle.setText(items.get(position).getName());
            holder.commentItemContent.setText(items.get(position).getContent());
            // Type 1 passes the photo URL, a rounded-corners transformation and R.mipmap.ic_app to
            // ImageLoader, and attaches no click listener.
            ImageLoader.loadImage(context, new RoundedCornersTransformation(context, 2), items.get(position).getPhoto(), holder.commentItemImg, R.mipmap.ic_app);
        } else if (type.equals("2")) {
            holder.itemRl2.setVisibility(View.VISIBLE);
            holder.itemRl1.setVisibility(View.GONE);
            holder.itemRl3.setVisibility(View.GONE);
            holder.itemRl2Title.setText(items.get(position).getName());
            Glide.with(context).load(items.get(position).getPhoto()).into(holder.itemRl2Img);
            // The listener keeps the bind-time position and looks up items.get(position) only when
            // the row is tapped.
            holder.commentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 opens AdvOpenActivity with the bean's art as adv_url, its name as
                    // Content and a fixed type of "5".
                    context.startActivity(new Intent(context, AdvOpenActivity.class).putExtra("Content", items.get(position).getName()).putExtra("type", "5").putExtra("adv_url", items.get(position).getArt()));
                }
            });
        } else if (type.equals("3")) {
            holder.itemRl3.setVisibility(View.VISIBLE);
            holder.itemRl1.setVisibility(View.GONE);
            holder.itemRl2.setVisibility(View.GONE);
            holder.itemRl3Title.setText(items.get(position).getTitle());
            holder.itemRl3Time.setText(items.get(position).getTime());
            // Type 3 builds the detail address by appending the bean's id to a fixed feed address
            // and sends type "1"; here the whole itemRl3 section takes the click, not commentLl.
            holder.itemRl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AllNewsDetailsActivity.class);
                    intent.putExtra("news_detail", "http://newsfeed.example/api/mixed/art?id=" + items.get(position).getId());
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            });
        } else if ("4".equals(type)) {
            holder.itemRl2.setVisibility(View.VISIBLE);
            holder.itemRl1.setVisibility(View.GONE);
            holder.itemRl3.setVisibility(View.GONE);
            holder.itemRl2Title.setText(items.get(position).getName());
            Glide.with(context).load(items.get(position).getPhoto()).into(holder.itemRl2Img);
            holder.commentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AllNewsDetailsActivity.class).putExtra("type", "1").putExtra("news_detail", "http://newsfeed.example/api/unityclub/content?id=" + items.get(position).getId()));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One row per bean, read from items as given, so items must not be null.
        return items.size();
    }

    /**
     * ButterKnife.bind fills all fifteen fields from itemView in the constructor, so each holder
     * is ready before onBindViewHolder touches it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_item_title)
        TextView commentItemTitle;
        @Bind(R.id.comment_item_img)
        ImageView commentItemImg;
        @Bind(R.id.comment_item_content)
        TextView commentItemContent;
        @Bind(R.id.comment_item_time)
        TextView commentItemTime;
        @Bind(R.id.item_rl1)
        RelativeLayout itemRl1;
        @Bind(R.id.item_rl2_img)
        ImageView itemRl2Img;
        @Bind(R.id.item_rl2_title)
        TextView itemRl2Title;
        @Bind(R.id.item_rl2_dm)
        TextView itemRl2Dm;
        @Bind(R.id.item_rl2_wh)
        TextView itemRl2Wh;
        @Bind(R.id.item_rl2_content)
        TextView itemRl2Content;
        @Bind(R.id.item_rl2)
        RelativeLayout itemRl2;
        @Bind(R.id.item_rl3_title)
        TextView itemRl3Title;
        @Bind(R.id.item_rl3_time)
        TextView itemRl3Time;
        @Bind(R.id.item_rl3)
        RelativeLayout itemRl3;
        @Bind(R.id.comment_ll)
        RelativeLayout commentLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
