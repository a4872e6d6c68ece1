package com.obnonix.wusanyo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.bean.InformationLiveBean;

import java.util.List;

/**
 * Live feed rows, each showing an entry's time and content. The list is handed in through
 * setData; the caller notifies the adapter after changing it.
 */
public class LiveDetailAdapter extends RecyclerView.Adapter<LiveDetailAdapter.ViewHolder> {
    RecyclerView recyclerView;
    /**
     * Null until setData. The reference is stored as given, so later changes to the caller's list
     * show up only after the caller notifies the adapter.
     */
    List<InformationLiveBean.LiveDetail> items;

    public LiveDetailAdapter(RecyclerView recyclerView) {
        // Row views are inflated with this list's context, so the RecyclerView passed in must not
        // be null.
        this.recyclerView = recyclerView;
    }

    public void setData(List<InformationLiveBean.LiveDetail> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the list's context and not attached to parent, so RecyclerView can add it
        // itself.
        View itemView = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.item_live, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions come from getItemCount, so items is non-null whenever this runs.
        InformationLiveBean.LiveDetail item = items.get(position);
        holder.liveTime.setText(item.getTime());
        holder.liveContent.setText(item.getContent());
    }

    /**
     * Zero until setData has been called.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.live_time)
        TextView liveTime;
        @Bind(R.id.live_content)
        TextView liveContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
