/*
 * Shows VideoNewBean entries as rows with a title and an image loaded through Glide; tapping a
 * row's spItem starts fullscreen playback of that entry's video URL with JzvdStd. Rows are
 * inflated with the stored context, and the list is read by index both at bind time and at click
 * time.
 */
package com.obnonix.wusanyo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.bean.VideoNewBean;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MViewHolder> {
    List<VideoNewBean> videos;
    Context context;
    String type;

    public VideoAdapter(List<VideoNewBean> videos, Context context, String type) {
        this.videos = videos;
        this.context = context;
        this.type = type;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies its layout params.
        View item = LayoutInflater.from(context).inflate(R.layout.video_item, parent, false);
        return new MViewHolder(item);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        holder.videoItemTitle.setText(videos.get(position).getTitle());
        Glide.with(context).load(videos.get(position).getImg_url()).into(holder.videoItemImg);
        // The click looks up videos.get(position) only when tapped, using the bind-time position,
        // and passes an empty title to startFullscreenDirectly.
        holder.spItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全屏播放
                JzvdStd.startFullscreenDirectly(context, JzvdStd.class, videos.get(position).getVideo_url(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per entry, so videos must not be null.
        return videos.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.video_item_img)
        ImageView videoItemImg;
        @Bind(R.id.video_item_title)
        TextView videoItemTitle;
        @Bind(R.id.sp_item)
        LinearLayout spItem;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
