/*
 * Lists DcBean titles, one TextView row each, and on a tap opens AllNewsDetailsActivity for that
 * bean's channel. Each bind both sets the text and replaces the click listener, so a recycled row
 * acts on the item at its latest bind position.
 */
package com.obnonix.wusanyo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.activity.AllNewsDetailsActivity;
import com.obnonix.wusanyo.bean.DcBean;

import java.util.List;

public class ThirdAdapter extends RecyclerView.Adapter<ThirdAdapter.ViewHolder> {
    List<DcBean> items;
    Context context;

    public ThirdAdapter(List<DcBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_third, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemThreeTv.setText(items.get(position).getTitle());
        holder.itemThreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AllNewsDetailsActivity.class);
                // The address appends getChannel to a fixed query string with no encoding, so the
                // channel value is sent as it stands; the bean's title and a type of "2" go along
                // as extras.
                intent.putExtra("news_detail", "http://newsfeed.example/api/fortunevc/jbgl?by=fortunevc&channel=" + items.get(position).getChannel());
                intent.putExtra("title", items.get(position).getTitle());
                intent.putExtra("type", "2");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // items is read live at bind and click time, so it must be non-null and changed only
        // together with a notify call.
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_three_tv)
        TextView itemThreeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
